/*
 * Runs the reset at once on the shared AppPreferences instance, with no confirmation step.
 */
package app.cheatmode;

import android.view.View;

import app.util.AppPreferences;

/**
 * Debug settings button: drops the stored login tokens and session settings.
 */
public final class ResetDebugClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AppPreferences.getInstance().resetPreferences();
    }
}
