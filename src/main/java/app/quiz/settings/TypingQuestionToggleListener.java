/*
 * Passes a switch's new checked state to AppPreferences.setSpeakingQuestion along with the
 * language and question index captured at construction and the user active at the moment of the
 * toggle.
 */
package app.quiz.settings;

import android.widget.CompoundButton;

import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;

import app.util.AppPreferences;

public final class TypingQuestionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AppPreferences host;
    public final int index;
    public final String lang;

    public TypingQuestionToggleListener(AppPreferences host, int index, String lang) {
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
        // Argument order is language, user, index, checked state; the active user is fetched on
        // every toggle, so the same listener follows whichever user is current.
        appPreferences.setSpeakingQuestion(language, appPreferences.getActiveUserId(), questionIndex, isChecked);
    }
}
