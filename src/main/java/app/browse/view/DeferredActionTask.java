package app.browse.view;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;

import app.dispatch.CallbackDispatcher;

/**
 * Deferred work chosen by mode: hide the course hint, dismiss a tooltip, advance a question,
 * report an event, or stamp a time.
 */
public final class DeferredActionTask implements Runnable {
    public final int mode;
    public final Object owner;

    public DeferredActionTask(Object obj, int mode) {
        this.mode = mode;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int zero = InbetweenCourseActivity.ZERO;
                InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) this.owner;
                Handler handler = inbetweenCourseActivity.handler;
                if (handler != null) {
                    // The pending hint callback is removed before the handler is dropped so it
                    // cannot fire afterwards.
                    handler.removeCallbacks(inbetweenCourseActivity.hintRunnable);
                }
                inbetweenCourseActivity.handler = null;
                q2.u_2 tooltip = inbetweenCourseActivity.pendingTask;
                if (tooltip != null) {
                    // The tooltip is closed before the reference is cleared; afterwards the
                    // activity holds no tooltip.
                    tooltip.f();
                }
                inbetweenCourseActivity.pendingTask = null;
                return;
            case 1:
                ContentDetailActivity.IntentFactory intentFactory = ContentDetailActivity.launcher;
                ContentDetailActivity contentDetailActivity = (ContentDetailActivity) this.owner;
                Intrinsics.checkNotNullParameter(contentDetailActivity, "this$0");
                contentDetailActivity.dismissPqTooltip();
                return;
            case 2:
                SCQuestionFragment sCQuestionFragment = (SCQuestionFragment) this.owner;
                Intrinsics.checkNotNullParameter(sCQuestionFragment, "this$0");
                sCQuestionFragment.getPresenter().onDelayElapsed();
                return;
            case 3:
                rc.h_2 collector = (rc.h_2) this.owner;
                rc.i_2.a_2 eventTime = collector.j0();
                // The event is dispatched with the time captured just above, so the record and the
                // callback agree.
                collector.o0(eventTime, 1036, new CallbackDispatcher(eventTime, 7));
                collector.f.c();
                return;
            default:
                fn.i_2 target = (fn.i_2) this.owner;
                target.getClass();
                target.e = dr.e_2.c();
                return;
        }
    }
}
