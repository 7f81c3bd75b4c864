/*
 * Passes the welcome-message state stored on n_2.i() to the core's j method. It does so only when
 * that state is not DISABLED and at least one invocation event other than a lone NONE is
 * configured.
 */
package app.sdk.tasks;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage$State;

import app.settings.SettingsProvider;

public final class WelcomeMessageDispatcher implements Runnable {
    public final com.instabug.library.h_2 core;

    public WelcomeMessageDispatcher(com.instabug.library.h_2 core) {
        this.core = core;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // valueOf on the stored value's string throws if that string is not a WelcomeMessage$State
        // constant name.
        if (WelcomeMessage$State.valueOf(androidx.recyclerview.widget.n_2.i().k.toString()) != WelcomeMessage$State.DISABLED && SettingsProvider.getInstance().getInvocationEvents() != null && SettingsProvider.getInstance().getInvocationEvents().length > 0) {
            this.core.getClass();
            InstabugInvocationEvent[] events = SettingsProvider.getInstance().getInvocationEvents();
            // a single NONE event means the SDK cannot be invoked by the user
            if (!(events != null && (events.length != 1 || events[0] != InstabugInvocationEvent.NONE))) {
                return;
            }
            this.core.j(WelcomeMessage$State.valueOf(androidx.recyclerview.widget.n_2.i().k.toString()));
        }
    }
}
