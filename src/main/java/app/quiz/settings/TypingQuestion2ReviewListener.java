/*
 * Records a switch's checked state as a boolean preference named from the
 * "typing_question_2_review" prefix plus the active user, question index and language, each time
 * the switch is toggled.
 */
package app.quiz.settings;

import android.widget.CompoundButton;

import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;

import app.util.AppPreferences;

public final class TypingQuestion2ReviewListener implements CompoundButton.OnCheckedChangeListener {
    public final AppPreferences host;
    public final int index;
    public final String lang;

    public TypingQuestion2ReviewListener(AppPreferences host, int index, String lang) {
        this.host = host;
        this.index = index;
        this.lang = lang;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPreferences appPreferences = this.host;
        int questionIndex = this.index;
        String language = this.lang;
        int defaultValue = SettingsQuizActivity.DEFAULT_VALUE;
        int userId = appPreferences.getActiveUserId();
        // Example: user 9, index 1, language "it" produce the key "typing_question_2_review91it";
        // the stored value is exactly the new checked state, true or false.
        appPreferences.preferences.edit().putBoolean("typing_question_2_review" + userId + questionIndex + language, isChecked).apply();
    }
}
