/*
 * Rebuilds session records from rows of the session table read through a cursor, matching each
 * column by name so the query's column order does not matter.
 */
package app.session.store;

import android.database.Cursor;
import app.session.model.SessionRecord;
import apm.logging.ApmLogger;
import util2.SafeFetcher;

public final class SessionStore implements SessionDataSource {

    public final SafeFetcher fetcher;
    public final ApmLogger clock;

    public SessionStore(SafeFetcher fetcher, ApmLogger clock) {
        this.fetcher = fetcher;
        this.clock = clock;
    }

    /**
     * The cursor must already be positioned on a row; it is read in place and not advanced, so the
     * caller drives iteration and closing.
     */
    public static SessionRecord fromCursor(Cursor cursor) {
        int id = cursor.getColumnIndex("session_id");
        int sessionId = cursor.getColumnIndex("core_session_id");
        int os = cursor.getColumnIndex("os");
        int appVersion = cursor.getColumnIndex("app_version");
        int uuid = cursor.getColumnIndex("uuid");
        int duration = cursor.getColumnIndex("duration");
        int startTimestamp = cursor.getColumnIndex("started_at");
        int terminationCode = cursor.getColumnIndex("termination_code");
        int syncStatus = cursor.getColumnIndex("sync_status");

        cursor.getInt(syncStatus);
        // The start nano time is passed as 0 because the table stores none; only the wall-clock
        // start in microseconds survives a reload.
        return new SessionRecord(
                cursor.getString(id),
                cursor.getString(sessionId),
                cursor.getString(os),
                cursor.getString(appVersion),
                cursor.getString(uuid),
                cursor.getLong(duration),
                cursor.getLong(startTimestamp),
                0,
                cursor.getInt(terminationCode)
        );
    }
}
