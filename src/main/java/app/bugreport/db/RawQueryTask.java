/*
 * Runs caller-supplied SQL with rawQuery, converting the arguments through QueryArg.toStringArray,
 * and returns the rows wrapped in a DecryptingCursor, or null when the helper is not ready or the
 * query throws.
 */
package app.bugreport.db;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import tasks.Observer;

public final class RawQueryTask implements Observer
{
    public final BugsDatabase helper;
    /**
     * Executed as given; each ? placeholder in it is bound in order to the converted args.
     */
    public final String sql;
    public final List<QueryArg> args;
    
    public RawQueryTask(final BugsDatabase helper, final String sql, final ArrayList<QueryArg> args) {
        this.helper = helper;
        this.sql = sql;
        this.args = args;
    }
    
    @Override
    public final Object run() throws Exception {
        this.helper.prepare();
        DecryptingCursor cursor = null;
        try {
            if (this.helper.isReady()) {
                // A null args list becomes an empty array, which suits SQL with no placeholders.
                cursor = new DecryptingCursor(this.helper.database.rawQuery(this.sql, QueryArg.toStringArray(this.args)));
            }
            else {
                this.helper.logError("DB raw query faile");
            }
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB raw query failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB raw query faile due to: ").append(ex.getMessage()).toString());
        }
        catch (OutOfMemoryError outOfMemoryError) {
            Logger.error(new StringBuilder("DB raw query failed: ").append(outOfMemoryError.getMessage()).toString(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB raw query faile due to: ").append(outOfMemoryError.getMessage()).toString());
        }
        // The open cursor belongs to the caller, who must close it.
        return cursor;
    }
}
