/*
 * Holds the Room database and the table names a change stream watches; ObserverUnregisterTask
 * reads the database's invalidation tracker from it.
 */
package app.callbacks;

import androidx.room.RoomDatabase;

public final class TableObservableSource implements rx.FlowOnSubscribe<Object> {
    public final String[] tableNames;
    public final RoomDatabase database;

    public TableObservableSource(RoomDatabase roomDatabase, String[] strArr) {
        this.tableNames = strArr;
        this.database = roomDatabase;
    }
}
