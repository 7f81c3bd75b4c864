/*
 * Runnable that passes a stored session record and launch record to the tracker's report method,
 * so that reporting can run on another thread.
 */
package startup;

import records.LaunchRecord;
import records.SessionRecord;

public final class ReportTask implements Runnable {
    public final AppStartTracker tracker;
    public final SessionRecord span;
    public final LaunchRecord record;

    public ReportTask(final AppStartTracker tracker, final SessionRecord span, final LaunchRecord record) {
        this.tracker = tracker;
        this.span = span;
        this.record = record;
    }

    /**
     * Locks this task object, not the tracker.
     */
    @Override
    public synchronized void run() {
        tracker.report(span, record);
    }
}
