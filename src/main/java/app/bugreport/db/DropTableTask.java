/*
 * Drops bugs_table through the shared helper's database and reports no result, only logging when
 * the helper is not ready or the statement throws.
 */
package app.bugreport.db;

import logging.Logger;

public final class DropTableTask implements Runnable
{
    public final BugsDatabase helper;
    public final String sql;
    
    public DropTableTask(final BugsDatabase helper) {
        this.helper = helper;
        // IF EXISTS lets the task run again after the table is gone without raising an error.
        this.sql = "DROP TABLE IF EXISTS bugs_table";
    }
    
    @Override
    public final void run() {
        // The ready check comes after prepare, as in the other tasks; nothing runs against the
        // database when it fails.
        this.helper.prepare();
        try {
            if (this.helper.isReady()) {
                this.helper.database.execSQL(this.sql);
            }
            else {
                this.helper.logError("DB execution a sql failed");
            }
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB execution a sql failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB execution a sql failed due to: ").append(ex.getMessage()).toString());
        }
        catch (OutOfMemoryError outOfMemoryError) {
            Logger.error(new StringBuilder("DB execution a sql failed: ").append(outOfMemoryError.getMessage()).toString(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB execution a sql failed due to: ").append(outOfMemoryError.getMessage()).toString());
        }
    }
}
