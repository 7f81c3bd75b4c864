/*
 * Both keys are removed in one edit, and apply writes the change to disk in the background without
 * blocking the click.
 */
package app.cheatmode;

import android.view.View;

import app.util.AppPreferences;

/**
 * Debug settings button: removes the stored streak reminder time and period, so the defaults apply.
 */
public final class ResetStreakClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AppPreferences.getInstance().prefs.edit()
                .remove("streak_notify_time").remove("streak_notify_period").apply();
    }
}
