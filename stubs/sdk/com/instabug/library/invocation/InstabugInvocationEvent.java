// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: the gestures that open the SDK's report screen.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE,
    SHAKE,
    FLOATING_BUTTON,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT
}
