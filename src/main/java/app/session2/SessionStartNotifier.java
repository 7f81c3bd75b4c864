/*
 * Starts a new APM session when none is running and informs the registered listeners. run only
 * queues the real work on the controller's executor. That work, holding APMPlugin.lock, inserts
 * the started core session into the store and makes the inserted record the controller's current
 * session. It then reads the stored record back by its id and passes both records to each listener
 * in the shared registry. If a session is already current, the queued work does nothing.
 */
package app.session2;

import com.instabug.apm.APMPlugin;

import app.di.ServiceLocator;
import app.session.CoreSession;
import app.session.record.SessionRecord;
import app.session.store.SessionFetchTask;
import app.session.store.SessionInsertTask;
import app.session.store.SessionStore;
import app.support.AppLog;
import util2.SafeFetcher;

import java.util.Collections;

public final class SessionStartNotifier implements Runnable {

    public final SessionController session;
    public final CoreSession startedSession;

    public SessionStartNotifier(SessionController session, CoreSession startedSession) {
        this.session = session;
        this.startedSession = startedSession;
    }

    @Override
    public final void run() {
        SafeFetcher errorHandler = session.errorHandler;
        // This catch covers errors thrown while queuing the work, not errors raised inside it once
        // it runs.
        try {
            session.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Holding APMPlugin.lock across the check and the insert keeps two notifiers
                    // from both seeing no session and both inserting one, as long as they share
                    // this lock.
                    synchronized (APMPlugin.lock) {
                        final SessionRecord current = session.getCurrentSession();
                        if (current == null) {
                            SessionStore store = (SessionStore) session.repository;
                            SafeFetcher insertFetcher = store.fetcher;
                            SessionInsertTask insertTask = new SessionInsertTask(store, startedSession);
                            Object inserted;
                            try {
                                inserted = insertTask.execute();
                            } catch (Exception e) {
                                insertFetcher.exceptionReporter.report(e);
                                // A failed insert leaves inserted null, and null becomes the
                                // current session. The null check below then skips the lookup and
                                // the listeners.
                                inserted = null;
                            }
                            SessionRecord newSession = (SessionRecord) inserted;
                            synchronized (session) {
                                session.currentSession = newSession;
                            }
                            final SessionRecord currentSession = session.getCurrentSession();
                            if (currentSession != null) {
                                SessionStore currentStore = (SessionStore) session.repository;
                                SafeFetcher lookupFetcher = currentStore.fetcher;
                                SessionFetchTask fetchTask = new SessionFetchTask(currentStore, currentSession.id);
                                // A failed lookup is reported and leaves fetched null, so
                                // listeners still run but receive null as the second argument.
                                Object fetched = null;
                                try {
                                    fetched = fetchTask.execute();
                                } catch (Exception e) {
                                    lookupFetcher.exceptionReporter.report(e);
                                }
                                SessionRecord oldRecord = (SessionRecord) fetched;
                                ListenerRegistry registry;
                                // Lazily create the shared listener registry
                                synchronized (ServiceLocator.class) {
                                    registry = ServiceLocator.listenerRegistry;
                                    if (registry == null) {
                                        registry = new ListenerRegistry();
                                    }
                                    ServiceLocator.listenerRegistry = registry;
                                }
                                // Iterates a read-only view of the concurrent set. A listener that
                                // throws stops the remaining listeners, and the exception escapes
                                // the queued task.
                                for (SessionListener notifiable : Collections.unmodifiableCollection(registry.listeners)) {
                                    notifiable.onNewSessionStarted(currentSession, oldRecord);
                                }
                            }
                        } else {
                            // A session is already running
                            Object ignored = AppLog.placeholder;
                        }
                    }
                }
            });
        } catch (Exception e) {
            errorHandler.exceptionReporter.report(e);
        }
    }
}
