/*
 * Reacts to one session state change: on FINISH it saves the collector's list and map events to
 * AnalyticsStore with a shared timestamp and empties both, then it schedules an upload job
 * whenever an application context is available.
 */
package app.analytics2;

import android.content.Context;

import com.instabug.library.model.session.SessionState;

import app.analytics3.AnalyticsStore;
import app.analytics3.AnalyticsUploadJob;
import app.executor.TaskExecutor;
import app.state.CoreState;
import app.support.AppLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SessionFinishTask implements Runnable {

    public final SessionEvents events;
    public final SessionState state;

    public SessionFinishTask(final SessionEvents events, final SessionState state) {
        this.events = events;
        this.state = state;
    }

    @Override
    public void run() {
        CoreState.getInstance();
        long time = CoreState.getCurrentTime();
        SessionState sessionState = state;
        // Only FINISH saves; any other state goes straight to scheduling the upload.
        if (sessionState == SessionState.FINISH) {
            // The list is copied before saving, so appends from other threads during the save do
            // not change what is saved.
            List list = new ArrayList(events.pendingEvents);
            AnalyticsStore.save(list, time);

            Collection values = events.eventMap.values();
            AnalyticsStore.save(values, time);

            // Both collections are cleared only after both saves, so the next session starts
            // empty.
            events.pendingEvents.clear();
            events.eventMap.clear();
        }

        // Without a context, no upload job is created and only a warning is logged.
        Context context = com.instabug.library.d_2.c;
        if (context != null) {
            AnalyticsUploadJob job = new AnalyticsUploadJob(context);
            TaskExecutor.execute(job);
            return;
        }

        AppLog.warning("Context is null.");
    }
}
