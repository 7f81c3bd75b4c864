/*
 * Hands a welcome-message state to a serial task that records an analytics event, stores the state
 * on the session manager and logs it. The state is always DISABLED, because the field is final and
 * no constructor argument sets it.
 */
package app.sdk.tasks;

import com.instabug.library.ui.onboarding.WelcomeMessage$State;

import app.analytics2.AnalyticsManager;
import app.concurrency.TaskExecutor;
import app.reports.PendingReport;
import app.state.CoreState;
import app.state.SessionManager;
import app.support.AppLog;
import util.SafeRunnable;

public final class SetWelcomeMessageStateAction implements SafeRunnable {
    public final WelcomeMessage$State welcomeMessageState = WelcomeMessage$State.DISABLED;

    @Override // util.SafeRunnable
    public final void run() {
        if (this.welcomeMessageState == null) {
            AppLog.warn("welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
        } else {
            // The analytics, store and log steps are passed to TaskExecutor.runSerially instead of
            // running inline within run().
            TaskExecutor.runSerially(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    PendingReport.ReportField reportField = new PendingReport.ReportField();
                    reportField.name = "WelcomeMessageState";
                    reportField.type = String.class.getSimpleName();
                    // With the default enum toString this is the constant name, for example
                    // DISABLED.
                    reportField.setValue(SetWelcomeMessageStateAction.this.welcomeMessageState.toString());
                    // The event is recorded under the showWelcomeMessage name, the same one
                    // ShowWelcomeMessageAction uses, although the field here is named
                    // WelcomeMessageState.
                    analyticsManager.addEvent("Instabug.showWelcomeMessage", new PendingReport.ReportField[]{reportField});
                    CoreState coreState = CoreState.getInstance();
                    WelcomeMessage$State state = SetWelcomeMessageStateAction.this.welcomeMessageState;
                    coreState.getClass();
                    SessionManager.getInstance().welcomeMessageState = state;
                    AppLog.verbose(new StringBuilder("setWelcomeMessageState: ").append(SetWelcomeMessageStateAction.this.welcomeMessageState.name()).toString());
                }
            });
        }
    }
}
