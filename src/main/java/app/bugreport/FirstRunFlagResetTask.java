/*
 * Resets the primary and secondary stores from NdkUtils. It then writes false to
 * "ib_first_run_after_updating_encryptor" in the encrypted preferences.
 */
package app.bugreport;

import app.callevan.internal.NdkUtils;
import app.tasks.Action;

import prefs.EncryptedPreferences;
import prefs.PreferenceManager;

public final class FirstRunFlagResetTask implements Action {
    @Override
    public final void run() {
        NdkUtils.getPrimaryInstance().reset();
        NdkUtils.getSecondaryInstance().reset();

        // Clear the first-run-after-encryptor-update flag
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        preferenceManager.getClass();
        // The flag is written only when EncryptedPreferences exists and has an editor; otherwise
        // it is skipped without any error.
        if (EncryptedPreferences.getInstance() != null) {
            EncryptedPreferences preference = EncryptedPreferences.getInstance();

            if (preference.editor != null) {
                preference.editor.putBoolean(
                                "ib_first_run_after_updating_encryptor", false);
                preference.editor.apply();
            }
        }
    }
}
