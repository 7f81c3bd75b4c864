/*
 * Defers one AnalyticsManager.addEvent call so it can run on another thread, holding the event
 * name and fields until run forwards them unchanged.
 */
package app.analytics2;

import app.reports.PendingReport;

public final class AddEventTask implements Runnable {

    public final AnalyticsManager manager;
    public final String name;
    public final PendingReport.ReportField[] params;

    public AddEventTask(final AnalyticsManager manager, final String name, final PendingReport.ReportField[] params) {
        this.manager = manager;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        manager.addEvent(name, params);
    }
}
