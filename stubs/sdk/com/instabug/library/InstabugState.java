// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: the life-cycle state of the SDK.
package com.instabug.library;

public enum InstabugState {
    NOT_BUILT,
    BUILDING,
    ENABLED,
    DISABLED
}
