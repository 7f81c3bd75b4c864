// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: the keys of the SDK texts an app may replace.
package com.instabug.library;

public class InstabugCustomTextPlaceHolder {
    public enum Key {
        REPORT_BUG,
        REPORT_BUG_DESCRIPTION,
        REPORT_QUESTION,
        BUG_REPORT_HEADER,
        QUESTION_REPORT_HEADER,
        COMMENT_FIELD_HINT_FOR_BUG_REPORT,
        COMMENT_FIELD_HINT_FOR_QUESTION,
        CHATS_TEAM_STRING_NAME,
        FEATURES_REQUEST_ADD_FEATURE_TOAST,
        VIDEO_PLAYER_TITLE,
        SURVEYS_CUSTOM_THANKS_TITLE,
        SURVEYS_CUSTOM_THANKS_SUBTITLE,
        SURVEYS_STORE_RATING_THANKS_TITLE,
        SURVEYS_STORE_RATING_THANKS_SUBTITLE
    }
}
