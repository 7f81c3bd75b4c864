/*
 * Records a "BugReporting.show" analytics event. Then, when the SDK is not disabled and bug
 * reporting is enabled, it maps the mode to a settings state: 0 to 1, 1 to 2 and 2 to 3; any other
 * mode changes nothing.
 */
package app.bugreport;

import com.instabug.library.Feature;

import app.analytics2.AddEventTask;
import app.analytics2.AnalyticsManager;
import app.reports.PendingReport;
import app.support.AppLog;
import app.tracking.LocaleUtils;

import settings.SettingsProvider;

import threading.TaskExecutor;

import safecalls.SafeRunnable;

public final class ShowBugReportTask implements SafeRunnable {
     /**
      * Fixed at 1, so every run that passes the feature check calls setState(2).
      */
     public final int mode = 1;

    @Override
    public final void run() {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        PendingReport.ReportField[] fields = new PendingReport.ReportField[1];
        PendingReport.ReportField field = new PendingReport.ReportField();
        field.name = "type";
        field.type = int.class.getSimpleName();
        fields[0] = field;
        TaskExecutor.execute(new AddEventTask(analyticsManager, "BugReporting.show", fields));
        int i = mode;
        AppLog.debug("show " + i);
        // When the SDK is disabled or bug reporting is off, only the analytics event and the log
        // line happen.
        if (!LocaleUtils.isDisabled() && LocaleUtils.isFeatureEnabled(Feature.BUG_REPORTING)) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                    SettingsProvider.getInstance().setState(3);
                    return;
                }
                SettingsProvider.getInstance().setState(2);
                return;
            }
            SettingsProvider.getInstance().setState(1);
        }
    }
}
