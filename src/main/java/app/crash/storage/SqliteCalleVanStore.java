/*
 * Stores CalleVan crash records as rows of the SQLite table ndk_crashes_table, with updates and
 * per-session deletes matched on session_id. Every method except getStateFiles fetches the
 * DatabaseManager singleton inside a DatabaseLock.class block, then opens the database and runs
 * one query, insert, update or delete outside that block. Failures never propagate to callers:
 * they are logged through AppLog, and most are also reported via Logger2. On failure, readers
 * return whatever list they had built and saveCrash returns false. Rows written by saveCrash get
 * sync_state and temp_server_token only when updateCrash rewrites them.
 */
package app.crash.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.library.d_2;

import app.support.AppLog;

import diagnostics.Logger2;

import java.util.ArrayList;

import database.DatabaseManager;
import database.SqlDatabase;

import crashstore.DatabaseLock;

import crashmodel.CalleVan;

public final class SqliteCalleVanStore implements CalleVanStore {

    /**
     * Passing null as the where clause and its arguments removes every row in the table, whatever
     * its sync_state.
     */
    @Override
    public void deleteAllCrashes() {
        try {
            AppLog.verbose("Clearing NDK crashes");
            DatabaseManager databaseManager;
            // Only the singleton lookup is held under the lock; the delete below runs after the
            // lock is released.
            synchronized (DatabaseLock.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            databaseManager.openDatabase().delete("ndk_crashes_table", null, null);
        } catch (Exception e) {
            AppLog.error(e.toString());
            Logger2.reportError("Error while deleting all NDK crashes: " + e.getMessage(), e);
        }
    }

    /**
     * The subquery lists rowids newest first, and in SQLite LIMIT -1 means no upper bound, so
     * OFFSET 100 skips the 100 highest rowids and selects all the rest for deletion. For example,
     * with rowids 1 to 130, rowids 1 to 30 are deleted; with 100 rows or fewer, nothing is.
     */
    @Override
    public void trimOldCrashes() {
        try {
            DatabaseManager databaseManager;
            synchronized (DatabaseLock.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            // Keeps only the 100 most recent rows
            databaseManager.openDatabase().delete("ndk_crashes_table", "rowid IN (SELECT rowid FROM ndk_crashes_table ORDER BY rowid DESC LIMIT ? OFFSET ?)", new String[]{"-1", String.valueOf(100)});
        } catch (Exception e) {
            AppLog.error(e.toString());
            Logger2.reportError("Error while triming NDK crashes: " + e.getMessage(), e);
        }
    }

    @Override
    public ArrayList<String> getStateFiles() {
        ArrayList<String> stateFilesPaths = new ArrayList<>();
        // When d_2.c is null, no query is made and an empty list is returned.
        if (d_2.c != null) {
            Cursor cursor = null;
            try {
                cursor = DatabaseManager.getInstance().openDatabase().query("ndk_crashes_table", new String[]{"state_file"}, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // A row whose state_file is NULL adds a null entry to the list.
                        stateFilesPaths.add(cursor.getString(cursor.getColumnIndex("state_file")));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Query errors are only logged at warn level, not reported, and the paths
                // collected before the failure are still returned.
                AppLog.warn(e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return stateFilesPaths;
    }

    @Override
    public ArrayList<CalleVan> getAllCrashes() {
        ArrayList<CalleVan> ndkCrashes = new ArrayList<>();
        try {
            DatabaseManager databaseManager;
            synchronized (DatabaseLock.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SqlDatabase database = databaseManager.openDatabase();
            Cursor cursor = null;
            try {
                // A null projection selects all columns, but only session_id, crash_stack_trace
                // and state_file are copied. sync_state and temp_server_token therefore stay as
                // new CalleVan() left them.
                cursor = database.query("ndk_crashes_table", null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        CalleVan calleVan = new CalleVan();
                        calleVan.sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
                        calleVan.crashStackTrace = cursor.getString(cursor.getColumnIndex("crash_stack_trace"));
                        calleVan.stateFile = cursor.getString(cursor.getColumnIndex("state_file"));
                        ndkCrashes.add(calleVan);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // A failure during iteration is logged but not reported, and the crashes read so
                // far are still returned.
                AppLog.error("DB operation failed");
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        AppLog.error("Cursor not closed");
                    }
                }
            }
        } catch (Exception e) {
            AppLog.error(e.toString());
            Logger2.reportError("Error while getting all NDK crashes: " + e.getMessage(), e);
        }
        return ndkCrashes;
    }

    @Override
    public void updateCrash(CalleVan calleVan) {
        try {
            // session_id is not among the values, so it serves only as the lookup key; if no row
            // matches, the table is left unchanged and no error is raised.
            ContentValues contentValues = new ContentValues();
            contentValues.put("crash_stack_trace", calleVan.crashStackTrace);
            contentValues.put("state_file", calleVan.stateFile);
            contentValues.put("sync_state", Integer.valueOf(calleVan.syncState));
            contentValues.put("temp_server_token", calleVan.tempServerToken);
            DatabaseManager databaseManager;
            synchronized (DatabaseLock.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            databaseManager.openDatabase().update("ndk_crashes_table", contentValues, "session_id = ?", new String[]{calleVan.sessionId});
        } catch (Exception e) {
            AppLog.error(e.toString());
            Logger2.reportError("error while updating NDK crash: " + e.getMessage(), e);
        }
    }

    @Override
    public boolean saveCrash(CalleVan calleVan) {
        try {
            DatabaseManager databaseManager;
            synchronized (DatabaseLock.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SqlDatabase database = databaseManager.openDatabase();
            ContentValues contentValues = new ContentValues();
            // Only three columns are written here; sync_state and temp_server_token are set only
            // by a later updateCrash.
            contentValues.put("session_id", calleVan.sessionId);
            contentValues.put("crash_stack_trace", calleVan.crashStackTrace);
            contentValues.put("state_file", calleVan.stateFile);
            // insert yields -1 on failure, so any other row id counts as success.
            return database.insert("ndk_crashes_table", contentValues) != -1;
        } catch (Exception e) {
            AppLog.error(e.toString());
            Logger2.reportError("Error while saving NDK crash: " + e.getMessage(), e);
            return false;
        }
    }

    @Override
    public void deleteCrashesInSession(String sessionId) {
        try {
            DatabaseManager databaseManager;
            synchronized (DatabaseLock.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            // Removes every row whose session_id equals the argument; an id with no rows deletes
            // nothing.
            databaseManager.openDatabase().delete("ndk_crashes_table", "session_id = ?", new String[]{sessionId});
        } catch (Exception e) {
            AppLog.error(e.toString());
            Logger2.reportError("error while deleting all NDK crashes in session: " + e.getMessage(), e);
        }
    }
}
