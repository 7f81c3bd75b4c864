/*
 * Applies a new locale. After a null check it records an analytics event carrying the locale.
 * Then, if d_2.a() returns a value, it compares the session's current locale with the requested
 * one. Only when they differ is the new locale stored on n_2.i() and each registered
 * BugPluginContract told the old and new locale.
 */
package app.sdk.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.analytics2.AnalyticsManager;
import app.reports.PendingReport;
import app.state.CoreState;
import app.state.SessionManager;
import app.support.AppLog;
import plugins.BugPluginContract;
import util.SafeRunnable;

public final class SetLocaleAction implements SafeRunnable {
    public final Locale locale;

    public SetLocaleAction(Locale locale) {
        this.locale = locale;
    }

    @Override // util.SafeRunnable
    public final void run() {
        BugPluginContract bugPluginContract;
        if (this.locale == null) {
            AppLog.warn("locale object passed to Instabug.setLocale is null");
            return;
        }
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        PendingReport.ReportField reportField = new PendingReport.ReportField();
        reportField.name = "locale";
        reportField.type = Locale.class.getSimpleName();
        // This event carries the locale value itself, not just its name and type.
        reportField.setValue(this.locale);
        analyticsManager.addEvent("Instabug.setLocale", new PendingReport.ReportField[]{reportField});
        if (com.instabug.library.d_2.a() != null) {
            com.instabug.library.h_2 core = com.instabug.library.d_2.a().a;
            Locale locale = this.locale;
            core.getClass();
            CoreState coreState = CoreState.getInstance();
            Context context = core.l();
            coreState.getClass();
            Locale currentLocale = SessionManager.getInstance().getLocale(context);
            // A null current locale would throw here. An equal locale ends the run with no plugin
            // calls, so setting the same locale twice notifies plugins once.
            if (!currentLocale.equals(locale)) {
                androidx.recyclerview.widget.n_2.i().e = locale;
                // The plugin list is walked while holding the a_2.a lock, and only if a_2.d
                // returns true. Holding the lock serializes the walk with other code that
                // synchronizes on the same object.
                synchronized (com.instabug.library.core.plugin.a_2.a) {
                    if (com.instabug.library.core.plugin.a_2.d("notifyPluginsLocaleChanged()")) {
                        Iterator<BugPluginContract> it = ((ArrayList<BugPluginContract>) com.instabug.library.core.plugin.a_2.b).iterator();
                        while (it.hasNext()) {
                            bugPluginContract = it.next();
                            bugPluginContract.onLocaleChanged(currentLocale, locale);
                        }
                    }
                }
            }
        }
        AppLog.verbose("setLocale");
    }
}
