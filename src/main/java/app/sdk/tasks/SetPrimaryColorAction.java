/*
 * Records the primary color as an analytics event, stores it on the session manager, and then
 * tells the settings provider the color changed, in that order.
 */
package app.sdk.tasks;

import app.analytics2.AnalyticsManager;
import app.reports.PendingReport;
import app.settings.SettingsProvider;
import app.state.CoreState;
import app.state.SessionManager;
import app.support.AppLog;
import util.SafeRunnable;

public final class SetPrimaryColorAction implements SafeRunnable {
    public final int primaryColor;

    public SetPrimaryColorAction(int i) {
        this.primaryColor = i;
    }

    @Override // util.SafeRunnable
    public final void run() {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        PendingReport.ReportField reportField = new PendingReport.ReportField();
        reportField.name = "primaryColorValue";
        reportField.type = int.class.getSimpleName();
        // The int is sent as its decimal string. For example, 0xFF0000FF becomes "-16776961".
        reportField.setValue(String.valueOf(this.primaryColor));
        analyticsManager.addEvent("Instabug.setPrimaryColor", new PendingReport.ReportField[]{reportField});
        CoreState.getInstance();
        // The color is set before onPrimaryColorChanged, so the notification follows the stored
        // value.
        SessionManager.getInstance().primaryColor = this.primaryColor;
        SettingsProvider.getInstance().onPrimaryColorChanged();
        AppLog.verbose("setPrimaryColor");
    }
}
