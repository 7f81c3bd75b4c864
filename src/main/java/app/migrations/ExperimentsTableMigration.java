/*
 * Creates experiments_table with an auto-incrementing integer key and a text experiment column. IF
 * NOT EXISTS lets it run again without error.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class ExperimentsTableMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        String alterTableQuery = "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)";
        sqLiteDatabase.execSQL(alterTableQuery);
    }
}
