/*
 * Runnable that does one of several jobs chosen by mode, and its three fields mean different
 * things in each mode. Mode 0 builds a tooltip anchored to a view on the course screen and stores
 * it on the activity so it can be dismissed later. Mode 1 forwards a DRM session error to an
 * ExoPlayer listener, together with the dispatcher's window index and media period.
 */
package app.browse.view;

import android.view.View;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

import com.mimedor.tooltip.TooltipDemo;

import java.io.Serializable;

public final class DialogActionTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Serializable extra;

    /**
     * In mode 0 first, second and extra are the activity, the anchor view and the anchor name; in
     * mode 1 they are the dispatcher, the listener and the exception.
     */
    public DialogActionTask(Object first, Object second, Serializable serializable, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.extra = serializable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) this.first;
                View view = (View) this.second;
                // extra must be a non-null String here; a null anchor name throws at the first
                // equals call below.
                String anchorName = (String) this.extra;
                int zero = InbetweenCourseActivity.ZERO;
                inbetweenCourseActivity.getClass();
                TooltipDemo.Builder builder = new TooltipDemo.Builder(inbetweenCourseActivity);
                builder.anchorView(view);
                builder.arrowDrawable(R.drawable.dialog_window_background_light);
                builder.buttonId(R.id.fade);
                builder.contentView(R.layout.dialog_course_process, R.id.course_progress_text);
                // The PCIBBTN anchor gets arrow rotation 120, arrow swing start 0.2 and placement
                // codes 1 and 3; all other anchors get 0, 0.4, 2 and 2.
                builder.arrowRotation(anchorName.equals("PCIBBTN") ? 120 : 0);
                builder.arrowXoffset(anchorName.equals("PCIBBTN") ? 0.2f : 0.4f);
                builder.simpleArrow();
                builder.attachDirection(anchorName.equals("PCIBBTN") ? 1 : 2);
                builder.arrowAlignment(1);
                builder.attachAlignment(anchorName.equals("PCIBBTN") ? 3 : 2);
                // Stored on the activity so that DeferredActionTask mode 0 can later dismiss it
                // and clear the field.
                inbetweenCourseActivity.pendingTask = builder.build();
                // Showing a popup on a finishing activity can fail with a window token error, so
                // in that case the tooltip is built and stored but never shown.
                if (!inbetweenCourseActivity.isFinishing()) {
                    inbetweenCourseActivity.pendingTask.showAsDropDown(0L);
                    return;
                }
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                DrmSessionEventListener eventListener = (DrmSessionEventListener) this.second;
                Exception exc = (Exception) this.extra;
                // The listener gets the error tied to the dispatcher's window index and media
                // period id, so it can tell which playback window failed.
                eventListener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exc);
                return;
            default:
                // first is AdsMediaSource's private component listener.
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) this.second;
                int index = periodId.adGroupIndex;
                throw null;
        }
    }
}
