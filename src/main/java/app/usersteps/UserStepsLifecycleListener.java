/*
 * Keeps a user-steps tracker's gesture detectors tied to the activity in the foreground, driven by
 * the activity lifecycle events passed to accept. On RESUMED it compares the activity
 * ActivityTracker reports with the tracked one, and if they differ it rebuilds the weak reference
 * and both detectors. On DESTROYED it drops the detectors if the tracked activity has already been
 * destroyed.
 */
package app.usersteps;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.usersteps.UserStepsTracker;

import instabug.interceptors.ActivityTracker;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

public final class UserStepsLifecycleListener implements Consumer<ActivityLifeCycleEvent> {

    public final UserStepsTracker tracker;

    public UserStepsLifecycleListener(UserStepsTracker userStepsTracker) {
        this.tracker = userStepsTracker;
    }

    @Override
    public final void accept(ActivityLifeCycleEvent event) throws Exception {
        if (event == ActivityLifeCycleEvent.RESUMED) {
            // Recreate the detectors when a different activity comes to the foreground
            Activity currentForegroundActivity = ActivityTracker.instance.getCurrentActivity();
            // A missing reference or a cleared one counts as null, so when no activity is in the
            // foreground and none is tracked, nothing changes.
            if (currentForegroundActivity != (tracker.activityReference != null ? tracker.activityReference.get() : null)) {
                tracker.gestureDetector = null;
                tracker.scaleGestureDetector = null;
                // With no foreground activity, the detectors stay null but the old weak reference
                // is kept.
                if (currentForegroundActivity != null) {
                    tracker.activityReference = new WeakReference<>(currentForegroundActivity);
                    tracker.gestureDetector = new GestureDetector(currentForegroundActivity, tracker.new GestureListener());
                    tracker.scaleGestureDetector = new ScaleGestureDetector(currentForegroundActivity, tracker.new ScaleGestureListener());
                }
            }

        } else if (event == ActivityLifeCycleEvent.DESTROYED) {
            if (tracker.activityReference != null) {
                Activity activity = tracker.activityReference.get();
                // Only the detectors are cleared and the reference stays in place, and this
                // happens only while the activity is still reachable and already destroyed.
                if (activity != null && activity.isDestroyed()) { // API 17
                    tracker.gestureDetector = null;
                    tracker.scaleGestureDetector = null;
                }
            }
        }
    }
}
