/*
 * Runnable that finds the current session's unfinished execution traces and closes them out. It
 * loads the session's rows from execution_traces through the owner's TraceStore. For each trace
 * still open, it computes the time elapsed since the trace started. Holding a lock on the owning
 * TraceCleaner, it ends the trace in the TraceStore if a TraceExistsQuery finds it there, and
 * otherwise hands it to the cleaner's traceRepo.
 */
package app.tracing;

import android.database.Cursor;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.di.ServiceLocator;
import logging.Logger2;
import app.model.ExecutionTrace;
import app.model.SessionRecord;
import app.session2.SessionController;
import app.trace.TraceExistsQuery;
import app.trace.TraceStore;

import java.util.ArrayList;

public final class SessionTraceTask implements Runnable {
  public final TraceCleaner owner;

  public SessionTraceTask(
      TraceCleaner owner) {
    super();

    this.owner = owner;
  }

  @Override
  public final void run() {
    SessionRecord currentSession = ((SessionController) ServiceLocator.getSessionController()).getCurrentSession();
    // With no current session there is no session id to query by, so the task does nothing.
    if (currentSession != null) {
      TraceCleaner this0 = this.owner;
      String sessionId = currentSession.id;
      TraceStore traceStore = (TraceStore) this0.store;
      DatabaseManager databaseManager = traceStore.databaseManager;
      // Stays null when there is no database manager or the query throws, and the loop below is
      // then skipped.
      ArrayList<ExecutionTrace> traces = null;
      if (databaseManager != null) {
        SqlDatabase database = databaseManager.openDatabase();
        String[] selectionArgs = {sessionId};
        Cursor cursor = null;
        try {
          cursor = database.query("execution_traces", null, "session_id = ?", selectionArgs);
          traces = traceStore.readTraces(database, cursor);
          synchronized (database) {
          }
        } catch (Exception e) {
          // The failure is written to both loggers and swallowed, and the cursor is still closed
          // in finally.
          traceStore.logger.logMessage("DB execution a sql failed: " + e.getMessage(), e);
          Logger2.logError("DB execution a sql failed: " + e.getMessage(), e);
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
      }
      if (traces != null) {
        for (ExecutionTrace executionTrace : traces) {
          // Only traces that never ended have a duration of -1
          if (executionTrace.duration == -1L) {
            TraceCleaner traceCleaner = this.owner;
            long traceId = executionTrace.id;
            // Example: a trace started at 1000 ms, checked at 4500 ms, gets a duration of 3500 ms.
            long duration = System.currentTimeMillis() - executionTrace.startTime;
            synchronized (traceCleaner) {
              TraceStore tracer = (TraceStore) traceCleaner.store;
              // Boolean.FALSE is passed to execute with the query; when the result is false the
              // trace goes to traceRepo instead of being ended in the store.
              if (tracer.executor.execute(new TraceExistsQuery(tracer, traceId), Boolean.FALSE).booleanValue()) {
                TraceStore store = (TraceStore) traceCleaner.store;
                // The session is read again inside the lock because it may have ended since run
                // began.
                boolean noSession = ((SessionController) traceCleaner.logger).getCurrentSession() == null;
                store.endTrace(traceId, duration, noSession);
              } else {
                traceCleaner.traceRepo.a(traceId, duration, ((SessionController) traceCleaner.logger).getCurrentSession() == null);
              }
            }
          }
        }
      }
    }
  }
}
