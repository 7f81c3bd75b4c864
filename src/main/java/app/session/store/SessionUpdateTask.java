/*
 * Records how a session ended by writing its termination code and duration onto the session row
 * whose core session id matches, returning the result of the update, or 0 when no database manager
 * is registered.
 */
package app.session.store;

import android.content.ContentValues;
import app.database.DatabaseManager;
import app.database.SqlDatabase;
import app.function.ThrowingSupplier;
import app.service.ServiceLocator;

public final class SessionUpdateTask implements ThrowingSupplier {

    public final int terminationCode;
    public final long duration;
    public final String sessionId;

    public SessionUpdateTask(int terminationCode, long duration, String sessionId) {
        this.terminationCode = terminationCode;
        this.duration = duration;
        this.sessionId = sessionId;
    }

    @Override
    public Object get() {
        DatabaseManager database = ServiceLocator.getDatabaseManager();
        if (database == null) return 0;

        ContentValues values = new ContentValues();
        values.put("termination_code", terminationCode);
        values.put("duration", duration);

        SqlDatabase db = database.getDatabase();
        try {
            // Matches on core_session_id, the id taken from the network request at insert time,
            // not the row id; the value is bound as an argument rather than concatenated into the
            // clause.
            String whereClause = "core_session_id = ?";
            String[] whereArgs = {sessionId};
            return db.update("apm_session_table", values, whereClause, whereArgs);
        } finally {
            // Acquire and release the database lock.
            synchronized (db) {}
        }
    }
}
