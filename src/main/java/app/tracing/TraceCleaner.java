/*
 * Removes execution traces that an earlier run left unfinished, marked by a duration of -1. It
 * clears them from two tables: execution_traces through the TraceStore and
 * dangling_execution_traces through traceRepo. For each table it first reads those rows and logs a
 * warning for every named trace, then deletes them. The constructor takes its collaborators from
 * ServiceLocator, and SessionTraceTask reads store, traceRepo and logger from this object and
 * synchronizes on it.
 */
package app.tracing;

import android.database.Cursor;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.di.ServiceLocator;
import logging.Logger2;
import app.model.ExecutionTrace;
import app.session.store.SessionDao;
import app.session2.ErrorReporter;
import app.trace.TraceMarker;
import app.trace.TraceStore;

import apm.logging.ApmLogger;

import com.facebook.imageutils.b_2;

import java.util.ArrayList;

public final class TraceCleaner implements TraceCleanup {
  public TraceMarker store;
  public b_2 traceRepo;
  public ErrorReporter logger;
  public SessionDao sessionSource;

  public TraceCleaner() {
    TraceStore traceStore;
    // Locking on the ServiceLocator class stops two threads from each creating a TraceStore, so
    // all cleaners share one lazily built instance.
    synchronized (ServiceLocator.class) {
      if (ServiceLocator.traceStore == null) {
        ServiceLocator.traceStore = new TraceStore();
      }
      traceStore = ServiceLocator.traceStore;
    }
    this.store = traceStore;
    this.traceRepo = ServiceLocator.getDanglingTraceStore();
    ServiceLocator.initTraceStorage();
    this.logger = ServiceLocator.getSessionController();
    this.sessionSource = ServiceLocator.getSessionDao();
    ServiceLocator.initSessionStorage();
  }

  @Override
  public final void clearUnfinished() {
    TraceStore traceStore = (TraceStore) this.store;
    DatabaseManager databaseManager = traceStore.databaseManager;
    // Without a database manager the execution_traces step is skipped, but the dangling table is
    // still handled below.
    if (databaseManager != null) {
      Cursor cursor = null;
      ArrayList<ExecutionTrace> traces = null;
      SqlDatabase database = databaseManager.openDatabase();
      try {
        cursor = database.rawQuery("select * from execution_traces where duration = -1");
        traces = traceStore.readTraces(database, cursor);
        synchronized (database) {
        }
      } catch (Exception e) {
        traceStore.logger.logMessage("DB execution a sql failed: " + e.getMessage(), e);
        Logger2.logError("DB execution a sql failed: " + e.getMessage(), e);
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      if (traces != null) {
        for (ExecutionTrace trace : traces) {
          String name = trace.name;
          if (name != null) {
            // The placeholder is filled with String.replace, not a format call; a trace named
            // upload produces: Execution trace "upload" wasn't saved because it didn't end last
            // session.
            traceStore.logger.logWarning("Execution trace \"$s\" wasn't saved because it didn't end last session."
                .replace("$s", name));
          }
        }
      }
      // The delete runs even when the read above threw, so the open rows are removed whether or
      // not their warnings were logged.
      SqlDatabase cleanupDatabase = traceStore.databaseManager.openDatabase();
      cleanupDatabase.execSQL("delete from execution_traces where duration = -1");
      synchronized (cleanupDatabase) {
      }
    }

    // Dangling execution traces
    b_2 repo = this.traceRepo;
    // Skipped when repo.a is null; otherwise the same read, warn and delete sequence runs on
    // dangling_execution_traces.
    if ((DatabaseManager) repo.a != null) {
      ArrayList<ExecutionTrace> danglingTraces = repo.b("select * from dangling_execution_traces where duration = -1");
      // A null list only skips the warnings; the delete below still runs.
      if (danglingTraces != null) {
        for (ExecutionTrace trace : danglingTraces) {
          String name = trace.name;
          if (name != null) {
            ((ApmLogger) repo.b)
                .logWarning("Execution trace \"$s\" wasn't saved because it didn't end last session."
                .replace("$s", name));
          }
        }
      }

      SqlDatabase danglingDatabase = ((DatabaseManager) repo.a).openDatabase();
      danglingDatabase.execSQL("delete from dangling_execution_traces where duration = -1");
      synchronized (danglingDatabase) {
      }
    }
  }

}
