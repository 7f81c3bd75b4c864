/*
 * Stores one session as a row. It maps the entity to column values and tries an insert; if that
 * fails, it updates the row with the same session_id, all inside one transaction, and then signals
 * completion.
 */
package app.session3;

import android.content.ContentValues;

import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;

import database.DatabaseManager;
import database.SqlDatabase;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import tasks.CompletionCallback;
import tasks.Task;

@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC, makeFinal = true)
public final class SessionInsertTask implements Task {
    SessionLocalEntity entity;

    @Override
    public void execute(CompletionCallback callback) {
        ContentValues values = SessionMapper.toContentValues(entity);
        SqlDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.beginTransaction();
            long returnedId = database.insert("session_table", values);
            // A return of -1 is treated as a failed insert, and the existing row matching the
            // entity's id is updated with the same values instead.
            if (returnedId == -1) {
                database.update("session_table", values, "session_id = ? ",
                        new String[]{ String.valueOf(entity.getId()) });
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // waits for any thread holding the database lock
            synchronized (database) {}
        }
        // Reached only when the try block completes; an exception propagates after the finally
        // block and skips the callback.
        callback.onComplete();
    }
}
