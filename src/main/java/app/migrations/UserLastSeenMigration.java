/*
 * Adds an integer last_seen column to the user table, filling existing rows with 0.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class UserLastSeenMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        String alterTypeColumnQuery = "ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0";
        sqLiteDatabase.execSQL(alterTypeColumnQuery);
    }
}
