/*
 * Trims two log tables in turn. It first keeps the newest 100 network_logs rows under the LogLock
 * class lock and recreates that table empty if the disk fills during the trim. It then calls
 * b_2.c() and deletes all but the newest 1000 instabug_logs rows inside a transaction. Failures in
 * that second step are logged and not rethrown.
 */
package app.sdk.tasks;

import android.database.sqlite.SQLiteFullException;

import app.support.AppLog;

import com.instabug.library.logging.InstabugLog;
import com.instabug.library.logging.b_2;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import networklog.LogLock;

import provider.DatabaseProvider;

import reporting.Logger2;

import sqlite.DatabaseManager;
import sqlite.SqlDatabase;

public final class LogTrimmer implements Runnable {
    @Override
    public final void run() {
        synchronized (LogLock.class) {
            AppLog.debug("trim");
            SqlDatabase database = DatabaseProvider.getDatabase();
            // A null database skips only the network log trim, and the SDK log trim below still
            // runs.
            if (database != null) {
                try {
                    try {
                        // With 100 rows or fewer nothing is deleted; with 150 rows, LIMIT -1
                        // OFFSET 100 selects the 50 oldest dates and those rows are removed.
                        if (database.countRows("network_logs") > 100) {
                            database.execSQL("DELETE FROM network_logs WHERE date IN (SELECT date FROM network_logs ORDER BY date DESC LIMIT -1 OFFSET 100)");
                        }
                    } catch (SQLiteFullException exception) {
                        // On a full disk the table is dropped and recreated with the same columns,
                        // so every stored network log is lost.
                        database.execSQL("DROP TABLE IF EXISTS network_logs");
                        database.execSQL("CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER )");
                        AppLog.error(exception.getMessage());
                    }
                } finally {
                    // takes and releases the database monitor once the trim is done
                    synchronized (database) {
                    }
                }
            }
        }
        PublishSubject<List<InstabugLog.a_2>> subject = b_2.a;
        AppLog.debug("trim");
        b_2.c();
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        // The transaction is marked successful only after the delete completes, so endTransaction
        // in finally commits on success and rolls back on an exception.
        database.beginTransaction();
        try {
            // The subquery keeps the 1000 most recent log_date values; for example, 1200 rows are
            // cut to their newest 1000.
            database.execSQL("DELETE FROM instabug_logs WHERE log_date NOT IN ( SELECT log_date FROM instabug_logs WHERE log_date ORDER BY log_date DESC LIMIT 1000 )");
            database.setTransactionSuccessful();
        } catch (Exception exception) {
            // AppLog receives the message only when it is non-null, while Logger2 always gets it
            // together with the exception.
            if (exception.getMessage() != null) {
                AppLog.error(exception.getMessage());
            }
            String message = exception.getMessage();
            Logger2.error("Couldn't trim SDK logs due to: " + message, exception);
        } finally {
            database.endTransaction();
            synchronized (database) {
            }
        }
    }
}
