/*
 * Adds a threads_details text column to crashes_table.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;
import app.support.AppLog;

public final class CrashesThreadsMigration implements Migration {

    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        try {
            String alterTableQuery = "ALTER TABLE crashes_table ADD COLUMN threads_details TEXT";
            sqLiteDatabase.execSQL(alterTableQuery);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }

    }
}
