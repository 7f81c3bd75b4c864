/*
 * Rewrites the uuid column inside a transaction, then signals completion.
 */
package app.session3;

import android.content.ContentValues;

import database.DatabaseManager;
import database.SqlDatabase;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import tasks.CompletionCallback;
import tasks.Task;

@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC, makeFinal = true)
public final class SessionUuidUpdateTask implements Task {
    String uuid;

    String sessionId;

    @Override
    public void execute(CompletionCallback callback) {
        SqlDatabase database = DatabaseManager.getInstance().getDatabase();
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        // Rows are matched where the current uuid equals sessionId, and every match gets the new
        // uuid; with no match the table is left unchanged.
        String whereClause = "uuid = ? ";
        String[] whereArgs = new String[] { sessionId };
        try {
            database.beginTransaction();
            database.update("session_table", values, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // waits for any thread holding the database lock
            synchronized (database) {}
        }
        // An exception from the update propagates after the finally block and skips this call.
        callback.onComplete();
    }
}
