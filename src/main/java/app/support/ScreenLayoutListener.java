/*
 * Watches an activity's global layout passes to spot the keyboard opening or closing. Each change
 * is reported as a keyboard step to the visual user steps manager on the "steps-executor" task
 * executor.
 */
package app.support;

import android.app.Activity;
import android.view.ViewTreeObserver;

import app.events.KeyboardEventTask;
import app.threading.TaskExecutor;

import com.instabug.library.visualusersteps.VisualUserStepsManager;

public final class ScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivitySettingsBinding owner;
    public boolean wasOpen;
    public final Activity activity;

    public ScreenLayoutListener(ActivitySettingsBinding owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
        // Seeding wasOpen with the current state means the first layout pass does not report a
        // change.
        this.wasOpen = ActivitySettingsBinding.isKeyboardOpen(activity);
    }

    @Override
    public final void onGlobalLayout() {
        boolean isOpen = ActivitySettingsBinding.isKeyboardOpen(this.activity);
        if (isOpen != this.wasOpen) {
            VisualUserStepsManager visualUserSteps = VisualUserStepsManager.getInstance();
            TaskExecutor  executor = TaskExecutor.getExecutor("steps-executor");
            executor.execute(new KeyboardEventTask(visualUserSteps, isOpen));

            this.wasOpen = isOpen;
        }
    }
}
