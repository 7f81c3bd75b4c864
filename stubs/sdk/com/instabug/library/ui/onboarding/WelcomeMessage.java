// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: the welcome message shown to first-time users, and its states.
package com.instabug.library.ui.onboarding;

public class WelcomeMessage {
    public enum State {
        DISABLED,
        BETA,
        LIVE
    }
}
