/*
 * Adds a production_usage column to session_table, then rebuilds anrs_table with an extra
 * long_message column. It creates a temporary table, copies the six existing columns into it,
 * drops the original and renames the copy into its place.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AnrsTableMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        String alterTypeColumnQuery = "Alter TABLE session_table ADD COLUMN production_usage TEXT";

        String createTempTable = "CREATE TABLE IF NOT EXISTS anrs_table_temp ( " + "anr_id TEXT, " + "anr_main_thread_data TEXT, " + "anr_rest_of_threads_data TEXT, " + "anr_upload_state INTEGER, " + "temporary_server_token TEXT, " + "state TEXT, " + "long_message TEXT DEFAULT \"\")";

        String copyDataQuery = "INSERT INTO anrs_table_temp(" + "anr_id," + "anr_main_thread_data," + "anr_rest_of_threads_data," + "anr_upload_state," + "temporary_server_token," + "state" + ") " + "SELECT " + "anr_id," + "anr_main_thread_data," + "anr_rest_of_threads_data," + "anr_upload_state," + "temporary_server_token," + "state " + "FROM anrs_table";

        String deleteTableQuery = "DROP TABLE IF EXISTS anrs_table";

        String renameTableQuery = "ALTER TABLE anrs_table_temp RENAME TO anrs_table";

        // Runs before the rebuild starts. SQLite rejects ADD COLUMN for an existing column, so on
        // a second run this throws before anrs_table is touched.
        sqLiteDatabase.execSQL(alterTypeColumnQuery);
        sqLiteDatabase.execSQL(createTempTable);
        // Must run before the drop. long_message is not copied, so each moved row gets the column
        // default.
        sqLiteDatabase.execSQL(copyDataQuery);
        sqLiteDatabase.execSQL(deleteTableQuery);
        sqLiteDatabase.execSQL(renameTableQuery);
    }
}
