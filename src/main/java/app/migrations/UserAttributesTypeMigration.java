/*
 * Adds an integer type column to user_attributes_table, so every existing row starts with type 0.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class UserAttributesTypeMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        String alterTypeColumnQuery = "ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0";
        sqLiteDatabase.execSQL(alterTypeColumnQuery);
    }
}
