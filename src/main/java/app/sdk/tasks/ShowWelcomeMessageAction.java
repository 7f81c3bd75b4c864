/*
 * Records an analytics event with the welcome-message state, which is final and always LIVE, so
 * each run reports the same value. It then passes that state to the core's j method, unless
 * LocaleUtils.shouldSuppressUi() returns true or d_2.a() returns null.
 */
package app.sdk.tasks;

import com.instabug.library.ui.onboarding.WelcomeMessage$State;

import app.analytics2.AnalyticsManager;
import app.reports.PendingReport;
import app.support.AppLog;
import app.tracking.LocaleUtils;
import util.SafeRunnable;

public final class ShowWelcomeMessageAction implements SafeRunnable {
    public final WelcomeMessage$State welcomeMessageState = WelcomeMessage$State.LIVE;

    @Override // util.SafeRunnable
    public final void run() {
        if (this.welcomeMessageState == null) {
            AppLog.warn("welcomeMessageState object passed to Instabug.showWelcomeMessage() is null");
            return;
        }
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        PendingReport.ReportField reportField = new PendingReport.ReportField();
        reportField.name = "showWelcomeMessage";
        reportField.type = String.class.getSimpleName();
        reportField.setValue(this.welcomeMessageState.toString());
        analyticsManager.addEvent("Instabug.showWelcomeMessage", new PendingReport.ReportField[]{reportField});
        // When the UI is suppressed, the event is still recorded and the log still written. Only
        // the j call is skipped.
        if (!LocaleUtils.shouldSuppressUi() && com.instabug.library.d_2.a() != null) {
            com.instabug.library.d_2.a().a.j(this.welcomeMessageState);
        }
        AppLog.verbose(new StringBuilder("showWelcomeMessage: ").append(this.welcomeMessageState.name()).toString());
    }
}
