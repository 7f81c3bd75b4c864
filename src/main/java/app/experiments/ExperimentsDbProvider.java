/*
 * Reads every row of experiments_table through the shared DatabaseManager and returns the values
 * of its experiment column as a list of strings, as the ExperimentsProvider implementation. The
 * database manager is fetched while holding the ExperimentsCache class lock. Any exception or
 * OutOfMemoryError during the read is logged to both loggers and turned into a null result.
 */
package app.experiments;

import android.database.Cursor;

import app.support.AppLog;

import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;

import app.database.DatabaseManager;
import app.database.SqlDatabase;

import app.experiments.cache.ExperimentsCache;

public final class ExperimentsDbProvider implements ExperimentsProvider {
    @Override
    public final ArrayList getExperiments() {
        HashMap entries = ExperimentsCache.entries;
        DatabaseManager manager;
        synchronized (ExperimentsCache.class) {
            manager = DatabaseManager.getInstance();
        }
        SqlDatabase db = manager.getDatabase();
        Cursor experimentsCursor = null;
        try {
            // No selection is given, so all rows are read; a null cursor is treated as a failure
            // and yields null rather than an empty list.
            experimentsCursor = db.query("experiments_table", null, null, null);
            if (experimentsCursor == null) {
                // an empty synchronized block waits until no other thread holds the database
                synchronized (db) {
                }
                return null;
            }

            ArrayList<String> experiments = new ArrayList<>();

            // moveToFirst returns false on an empty table, which gives an empty list rather than
            // null; the do-while reads the first row before advancing.
            if (experimentsCursor.moveToFirst()) {
                do {
                    experiments.add(experimentsCursor.getString(experimentsCursor.getColumnIndex("experiment")));
                } while (experimentsCursor.moveToNext());
            }

            experimentsCursor.close();
            synchronized (db) {
            }
            return experiments;
        } catch (Exception | OutOfMemoryError e) {
            AppLog.warn("Error while getting experiments: " + e.getMessage());
            Logger2.error("Error while getting experiments: " + e.getMessage(), e);
            return null;
        } finally {
            if (experimentsCursor != null) {
                experimentsCursor.close();
            }
        }
    }
}
