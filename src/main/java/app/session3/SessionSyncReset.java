package app.session3;

import android.content.ContentValues;

import database.DatabaseManager;
import database.SqlDatabase;

/**
 * Moves every session whose sync status is 0 to sync status 1.
 */
public final class SessionSyncReset{
	/**
	 * All changes go through one transaction, and any exception from update reaches the caller
	 * after endTransaction has run.
	 */
	public static void resetSyncStatus() {
		SqlDatabase database = DatabaseManager.getInstance().getDatabase();
		ContentValues values = new ContentValues();
		values.put("sync_status", Integer.valueOf(1));
		try {
			database.beginTransaction();
			String whereClause = "sync_status = ? ";
			String[] selectionArgs = new String[]{String.valueOf(0)};
			database.update("session_table", values, whereClause, selectionArgs);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			// waits for any thread holding the database lock
			synchronized (database) {}
		}
	}
}
