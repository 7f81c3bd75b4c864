/*
 * Checks whether the execution_traces table holds any row for one trace id and returns the answer
 * as a Boolean from get.
 */
package app.trace;

import android.database.Cursor;

import ho.Logger2;
import mp.SqlDatabase;
import app.function.ThrowingSupplier;

public final class TraceExistsQuery implements ThrowingSupplier {
    public TraceExistsQuery(final TraceStore store, final long traceId) {
        this.store = store;
        this.traceId = traceId;
    }

    @Override
    public Object get() {
        boolean result = false;
        // With no provider the query is skipped and false is returned.
        if (store.provider != null) {
            final String selection = "trace_id = ? ";
            final String[] selectionArgs = new String[] { String.valueOf(traceId) };
            final SqlDatabase db = store.provider.getDatabase();
            // Locking on the database object serializes this query with other code synchronizing
            // on the same instance.
            synchronized (db) {
                Cursor cursor = null;
                try {
                    cursor = db.query("execution_traces", null, selection, selectionArgs);
                    result = cursor != null && cursor.getCount() > 0;
                } catch (Exception e) {
                    store.logger.error("DB execution a sql failed: " + e.getMessage(), e);
                    Logger2.logError("DB execution a sql failed: " + e.getMessage(), e);
                } finally {
                    // Runs even after a failure; the cursor stays null if the query threw.
                    if (cursor != null) cursor.close();
                }
            }
        }

        return result;
    }

    public final TraceStore store;
    public final long traceId;
}
