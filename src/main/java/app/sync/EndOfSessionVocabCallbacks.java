/*
 * Serves three callback roles from one stored owner, casting it to a different type in each. As an
 * ObservableOnSubscribe it streams due caption keys from the database. As a
 * DrmSessionManagerProvider it returns the owner itself for any media item. As an
 * ActivityResultCallback it passes a result code on and finishes the activity.
 */
package app.sync;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.app.Activity;
import android.database.Cursor;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

public final class EndOfSessionVocabCallbacks implements ObservableOnSubscribe, ActivityResultCallback, DrmSessionManagerProvider {

    public final Object owner;

    public EndOfSessionVocabCallbacks(Object target) {
        this.owner = target;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SyncInteractorBase api = (SyncInteractorBase) owner;

        // Selects captions whose fluency row is due by now, is not marked already known and has a
        // positive l1 or l2 quiz count, and whose caption has words and more than one unique word.
        // The due time is compared in whole seconds, e.g. 5,999 ms becomes 5.
        String SQL_LEARN_SESSION = "SELECT  c.pk " +
                " FROM FUFLUENCY_A f " +
                " INNER JOIN FUCAPTION c " +
                " ON f.caption = c.pk" +
                " WHERE(f.alreadyknown IS NULL OR f.alreadyknown <> 1) " +
                "  AND f.due <=" + System.currentTimeMillis() / 1000L +
                " AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0) " +
                " AND c.WORDS_COUNT > 0 AND c.UNIQUE_WORDS > 1 AND (c.AREWORDSDOWNL isnull OR c.AREWORDSDOWNL <> 1)";

        Cursor cursor = api.daoProvider.get().getDatabase().rawQuery(SQL_LEARN_SESSION, new String[]{});
        // A null cursor emits nothing before completing; the finally block closes the cursor even
        // if onNext throws.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    emitter.onNext(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        emitter.onComplete();
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        return (DrmSessionManager) owner;
    }

    @Override
    public final void onActivityResult(Object o) {
        // -1 is Activity.RESULT_OK, so a null result still finishes with an OK code.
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
