// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: the SDK features the code asks about, and their on/off state.
package com.instabug.library;

public enum Feature {
    INSTABUG,
    BUG_REPORTING,
    CRASH_REPORTING,
    CRASHES_CUSTOM_IDENTIFIED_EMAIL,
    IN_APP_MESSAGING,
    CHATS,
    REPLIES,
    WHITE_LABELING,
    REPRO_STEPS,
    TRACK_USER_STEPS,
    CONSOLE_LOGS,
    VIEW_HIERARCHY_V2,
    ACCEPT_CASE_INSENSITIVE_PROPERTIES;

    public enum State {
        ENABLED,
        DISABLED
    }
}
