/*
 * Runnable that asks the session store's fetcher to run a SessionUpdateTask for one session id and
 * timestamp. The type is fixed at 1.
 */
package app.session2;

import app.session.store.SessionStore;
import app.session.store.SessionUpdateTask;

public final class SessionReportTask implements Runnable {
    public final SessionController session;
    public final String sessionId;
    public final long timestamp;
    public final int type = 1;

    public SessionReportTask(SessionController session, String id, long timestamp) {
        this.session = session;
        this.sessionId = id;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionStore store = (SessionStore) session.repository;
        store.fetcher.fetch(new SessionUpdateTask(type, timestamp, sessionId), 0).intValue();
    }
}
