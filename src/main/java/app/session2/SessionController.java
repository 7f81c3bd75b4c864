/*
 * Holds the current APM session record and the collaborators that session tasks use: a store, an
 * error handler, a logger and an executor. SessionStartNotifier sets currentSession when a session
 * begins, and SessionEndTask clears it. Both write it while holding this object's monitor, the
 * same lock that getCurrentSession takes.
 */
package app.session2;

import java.util.concurrent.Executor;

import app.config.ApmConfig;
import app.config.ConfigHolder;
import app.di.ServiceLocator;
import app.session.record.SessionRecord;
import app.session.store.SessionDataSource;
import app.session.store.SessionStore;
import apm.logging.ApmLogger;
import util2.SafeFetcher;
import app.tasks.TaskExecutor;

public final class SessionController implements ErrorReporter {

    public Runnable pendingTask;
    public volatile SessionRecord currentSession;
    public final ConfigHolder configStore;
    public final SessionDataSource repository;
    public final SafeFetcher errorHandler;
    public final ApmLogger logger;
    public final Executor executor;

    public SessionController(ApmConfig config, SessionStore store, SafeFetcher errorHandler, ApmLogger logger) {
        this.configStore = config;
        this.repository = store;
        this.errorHandler = errorHandler;
        this.logger = logger;
        synchronized (ServiceLocator.class) {
            this.executor = TaskExecutor.getExecutor();
        }
    }

    public final synchronized SessionRecord getCurrentSession() {
        return currentSession;
    }
}
