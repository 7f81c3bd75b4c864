/*
 * Empties seven tables of the shared SQL database while holding the DatabaseManager class lock,
 * then deletes from bugs_table through the separate bugs database.
 */
package app.sdk.tasks;

import app.bugreport.db.BugsDatabase;

import sqlite.DatabaseManager;
import sqlite.SqlDatabase;

public final class DatabaseCleaner implements Runnable {
    @Override
    public final void run() {
        // Locking on DatabaseManager.class keeps the seven deletes from interleaving with other
        // code that synchronizes on the same class.
        synchronized (DatabaseManager.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            database.execSQL("DELETE FROM network_logs");
            database.execSQL("DELETE FROM instabug_logs");
            database.execSQL("DELETE FROM sdk_event");
            database.execSQL("DELETE FROM sdk_api");
            database.execSQL("DELETE FROM attachments");
            database.execSQL("DELETE FROM crashes_table");
            database.execSQL("DELETE FROM experiments_table");
        }
        // This runs after the lock is released, with no where clause or arguments.
        BugsDatabase.getInstance().delete("bugs_table", null, null);
    }
}
