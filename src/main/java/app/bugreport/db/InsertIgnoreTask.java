/*
 * Inserts one row into non_fatal_occurrence with SQLite's ignore conflict rule, so a row clashing
 * with a unique or primary key constraint is skipped instead of raising an error. run returns the
 * value from insertWithOnConflict, or -1 when the helper is not ready or the insert throws.
 */
package app.bugreport.db;

import logging.Logger;

import tasks.Observer;

public final class InsertIgnoreTask implements Observer
{
    public final BugsDatabase helper;
    public final String table;
    /**
     * With no null-column hack, the builder has to supply at least one non-null value for the
     * insert to name a column.
     */
    public final String nullColumnHack;
    public final ContentValuesBuilder values;
    
    public InsertIgnoreTask(final BugsDatabase helper, final ContentValuesBuilder values) {
        this.helper = helper;
        this.table = "non_fatal_occurrence";
        this.nullColumnHack = null;
        this.values = values;
    }
    
    @Override
    public final Object run() throws Exception {
        // prepare must run before isReady is asked; each failure path below sets -1 so run returns
        // a Long in every case.
        this.helper.prepare();
        Long value;
        try {
            if (this.helper.isReady()) {
                // 4 is SQLiteDatabase.CONFLICT_IGNORE
                value = this.helper.database.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 4);
            }
            else {
                this.helper.logError("DB insertion with on conflict failed");
                value = -1L;
            }
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB insertion with on conflict failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB insertion with on conflict failed due to: ").append(ex.getMessage()).toString());
            value = -1L;
        }
        catch (OutOfMemoryError outOfMemoryError) {
            Logger.error(new StringBuilder("DB insertion with on conflict failed: ").append(outOfMemoryError.getMessage()).toString(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB insertion with on conflict failed due to: ").append(outOfMemoryError.getMessage()).toString());
            value = -1L;
        }
        return value;
    }
}
