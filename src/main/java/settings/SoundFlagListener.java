/*
 * Saves a switch's checked state under a single "sound_flag" key.
 */
package settings;

import android.widget.CompoundButton;

import app.util.AppPreferences;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;

public final class SoundFlagListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int value = SettingsSoundActivity.INITIAL_STATE;
        // The key carries no user id, unlike the question-sound flag, so every user on the device
        // shares this setting.
        AppPreferences.getInstance().prefs.edit().putBoolean("sound_flag", isChecked).apply();
    }
}
