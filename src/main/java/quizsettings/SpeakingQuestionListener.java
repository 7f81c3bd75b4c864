/*
 * lang and index are fixed when the listener is built, but the user id is read from AppPreferences
 * on every toggle, so a change made after switching users is stored for the new user.
 */
package quizsettings;

import android.widget.CompoundButton;

import app.util.AppPreferences;

/**
 * Stores the speaking-question switch for the active user, this level and this language.
 */
public final class SpeakingQuestionListener implements CompoundButton.OnCheckedChangeListener {
    public final AppPreferences host;
    public final int index;
    public final String lang;

    public SpeakingQuestionListener(AppPreferences host, int index, String lang) {
        this.host = host;
        this.index = index;
        this.lang = lang;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        host.setSpeakingQuestion(lang, host.getActiveUserId(), index, isChecked);
    }
}
