/*
 * Deletes rows from a caller-chosen table that match a where clause, with its arguments converted
 * by QueryArg.toStringArray. run returns the number of rows deleted, or 0 when the helper is not
 * ready or the delete throws.
 */
package app.bugreport.db;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import tasks.Observer;

public final class DeleteTask implements Observer
{
    public final BugsDatabase helper;
    public final String table;
    public final String whereClause;
    public final List<QueryArg> whereArgs;
    
    public DeleteTask(final BugsDatabase helper, final String table, final String whereClause, final ArrayList<QueryArg> whereArgs) {
        this.helper = helper;
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }
    
    @Override
    public final Object run() throws Exception {
        // prepare is called before isReady is checked; a helper that is not ready only gets an
        // error logged and no delete is attempted.
        this.helper.prepare();
        try {
            if (this.helper.isReady()) {
                return this.helper.database.delete(this.table, this.whereClause, QueryArg.toStringArray(this.whereArgs));
            }
            this.helper.logError("DB deletion failed");
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB deletion failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB deletion failed due to: ").append(ex.getMessage()).toString());
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // OutOfMemoryError is not an Exception, so it needs its own catch to keep run
            // returning 0 instead of propagating.
            Logger.error(new StringBuilder("DB deletion failed: ").append(outOfMemoryError.getMessage()).toString(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB deletion failed due to: ").append(outOfMemoryError.getMessage()).toString());
        }
        return 0;
    }
}
