/*
 * Inserts a new session row built from a network request's session data and returns the matching
 * in-memory record, or null when no database manager is registered. The record's first field is
 * the row id produced by the insert, and fields the table does not receive here get starting
 * values.
 */
package app.session.store;

import android.content.ContentValues;
import app.database.DatabaseManager;
import app.database.SqlDatabase;
import app.function.ThrowingSupplier;
import app.service.ServiceLocator;
import app.session.NetworkRequest;
import app.session.model.SessionRecord;

public final class SessionInsertTask implements ThrowingSupplier {

    public final SessionStore store;
    public final NetworkRequest sessionData;

    public SessionInsertTask(SessionStore store, NetworkRequest sessionData) {
        this.store = store;
        this.sessionData = sessionData;
    }

    @Override
    public Object get() {
        DatabaseManager database = ServiceLocator.getDatabaseManager();
        if (database == null) return null;

        ContentValues values = new ContentValues();
        values.put("core_session_id", sessionData.getId());
        values.put("os", sessionData.getOs());
        values.put("uuid", sessionData.getUuid());
        values.put("app_version", sessionData.getAppVersion());
        values.put("started_at", sessionData.getStartTimestampMicros());

        SqlDatabase db = database.getDatabase();
        try {
            String rowId = String.valueOf(db.insert("apm_session_table", values));
            String id = sessionData.getId();
            String os = sessionData.getOs();
            // The empty-string default applies only to the returned record; the inserted row keeps
            // whatever app version the request had, null included.
            String appVersion = sessionData.getAppVersion() != null ? sessionData.getAppVersion() : "";
            String uuid = sessionData.getUuid();
            long startTimestampMicros = sessionData.getStartTimestampMicros();
            long startNanoTime = sessionData.getStartNanoTime();
            // Duration 0 and termination code -1 are record-only defaults, since neither column is
            // written by this insert; SessionUpdateTask can fill them in on the row later.
            return new SessionRecord(rowId, id, os, appVersion, uuid, 0L, startTimestampMicros, startNanoTime, -1);
        } finally {
            // Acquire and release the database lock.
            synchronized (db) {}
        }
    }
}
