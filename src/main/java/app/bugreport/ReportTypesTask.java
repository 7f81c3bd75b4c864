/*
 * Records a "BugReporting.setExtendedBugReportState" analytics event and applies the stored report
 * types through ReportTypesSetter, all on TaskExecutor. While the SDK state is BUILDING, it
 * subscribes to cache events and applies the types when a "sdk_state" event with the value "built"
 * arrives. Otherwise it applies them at once.
 */
package app.bugreport;

import io.reactivex.functions.Consumer;
import com.instabug.library.InstabugState;

import app.analytics2.AddEventTask;
import app.analytics2.AnalyticsManager;
import app.reports.PendingReport;
import app.sdk.tasks.SdkStateHolder;

import event.CacheEvent;
import event.EventSubscriber;

import threading.TaskExecutor;


import safecalls.SafeRunnable;

public final class ReportTypesTask implements SafeRunnable {
     /**
      * The caller's array is kept by reference, so changes made to it before the task runs are
      * what gets applied.
      */
     public final int[] reportTypes;

    public ReportTypesTask(int[] reportTypes) {
        this.reportTypes = reportTypes;
    }

    @Override
    public final void run() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                PendingReport.ReportField[] fields = new PendingReport.ReportField[1];
                PendingReport.ReportField field = new PendingReport.ReportField();
                // The analytics field gets a name and a type but no value, so the types themselves
                // are not recorded in the event.
                field.name = "types";
                field.type = int[].class.getSimpleName();
                fields[0] = field;
                TaskExecutor.execute(new AddEventTask(analyticsManager, "BugReporting.setExtendedBugReportState", fields));
                boolean isBuiltInTheCurrentSession =
                        SdkStateHolder.getInstance().state == InstabugState.BUILDING;
                if (isBuiltInTheCurrentSession) {
                    // The subscription is not kept, so every later matching "built" event applies
                    // the same types again.
                    EventSubscriber.subscribe(new Consumer() {
                        @Override
                        public final void accept(Object o) {
                            CacheEvent event = (CacheEvent) o;
                            if (event.type.equals("sdk_state") && event.value.equals("built")) {
                                ReportTypesSetter.setReportTypes(reportTypes);
                            }
                        }
                    });
                } else {
                    ReportTypesSetter.setReportTypes(reportTypes);
                }
            }
        });
    }
}
