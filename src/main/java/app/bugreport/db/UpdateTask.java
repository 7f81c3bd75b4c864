/*
 * Updates rows of bugs_table whose id matches the single where argument, writing the columns
 * collected in a ContentValuesBuilder. run returns the number of rows changed, or -1 when the
 * helper is not ready or the update throws, including on OutOfMemoryError, which also goes to
 * AppLog.
 */
package app.bugreport.db;

import app.support.AppLog;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import tasks.Observer;

public final class UpdateTask implements Observer
{
    public final BugsDatabase helper;
    public final String table;
    public final ContentValuesBuilder values;
    public final String whereClause;
    public final List<QueryArg> whereArgs;
    
    public UpdateTask(final BugsDatabase helper, final ContentValuesBuilder values, final ArrayList<QueryArg> whereArgs) {
        this.helper = helper;
        this.table = "bugs_table";
        this.values = values;
        // One placeholder, so whereArgs should hold exactly one QueryArg; whether the id is
        // encrypted depends on that argument's plain flag and encryption state.
        this.whereClause = "id=? ";
        this.whereArgs = whereArgs;
    }
    
    @Override
    public final Object run() throws Exception {
        this.helper.prepare();
        Integer value;
        try {
            if (this.helper.isReady()) {
                // Columns put as null are dropped by toContentValues, so an update cannot set a
                // column to NULL through this task.
                value = this.helper.database.update(this.table, this.values.toContentValues(), this.whereClause, QueryArg.toStringArray(this.whereArgs));
            }
            else {
                this.helper.logError("DB update failed");
                value = -1;
            }
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB update failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB update failed due to: ").append(ex.getMessage()).toString());
            value = -1;
        }
        catch (OutOfMemoryError outOfMemoryError) {
            AppLog.log(new StringBuilder("DB update failed: ").append(outOfMemoryError.getMessage()).toString());
            Logger.error("DB update failed: " + outOfMemoryError.getMessage(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB update failed due to: ").append(outOfMemoryError.getMessage()).toString());
            value = -1;
        }
        return value;
    }
}
