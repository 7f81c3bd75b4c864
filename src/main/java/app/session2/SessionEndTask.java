/*
 * Ends the controller's current session. It builds a final copy of the record carrying the
 * measured duration and the given index, clears the controller's current session at once, and
 * saves the copy on the controller's executor. Nothing happens when no session is current.
 */
package app.session2;

import app.session.record.SessionRecord;
import app.session.store.EndSessionTask;
import app.session.store.SessionStore;
import app.support.AppLog;

import java.util.concurrent.TimeUnit;

public final class SessionEndTask {

    public final SessionController session;
    public final int index;

    public SessionEndTask(SessionController session, int index) {
        this.session = session;
        this.index = index;
    }

    public final void endSession() {
        session.pendingTask = null;

        final SessionRecord current = session.getCurrentSession();
        if (current != null) {
            final long sessionStart = current.startTime;
            final long endTime = System.nanoTime();
            // Subtracting from System.nanoTime assumes startTime came from the same clock. For
            // example, a start of 1,000,000,000 ns and an end of 3,500,000,000 ns gives 2,500,000
            // µs.
            long durationUs = TimeUnit.NANOSECONDS.toMicros(endTime - sessionStart);
            final String id;
            final SessionRecord endedRecord = new SessionRecord(
                    id = current.id,
                    current.state,
                    current.ingestionMode,
                    current.appVersion,
                    current.networkType,
                    durationUs,
                    current.platform,
                    current.startTime,
                    index
            );

            synchronized (session) {
                // The field is cleared before the save is queued, so callers already see no
                // current session while the write is still pending.
                session.currentSession = null;
            }

            session.executor.execute(new Runnable() {
                @Override
                public void run() {
                    SessionStore store = (SessionStore) session.repository;
                    store.fetcher.fetch(new EndSessionTask(store, endedRecord), 0).intValue();
                }
            });
            session.logger.logDebug("Ending session #" + id);
        } else {
            // No active session to end
            Object ignored = AppLog.placeholder;
        }
    }
}
