/*
 * Contract for applying one schema change to an open SQLiteDatabase.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;

@FunctionalInterface
public interface Migration {
    void migrate(SQLiteDatabase sqLiteDatabase);
}
