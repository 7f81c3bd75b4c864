/*
 * Drops bugs_table when it is empty or cannot be read, and keeps it while it still has rows. A
 * null database is left alone.
 */
package app.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class BugsTableMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase != null) {
            try (Cursor cursor = sqLiteDatabase.query(
                    "bugs_table",
                    null, null, null,
                    null, null, null
            )) {
                // drop the table when it holds no rows
                if (cursor == null || cursor.getCount() <= 0) {
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS bugs_table");
                }
            } catch (Exception e) {
                // Any failure while querying, such as a missing table, also leads to a drop. IF
                // EXISTS keeps this from failing when no table exists.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS bugs_table");
            }
        }
    }
}
