/*
 * Inserts one row into the caller's table with SQLite's replace conflict rule: a row that clashes
 * on a unique or primary key is deleted and the new row written in its place. run returns the
 * value from insertWithOnConflict, or -1 when the helper is not ready or the insert throws.
 */
package app.bugreport.db;

import logging.Logger;

import tasks.Observer;

public final class InsertReplaceTask implements Observer
{
    public final BugsDatabase helper;
    public final String table;
    public final String nullColumnHack;
    public final ContentValuesBuilder values;
    
    /**
     * Because toContentValues drops null entries, columns not given a non-null value take their
     * defaults in the new row rather than keeping the old row's values.
     */
    public InsertReplaceTask(final BugsDatabase helper, final String table, final ContentValuesBuilder values) {
        this.helper = helper;
        this.table = table;
        this.nullColumnHack = null;
        this.values = values;
    }
    
    @Override
    public final Object run() throws Exception {
        this.helper.prepare();
        Long value;
        try {
            if (this.helper.isReady()) {
                // 5 is SQLiteDatabase.CONFLICT_REPLACE
                value = this.helper.database.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 5);
            }
            else {
                this.helper.logError("DB insertion with on conflict replace failed");
                value = -1L;
            }
        }
        catch (Exception ex) {
            Logger.error(new StringBuilder("DB insertion with on conflict replace failed: ").append(ex.getMessage()).toString(), ex);
            this.helper.logError(new StringBuilder("DB insertion with on conflict replace failed due to: ").append(ex.getMessage()).toString());
            value = -1L;
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // OutOfMemoryError needs its own catch to reach the -1 result.
            Logger.error(new StringBuilder("DB insertion with on conflict replace failed: ").append(outOfMemoryError.getMessage()).toString(), outOfMemoryError);
            this.helper.logError(new StringBuilder("DB insertion with on conflict replace failed due to: ").append(outOfMemoryError.getMessage()).toString());
            value = -1L;
        }
        return value;
    }
}
