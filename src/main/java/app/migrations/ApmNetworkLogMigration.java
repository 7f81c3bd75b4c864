/*
 * Adds client_side_error_code (default 0) and grpc_method_name to both apm_network_log and
 * dangling_apm_network_log, so the two tables keep matching columns.
 */
package app.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class ApmNetworkLogMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        String alterTypeColumnQuery = "ALTER TABLE apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0";
        String alterTypeColumnQuery2 = "ALTER TABLE apm_network_log ADD COLUMN grpc_method_name TEXT";
        String alterDanglingErrorCodeQuery = "ALTER TABLE dangling_apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0";
        String alterDanglingGrpcMethodQuery = "ALTER TABLE dangling_apm_network_log ADD COLUMN grpc_method_name TEXT";

        // The four statements run in order with no error handling, so if one throws, the later
        // ones are skipped.
        sqLiteDatabase.execSQL(alterTypeColumnQuery);
        sqLiteDatabase.execSQL(alterTypeColumnQuery2);
        sqLiteDatabase.execSQL(alterDanglingErrorCodeQuery);
        sqLiteDatabase.execSQL(alterDanglingGrpcMethodQuery);
    }
}
