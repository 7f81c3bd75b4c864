/*
 * Lazily creates one shared holder for the SDK state, which starts as BUILDING, and logs every
 * change made through setState.
 */
package app.sdk.tasks;


import app.support.AppLog;

import com.instabug.library.InstabugState;

public final class SdkStateHolder {
    public static SdkStateHolder instance;
    public InstabugState state = InstabugState.BUILDING;

    private SdkStateHolder() {
    }

    public static synchronized SdkStateHolder getInstance() {
        SdkStateHolder stateHolder;
        // The method is already synchronized on the class, so this block re-enters the same
        // monitor, and getInstance creates the holder at most once.
        synchronized (SdkStateHolder.class) {
            if (instance == null) {
                instance = new SdkStateHolder();
            }
            stateHolder = instance;
        }
        return stateHolder;
    }

    public final void setState(InstabugState state) {
        // setState checks no transitions and accepts any state; a null state throws
        // NullPointerException here, before the field changes.
        AppLog.debug(new StringBuilder("Setting Instabug SDK state to ").append(state.name()).toString());
        this.state = state;
    }
}
