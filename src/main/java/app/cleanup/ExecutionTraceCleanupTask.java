/*
 * Clears stored execution traces in two places: the trace store's execution_traces table, then the
 * trace repository's dangling_execution_traces table. Finally it calls rollback on the session
 * source. Each step is skipped when its manager or session source is null, so a missing store does
 * not stop the later steps.
 */
package app.cleanup;

import app.database.DatabaseManager;
import app.database.SqlDatabase;
import app.session.store.SessionDao;
import app.trace.TraceStore;
import app.tracing.TraceCleaner;
import app.tracing.TraceCleanup;

public final class ExecutionTraceCleanupTask implements Runnable {
    public final TraceCleanup target;

    @Override
    public final void run() {
        // The target is cast to TraceCleaner, so a TraceCleanup of any other type fails here with
        // a ClassCastException before any table is cleared.
        TraceCleaner cleaner = (TraceCleaner) target;
        DatabaseManager traceManager = ((TraceStore) cleaner.store).databaseManager;
        if (traceManager != null) {
            SqlDatabase db = traceManager.openDatabase();
            db.execSQL("delete from execution_traces");
            synchronized (db) {
                // only acquires and releases the database lock
            }
        }
        DatabaseManager manager = (DatabaseManager) cleaner.traceRepo.databaseManager;
        if (manager != null) {
            SqlDatabase db = manager.openDatabase();
            db.execSQL("delete from dangling_execution_traces");
            // As with the first table, this only waits for any thread holding this database's
            // monitor.
            synchronized (db) {
            }
        }
        SessionDao sessionSource = cleaner.sessionSource;
        if (sessionSource != null) {
            // The session source is rolled back here, not closed as the launch cleanup does with
            // its DAO.
            sessionSource.rollback();
        }
    }

    public ExecutionTraceCleanupTask(TraceCleanup target) {
        this.target = target;
    }
}
