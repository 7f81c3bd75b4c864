package app.sync;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.app.Activity;
import android.database.Cursor;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds one owner for several callback roles; each method casts it to the type its role needs.
 */
public final class EndOfSessionVocabCallbacks implements ObservableOnSubscribe, ActivityResultCallback, BottomNavigationView.b_2, uc.c_2 {

    public final Object owner;

    public EndOfSessionVocabCallbacks(Object target) {
        this.owner = target;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SyncApi api = (SyncApi) owner;

        String SQL_LEARN_SESSION = "SELECT  c.pk " +
                " FROM FUFLUENCY_A f " +
                " INNER JOIN FUCAPTION c " +
                " ON f.caption = c.pk" +
                " WHERE(f.alreadyknown IS NULL OR f.alreadyknown <> 1) " +
                "  AND f.due <=" + System.currentTimeMillis() / 1000L +
                " AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0) " +
                " AND c.WORDS_COUNT > 0 AND c.UNIQUE_WORDS > 1 AND (c.AREWORDSDOWNL isnull OR c.AREWORDSDOWNL <> 1)";

        Cursor cursor = api.session.get().getDatabase().c(SQL_LEARN_SESSION, new String[]{});
        if (cursor != null) {
            // The cursor is closed even when a downstream onNext throws.
            try {
                while (cursor.moveToNext()) {
                    emitter.onNext(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        // Completes even when no cursor came back, giving an empty stream.
        emitter.onComplete();
    }

    @Override
    public final com.google.android.exoplayer2.drm.d_2 c(com.google.android.exoplayer2.q_2 mediaItem) {
        // The owner itself is returned as the DRM session manager for every media item.
        return (com.google.android.exoplayer2.drm.d_2) owner;
    }

    @Override
    public final void a(Object o) {
        // With no result, -1 is passed on as the result code.
        int resultCode = -1;

        Activity activity = (EndOfSessionMyVocabActivity) owner;
        ActivityResult result = (ActivityResult) o;

        if (result != null) {
            resultCode = result.getResultCode();
        }
        activity.setResult(resultCode);
        activity.finish();
    }
}
