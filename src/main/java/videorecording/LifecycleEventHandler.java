/*
 * Turns activity lifecycle events into teardown or rebuild of the recording overlay, chosen by the
 * event's ordinal. Any other ordinal is ignored.
 */
package videorecording;

import android.app.Activity;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

import utils.AppLog;

import reactive.EventConsumer;

import tracking.ActivityTracker;

public final class LifecycleEventHandler implements EventConsumer {
    public final VideoRecordingOverlay owner;

    public LifecycleEventHandler(VideoRecordingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object event) throws Exception {
        // dispatch on the ordinal of the lifecycle event
        switch (((ActivityLifeCycleEvent) event).ordinal()) {
            // Ordinal 3 detaches the overlay and hint but keeps buttonParams, so a later rebuild
            // restores the button's last position.
            case 3:
                owner.removeContainer();
                owner.removeHint();
                break;
            case 2:
                // Ordinal 2 rebuilds the overlay using the current activity's full pixel display
                // size. With no current activity it only logs a warning.
                Activity currentActivity = ActivityTracker.tracker.getCurrentActivity();
                if (currentActivity != null) {
                    owner.screenHeight = currentActivity.getResources().getDisplayMetrics().heightPixels;
                    owner.screenWidth = currentActivity.getResources().getDisplayMetrics().widthPixels;
                    owner.show(currentActivity, owner.screenWidth, owner.screenHeight);
                } else {
                    AppLog.warn("current activity equal null");
                }
                break;
            default:
                break;
        }
    }
}
