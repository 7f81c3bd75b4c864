/*
 * Runnable that performs one of several deferred UI actions, picked by mode, on an owner whose
 * type depends on that mode. Mode 0 tears down the course screen's pending hint and tooltip, mode
 * 1 closes a tooltip on the content detail screen, and mode 2 asks a question fragment's presenter
 * for its next action. Modes 3 and above throw. The caller must pair each owner with its matching
 * mode, or the cast fails.
 */
package app.browse.view;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;

import app.dispatch.CallbackDispatcher;

public final class DeferredActionTask implements Runnable {
    public final int mode;
    public final Object owner;

    public DeferredActionTask(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int zero = InbetweenCourseActivity.ZERO;
                InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) this.owner;
                Handler handler = inbetweenCourseActivity.handler;
                // Removing the queued hint callback before dropping the handler stops the hint
                // from firing after teardown; a null handler skips this step.
                if (handler != null) {
                    handler.removeCallbacks(inbetweenCourseActivity.hintRunnable);
                }
                // Clearing both references makes a second run harmless, because the null checks
                // then skip removal and dismissal.
                inbetweenCourseActivity.handler = null;
                TooltipDemo tooltip = inbetweenCourseActivity.pendingTask;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                inbetweenCourseActivity.pendingTask = null;
                return;
            case 1:
                ContentDetailActivity contentDetailActivity = (ContentDetailActivity) this.owner;
                // A null owner fails here, with the name this$0, before any call is made on it.
                Intrinsics.checkNotNullParameter(contentDetailActivity, "this$0");
                contentDetailActivity.dismissPqTooltip();
                return;
            case 2:
                SCQuestionFragment fragment = (SCQuestionFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPresenter().provideNextAction();
                return;
            case 3:
                // ExoPlayer's analytics collector releasing itself (player-released event, then its
                // listener set); both steps are private to DefaultAnalyticsCollector.
                throw new UnsupportedOperationException("DefaultAnalyticsCollector release runs inside ExoPlayer");
            default:
                // A library object stamping its field with the current value of another library's
                // clock; neither class is in a served artifact.
                throw new UnsupportedOperationException("library-internal timestamp");
        }
    }
}
