package app.sync;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;
import timber.log.Timber;
import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import browse.BrowseFragment2;
import app.game.LearnModeFillFragment;
import app.game.plan.WordCardFragment;
import app.learn.question.PagerController;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * One callback object serving many listener interfaces; mode selects the branch in invoke, and
 * target is cast to whatever type the called method expects, so a wrong target type fails with
 * ClassCastException at call time.
 */
public final class CapturedCallback implements ObservableOnSubscribe, ActivityResultCallback, PagerController.a_2, LoopViewPager.b_2, ly.a_2, Predicate, mc.t_2.a_2, ne.n_2.a_2, ne.h_2, Continuation {
    public final int mode;
    public final Object target;

    public CapturedCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Finishing the activity on any result closes it whether the launched activity succeeded
        // or was cancelled.
        Activity activity = (CheatModeActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        int ignored = CheatModeActivity.l;
        Timber.d("Start activity result");
        activity.finish();
    }

    @Override
    public final void accept(Object listener) {
        Exception error = (Exception) target;
        ((com.google.android.exoplayer2.drm.c_2.a_2) listener).e(error);
    }

    @Override
    public final Object apply(Object o) {
        mc.t_2 store = (mc.t_2) target;
        Cursor cursor = (Cursor) o;
        cc.b_2 ignored = mc.t_2.f;
        // Each row is read as count in column 0 and log source in column 1, all recorded as
        // dropped for reaching the retry limit.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.e(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override
    public final void c(int position) {
        WordCardFragment fragment = (WordCardFragment) target;
        // The z flag makes this fire once per fragment: later page changes to the same position do
        // nothing until something clears it.
        if (position == fragment.A && !fragment.z) {
            fragment.z = true;
            // Defers the work 100 ms on the current thread's looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new p0.e_2(fragment, 3), 100L);
        }
    }

    @Override
    public final void d(float offset) {
        BrowseFragment2 fragment = (BrowseFragment2) target;
        BrowseFragment2.Companion ignored = BrowseFragment2.k;
        // Any positive offset shows the refresh spinner; f records that a pull was seen so the
        // release triggers F() once.
        if (offset > 0.0F) {
            fragment.f = true;
            fragment.e.d.setRefreshing(true);
        } else {
            if (fragment.f) {
                fragment.k5().F();
            }
            // Cleared after the check so a second non-positive offset does not call F() again.
            fragment.f = false;
        }
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService ignored = hi.m0_2.a;
        // Only releases a waiter; the task's result and any failure are ignored.
        latch.countDown();
        return null;
    }

    @Override
    public final void f(int topMargin) {
        LearnModeFillFragment fragment = (LearnModeFillFragment) target;
        p7.g1_2 binding = fragment.A;
        // The measured height is stored before the margin changes, so it reflects the layout prior
        // to this update.
        binding.g.z0 = binding.d.getMeasuredHeight();
        ((RelativeLayout.LayoutParams) fragment.A.d.getLayoutParams()).topMargin = topMargin;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DaoDataSource dataSource = (DaoDataSource) target;
        String query = ub.b_2.a().toString();
        Cursor cursor = dataSource.daoProvider.get().getDatabase().c(query, new String[0]);
        // A null cursor still completes the stream, producing an empty sequence rather than an
        // error.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Long captionId = cursor.getLong(0);
                    // Each id triggers a separate load, so N rows cost N DAO lookups; a missing
                    // caption is passed on as whatever load returns.
                    emitter.onNext((FCaption) dataSource.daoProvider.get().getFCaptionDao().load(captionId));
                }
            } finally {
                // Closed in finally so a failing load or onNext does not leak the cursor.
                cursor.close();
            }
        }
        emitter.onComplete();
    }

    @Override
    public final void invoke(Object listener) {
        // Only mode 8 reads target; every other mode ignores it and calls R() on the listener.
        switch (mode) {
            case 8:
                {
                    qc.y_2 state = (qc.y_2) target;
                    com.google.android.exoplayer2.w_2.b_2 playerListener = (com.google.android.exoplayer2.w_2.b_2) listener;
                    int ignored = com.google.android.exoplayer2.k_2.D;
                    playerListener.w(state.f);
                    return;
                }
            default:
                ((rc.i_2) listener).R();
                return;
        }
    }

    @Override
    public final boolean test(Object o) {
        return CaptionStateBuilder.t((CaptionStateBuilder) target, (CaptionViewModel) o);
    }
}
