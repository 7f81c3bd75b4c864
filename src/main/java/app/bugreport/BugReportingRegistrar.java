/*
 * Registers ShowBugReportTask with TaskScheduler under the name "BugReporting.show".
 */
package app.bugreport;

import safecalls.TaskScheduler;

public final class BugReportingRegistrar {
    public static void register() {
        // bug report
        TaskScheduler.schedule(new ShowBugReportTask(), "BugReporting.show");
    }
}
