/*
 * Opens OnboardingActivity from the currently tracked activity and passes the stored welcome state
 * under the "welcome_state" extra. Nothing happens when there is no current activity or it is
 * finishing.
 */
package app.sdk.tasks;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.ui.onboarding.OnboardingActivity;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import instabug.interceptors.ActivityTracker;

public final class WelcomeLauncher implements Runnable {
    public final WelcomeMessage.State state;

    public WelcomeLauncher(WelcomeMessage.State state) {
        this.state = state;
    }

    @Override
    public final void run() {
        final Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            WelcomeMessage.State state = this.state;
            int i = OnboardingActivity.g;
            Intent intent = new Intent(activity, OnboardingActivity.class);
            intent.putExtra("welcome_state", state);
            // Starting from an Activity context lets the new screen join that activity's task
            // without a new-task flag.
            activity.startActivity(intent);
        }
    }
}
