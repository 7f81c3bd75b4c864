package app.quiz.settings;

import android.widget.CompoundButton;

import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;

import app.util.AppPreferences;

/**
 * Persists a checkbox toggle through setSpeakingQuestion for one index and language. The active
 * user id is read at each toggle, so switching users needs no new listener.
 */
public final class TypingQuestionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AppPreferences host;
    public final int index;
    public final String lang;

    public TypingQuestionToggleListener(AppPreferences host, int index, String str) {
        this.host = host;
        this.index = index;
        this.lang = str;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AppPreferences host2 = this.host;
        int index2 = this.index;
        String str = this.lang;
        int defaultValue = SettingsQuizActivity.DEFAULT_VALUE;
        host2.setSpeakingQuestion(str, host2.getActiveUserId(), index2, z);
    }
}
