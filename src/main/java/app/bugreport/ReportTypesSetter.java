/*
 * Turns int codes into three preference flags: 0 for bug, 1 for feedback and 2 for ask a question.
 * Other codes are ignored and repeated codes change nothing.
 */
package app.bugreport;

import com.instabug.library.Feature;

import app.support.AppLog;
import app.tracking.LocaleUtils;

import settings.SettingsProvider;

import prefs.PreferenceManager;

public final class ReportTypesSetter {
    public static void setReportTypes(int... reportTypes) {
        boolean optionBugReport = false;
        boolean optionFeedback = false;
        boolean optionAskAQuestion = false;
        // For example, (0, 2) sets bug and ask to true and feedback to false. An empty call sets
        // all three flags to false.
        for (int type : reportTypes) {
            AppLog.debug("setReportTypes: " + type);
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        optionAskAQuestion = true;
                    }
                } else {
                    optionFeedback = true;
                }
            } else {
                optionBugReport = true;
            }
        }
        PreferenceManager.getInstance().getClass();
        PreferenceManager.putBoolean("bug", optionBugReport);
        PreferenceManager.getInstance().getClass();
        PreferenceManager.putBoolean("feedback", optionFeedback);
        PreferenceManager.getInstance().getClass();
        PreferenceManager.putBoolean("ask a question", optionAskAQuestion);
        // Chats follow the ask-a-question option only while bug reporting is enabled; otherwise
        // the CHATS state is left as it is.
        if (LocaleUtils.isFeatureEnabled(Feature.BUG_REPORTING)) {
            Feature.State state = optionAskAQuestion ? Feature.State.ENABLED : Feature.State.DISABLED;
            com.instabug.library.k_2.j().c(Feature.CHATS, state);
        }
        // The three flags are written first, and settings are saved once at the end.
        SettingsProvider.getInstance().save();
    }
}
