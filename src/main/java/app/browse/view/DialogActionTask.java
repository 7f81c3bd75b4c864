package app.browse.view;

import android.view.View;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;

import java.io.Serializable;

/**
 * Runnable whose fields mean different things per mode: 0 shows a course tooltip, 1 reports a DRM
 * error, others read an ad period.
 */
public final class DialogActionTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Serializable extra;

    public DialogActionTask(Object obj, Object obj2, Serializable serializable, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.extra = serializable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) this.first;
                View view = (View) this.second;
                String str = (String) this.extra;
                int zero = InbetweenCourseActivity.ZERO;
                inbetweenCourseActivity.getClass();
                q2.u_2.a_2 builder = new q2.u_2.a_2(inbetweenCourseActivity);
                builder.g = view;
                builder.a(R.drawable.dialog_window_background_light);
                builder.n = R.id.fade;
                builder.c(R.layout.dialog_course_process, R.id.course_progress_text);
                // The PCIBBTN anchor gets offset 120, a dimmer 0.2 and placement codes 1 and 3;
                // all other anchors get 0, 0.4, 2 and 2.
                builder.b = str.equals("PCIBBTN") ? 120 : 0;
                builder.m = str.equals("PCIBBTN") ? 0.2f : 0.4f;
                builder.l = true;
                builder.o = str.equals("PCIBBTN") ? 1 : 2;
                builder.q = 1;
                builder.p = str.equals("PCIBBTN") ? 3 : 2;
                // The tooltip is stored before showing so later code can close it even when it is
                // never shown.
                inbetweenCourseActivity.pendingTask = builder.b();
                // Not shown while the activity finishes, which would attach a window to a dying
                // activity.
                if (!inbetweenCourseActivity.isFinishing()) {
                    inbetweenCourseActivity.pendingTask.i(0L);
                    return;
                }
                return;
            case 1:
                com.google.android.exoplayer2.drm.c_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.c_2.a_2) this.first;
                com.google.android.exoplayer2.drm.c_2 eventListener = (com.google.android.exoplayer2.drm.c_2) this.second;
                Exception exc = (Exception) this.extra;
                eventListener.a0(dispatcher.a, dispatcher.b, exc);
                return;
            default:
                AdsMediaSource.b_2 adsListener = (AdsMediaSource.b_2) this.first;
                rd.n_2 periodId = (com.google.android.exoplayer2.source.i_2.a_2) this.second;
                adsListener.this$0.getClass();
                int index = periodId.b;
                throw null;
        }
    }
}
