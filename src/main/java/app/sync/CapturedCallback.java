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
import app.databinding.FragmentLearnModeFillBinding;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.queries.RFRSetQueryUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * One callback object serving many listener interfaces; mode selects the branch in invoke, and
 * target is cast to whatever type the called method expects, so a wrong target type fails with
 * ClassCastException at call time.
 */
public final class CapturedCallback implements ObservableOnSubscribe, ActivityResultCallback, PagerController.PageListener, LoopViewPager.OnTopMarginChangeListener, Predicate, Continuation {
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
        Timber.d("Start activity result");
        activity.finish();
    }

    // ExoPlayer DRM event dispatch of a session error
    public final void accept(Object listener) {
        throw new UnsupportedOperationException("ExoPlayer DRM session error event: library-internal, not used here");
    }

    // datatransport event store: rows counted as dropped for reaching the retry limit
    public final Object apply(Object o) {
        throw new UnsupportedOperationException("datatransport dropped-event cursor reader: library-internal, not used here");
    }

    @Override
    public final void onPageSelected(int position) {
        WordCardFragment fragment = (WordCardFragment) target;
        // The pendingFlag makes this fire once per fragment: later page changes to the same position do
        // nothing until something clears it.
        if (position == fragment.unusedCount && !fragment.pendingFlag) {
            fragment.pendingFlag = true;
            // Defers the work 100 ms on the current thread's looper, so this must run on a thread
            // that has one. The posted task's class is not in the app; replaying the current
            // example is what the fragment's onRelease does with the same pager.
            new Handler().postDelayed(() -> PagerController.replayCurrentItem(fragment.pager), 100L);
        }
    }

    // overscroll pull offset of browse.BrowseFragment2
    public final void d(float offset) {
        // BrowseFragment2 of the app has no pull flag, binding field e or presenter accessor k5.
        throw new UnsupportedOperationException("browse overscroll pull listener: obfuscated members not in the tree, not used here");
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        // Only releases a waiter; the task's result and any failure are ignored.
        latch.countDown();
        return null;
    }

    @Override
    public final void onTopMarginChanged(int topMargin) {
        LearnModeFillFragment fragment = (LearnModeFillFragment) target;
        FragmentLearnModeFillBinding binding = fragment.binding;
        // The measured height is stored before the margin changes, so it reflects the layout prior
        // to this update.
        binding.viewPager.parentMesher = binding.scrollView.getMeasuredHeight();
        ((RelativeLayout.LayoutParams) fragment.binding.scrollView.getLayoutParams()).topMargin = topMargin;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DaoDataSource dataSource = (DaoDataSource) target;
        String query = RFRSetQueryUtil.queryRfrSetCaptions().toString();
        Cursor cursor = dataSource.daoSessionProvider.get().getDatabase().rawQuery(query, new String[0]);
        // A null cursor still completes the stream, producing an empty sequence rather than an
        // error.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Long captionId = cursor.getLong(0);
                    // Each id triggers a separate load, so N rows cost N DAO lookups; a missing
                    // caption is passed on as whatever load returns.
                    emitter.onNext((FCaption) dataSource.daoSessionProvider.get().getFCaptionDao().load(captionId));
                }
            } finally {
                // Closed in finally so a failing load or onNext does not leak the cursor.
                cursor.close();
            }
        }
        emitter.onComplete();
    }

    // ExoPlayer ListenerSet events: mode 8 a playback-state change, the others a listener reset
    public final void invoke(Object listener) {
        switch (mode) {
            case 8:
                throw new UnsupportedOperationException("ExoPlayer playback state listener event: library-internal, not used here");
            default:
                throw new UnsupportedOperationException("ExoPlayer listener event: library-internal, not used here");
        }
    }

    @Override
    public final boolean test(Object o) {
        // CaptionStateBuilder.t was an R8 accessor of one of the builder's private caption filters;
        // which one is not known.
        throw new UnsupportedOperationException("CaptionStateBuilder caption filter accessor: not in the tree, not used here");
    }
}
