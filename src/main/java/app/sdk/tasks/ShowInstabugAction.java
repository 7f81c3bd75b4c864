/*
 * Records a show event and invokes the settings provider's current invoker with a null argument,
 * if one is set. It then replaces lastInvocation with a new empty reference.
 */
package app.sdk.tasks;

import java.util.concurrent.atomic.AtomicReference;

import app.analytics2.AnalyticsManager;
import app.settings.SettingsProvider;
import app.support.AppLog;
import util.SafeRunnable;

public final class ShowInstabugAction implements SafeRunnable {
    @Override // util.SafeRunnable
    public final void run() {
        AnalyticsManager.getInstance().addEvent("Instabug.show");
        SettingsProvider settingsProvider = SettingsProvider.getInstance();
        if (settingsProvider.invoker != null && settingsProvider.invoker.get() != null) {
            settingsProvider.invoker.get().invoke(null);
        }
        // The reset happens whether or not an invoker was present.
        settingsProvider.lastInvocation = new AtomicReference<>(null);
        AppLog.verbose("show");
    }
}
