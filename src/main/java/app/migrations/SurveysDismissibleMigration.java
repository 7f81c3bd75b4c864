/*
 * Adds an isDismissible column to surveys_table. Existing rows read as 1, because SQLite stores
 * BOOLEAN as a number.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class SurveysDismissibleMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        String alterTypeColumnQuery = "ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1";
        sqLiteDatabase.execSQL(alterTypeColumnQuery);
    }
}
