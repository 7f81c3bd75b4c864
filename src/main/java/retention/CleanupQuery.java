/*
 * Stores a table name and its id and date column names, and reads each row's id and date into
 * CachedRecord objects. DisposalRunnable then checks the records by age and deletes the expired
 * ones.
 */
package retention;

import android.database.Cursor;

import database.DatabaseManager;
import database.SqlDatabase;

import java.util.ArrayList;

import app.support.AppLog;

/**
 * Reads the id and date columns of a table so that expired rows can be found.
 *
 * <p>Query errors are logged and yield the rows read so far.</p>
 */
public final class CleanupQuery extends QueryBuilder {
    public final QueryBuilder.Builder builder;
    public final String tableName;
    public final String idColumn;
    public final String dateColumn;

    public CleanupQuery(QueryBuilder.Builder builder, String tableName, String idColumn, String dateColumn) {
        this.builder = builder;
        this.tableName = tableName;
        this.idColumn = idColumn;
        this.dateColumn = dateColumn;
    }

    /**
     * Reads every row because no selection is passed, so the result grows with the table; deciding
     * which rows are expired is left to the caller.
     */
    public final ArrayList queryExpired() {
        String table = tableName;
        String idColumn2 = idColumn;
        String dateColumn2 = dateColumn;
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        String[] columns = {idColumn2, dateColumn2};
        ArrayList<CachedRecord> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Column indices are looked up once, before the loop, instead of once per row.
                int columnIndex = cursor.getColumnIndex(idColumn2);
                int columnIndex2 = cursor.getColumnIndex(dateColumn2);
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndex);
                    // Dates are read as long milliseconds, because DisposalRunnable subtracts them
                    // from System.currentTimeMillis; a value of 0 is skipped there.
                    long lastSeen = cursor.getLong(columnIndex2);
                    KeyValue keyValue = new KeyValue(idColumn2, string);
                    KeyValue keyValue2 = new KeyValue(dateColumn2, Long.valueOf(lastSeen));
                    arrayList.add(new CachedRecord(keyValue, keyValue2));
                }
            }
        } catch (Exception e) {
            // Only a fixed message is logged; the exception itself is neither logged nor rethrown.
            AppLog.error("DB query failed: ");
        } finally {
            // The cursor is closed whether or not the read succeeded.
            if (cursor != null) {
                cursor.close();
            }
            synchronized (database) {
            }
        }

        // Never null: an empty table or a failed query gives an empty list.
        return arrayList;
    }
}
