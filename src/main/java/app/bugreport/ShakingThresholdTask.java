/*
 * Records a "BugReporting.setShakingThreshold" analytics event with a fixed threshold of 600, then
 * sets the shake detector's threshold. Unlike ReportTypesTask, this work runs on the caller's
 * thread; only the analytics event goes to TaskExecutor. While the SDK state is BUILDING, the
 * threshold is set only when a "sdk_state" event with the value "built" arrives.
 */
package app.bugreport;

import io.reactivex.functions.Consumer;
import com.instabug.library.InstabugState;

import app.analytics2.AddEventTask;
import app.analytics2.AnalyticsManager;
import app.reports.PendingReport;
import app.sdk.tasks.SdkStateHolder;
import app.support.AppLog;

import settings.SettingsProvider;

import event.CacheEvent;
import event.EventSubscriber;

import threading.TaskExecutor;


import safecalls.SafeRunnable;

public final class ShakingThresholdTask implements SafeRunnable {
     /**
      * A fixed value: every run records and applies 600.
      */
     public final int threshold = 600;
 
    @Override
    public final void run() {
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        PendingReport.ReportField[] fields = new PendingReport.ReportField[1];
        PendingReport.ReportField field = new PendingReport.ReportField();
        field.name = "threshold";
        field.type = int.class.getSimpleName();
        // Recorded as the string "600", with the type name "int".
        field.setValue(Integer.toString(threshold));
        fields[0] = field;
        TaskExecutor.execute(new AddEventTask(analyticsManager, "BugReporting.setShakingThreshold", fields));
        AppLog.debug("setShakingThreshold: " + threshold);
        boolean isBuiltInTheCurrentSession = SdkStateHolder.getInstance().state == InstabugState.BUILDING;
        if (isBuiltInTheCurrentSession) {
            // The subscription is not kept, so every matching "built" event sets the threshold
            // again.
            EventSubscriber.subscribe(new Consumer() {
                @Override
                public final void accept(Object o) {
                    CacheEvent event = (CacheEvent) o;
                    if (event.type.equals("sdk_state") && event.value.equals("built")) {
                        SettingsProvider.getInstance().shakeDetector.setThreshold(threshold);
                    }
                }
            });
        } else {
            SettingsProvider.getInstance().shakeDetector.setThreshold(threshold);
        }
    }
}
