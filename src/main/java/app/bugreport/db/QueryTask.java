/*
 * Runs a filtered query on a caller-chosen table and columns and returns the rows through a
 * DecryptingCursor, so values come back decrypted when read. Selection arguments go through
 * QueryArg.toStringArray; grouping, having and ordering are always null. run returns null when the
 * helper is not ready or the query throws, and otherwise an open cursor that the caller must
 * close.
 */
package app.bugreport.db;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import tasks.Observer;

public final class QueryTask implements Observer
{
    public final BugsDatabase helper;
    public final String table;
    public final String[] columns;
    public final String selection;
    public final List<QueryArg> selectionArgs;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    
    public QueryTask(final BugsDatabase helper, final String table, final String[] columns, final String selection, final ArrayList<QueryArg> selectionArgs) {
        this.helper = helper;
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = null;
        this.having = null;
        this.orderBy = null;
    }
    
    @Override
    public final Object run() throws Exception {
        this.helper.prepare();
        // Stays null on every failure path, which is how callers learn the query did not run.
        DecryptingCursor cursor = null;
        try {
            if (this.helper.isReady()) {
                // Null columns returns all columns and a null selection returns all rows.
                cursor = new DecryptingCursor(this.helper.database.query(this.table, this.columns, this.selection, QueryArg.toStringArray(this.selectionArgs), this.groupBy, this.having, this.orderBy));
            }
            else {
                this.helper.logError("DB query faile");
            }
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB query failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB query faile due to: ").append(ex.getMessage()).toString());
        }
        catch (OutOfMemoryError outOfMemoryError) {
            Logger.error(new StringBuilder("DB query failed: ").append(outOfMemoryError.getMessage()).toString(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB query faile due to: ").append(outOfMemoryError.getMessage()).toString());
        }
        return cursor;
    }
}
