/*
 * Builds a cold-start launch record from the tracker's launch timestamps and a given end time,
 * logs a summary in milliseconds, and reports the record against the current session. All of this
 * runs while holding the tracker's monitor, so another thread that locks the tracker sees the
 * record only once it is fully filled in.
 */
package startup;

import app.session2.SessionController;
import locator.ServiceLocator;
import records.LaunchRecord;
import records.SessionRecord;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ColdStartTask implements Runnable {
    public final AppStartTracker tracker;
    public final long endMicros;
    public final String source;

    public ColdStartTask(final AppStartTracker tracker, final long endMicros, final String source) {
        this.tracker = tracker;
        this.endMicros = endMicros;
        this.source = source;
    }

    @Override
    public void run() {
        synchronized (tracker) {
            tracker.launchRecord = new LaunchRecord();
            tracker.launchRecord.startType = "cold";
            tracker.launchRecord.source = source;
            tracker.launchRecord.wallStartMicros = tracker.timestamps.wallStartMicros;
            // endMicros must come from the monotonic microsecond clock because it is subtracted
            // from monotonicStartMicros; for example, 1,000,000 and 1,850,000 give 850,000.
            tracker.launchRecord.durationMicros = endMicros - tracker.timestamps.monotonicStartMicros;
            HashMap<String, String> timings = new HashMap<>(3);
            timings.put("ap_on_c_mus", String.valueOf(tracker.timestamps.appCreateEnd - tracker.timestamps.monotonicStartMicros));
            timings.put("ac_on_c_mus", String.valueOf(tracker.timestamps.activityCreateEnd - tracker.timestamps.activityCreateBegin));
            timings.put("ac_on_st_mus", String.valueOf(endMicros - tracker.timestamps.activityStartEnd));
            tracker.launchRecord.timings = timings;

            // toMillis truncates, so 850,999 microseconds is logged as 850 ms.
            tracker.logger.logDebug("App took "
                    + TimeUnit.MICROSECONDS.toMillis(endMicros - tracker.timestamps.monotonicStartMicros) + " ms to launch.\n"
                    + "App onCreate(): " + TimeUnit.MICROSECONDS.toMillis(tracker.timestamps.activityCreateBegin - tracker.timestamps.monotonicStartMicros) + "  ms\n"
                    + "Activity onCreate(): " + TimeUnit.MICROSECONDS.toMillis(tracker.timestamps.activityCreateEnd - tracker.timestamps.activityCreateBegin) + " ms\n"
                    + "Activity onStart(): " + TimeUnit.MICROSECONDS.toMillis(endMicros - tracker.timestamps.activityStartEnd) + " ms"
            );
            // The cast throws ClassCastException if the locator returns anything other than a
            // SessionController.
            SessionController controller = (SessionController) ServiceLocator.get();
            SessionRecord session = controller.getCurrentSession();
            // Without a current session, the record stays on the tracker but is not reported.
            if (session != null) {
                tracker.report(session, tracker.launchRecord);
            }
        }
    }
}
