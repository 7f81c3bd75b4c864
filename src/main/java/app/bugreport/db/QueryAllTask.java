/*
 * Reads every row of bugs_table with no filter, grouping, ordering or limit, and returns the
 * result wrapped in a DecryptingCursor. run returns null when the helper is not ready or the query
 * throws, so callers must check for null and close any cursor they get.
 */
package app.bugreport.db;

import app.support.AppLog;

import logging.Logger;

import java.util.List;

import tasks.Observer;

public final class QueryAllTask implements Observer
{
    public final BugsDatabase helper;
    public final String table;
    public final String[] columns;
    public final String selection;
    public final List<QueryArg> selectionArgs;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    public final String limit;
    
    public QueryAllTask(final BugsDatabase helper) {
        this.helper = helper;
        this.table = "bugs_table";
        // Null columns selects all columns.
        this.columns = null;
        this.selection = null;
        // With no selection arguments, QueryArg.toStringArray yields an empty array.
        this.selectionArgs = null;
        this.groupBy = null;
        this.having = null;
        this.orderBy = null;
        this.limit = null;
    }
    
    @Override
    public final Object run() throws Exception {
        this.helper.prepare();
        try {
            if (this.helper.isReady()) {
                // The cursor is returned open; ownership passes to the caller.
                return new DecryptingCursor(this.helper.database.query(this.table, this.columns, this.selection, QueryArg.toStringArray(this.selectionArgs), this.groupBy, this.having, this.orderBy, this.limit));
            }
            this.helper.logError("DB query failed");
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB query failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB query failed due to: ").append(ex.getMessage()).toString());
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // Only the OutOfMemoryError path also writes to AppLog.
            AppLog.log(new StringBuilder("DB query failed: ").append(outOfMemoryError.getMessage()).toString());
            Logger.error("DB query failed: " + outOfMemoryError.getMessage(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB query failed due to: ").append(outOfMemoryError.getMessage()).toString());
        }
        return null;
    }
}
