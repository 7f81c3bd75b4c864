/*
 * Stores a switch's new checked state as the question-sound preference of the active user.
 */
package settings;

import android.widget.CompoundButton;

import app.util.AppPreferences;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;

public final class QuestionSoundListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int value = SettingsSoundActivity.INITIAL_STATE;
        AppPreferences appPreferences = AppPreferences.getInstance();
        // The user id is appended to the key, so user 42 gets "question_sound_flag42". apply
        // updates memory at once and writes to disk in the background.
        int activeUserId = AppPreferences.getInstance().getActiveUserId();
        // The flag is stored per user
        appPreferences.prefs.edit().putBoolean("question_sound_flag" + activeUserId, isChecked).apply();
    }
}
