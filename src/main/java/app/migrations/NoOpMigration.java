package app.migrations;

import android.database.sqlite.SQLiteDatabase;

/**
 * Migration that leaves the database schema unchanged.
 */
public final class NoOpMigration implements Migration {
    /**
     * Lets a version step exist without schema work; safe to repeat.
     */
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        // nothing to do
    }
}
