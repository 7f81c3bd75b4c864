/*
 * Converts between FuOfflineData objects and FUOFFLINEDATA rows for greenDAO's AbstractDao. The
 * column order is fixed by the Properties ordinals and must match the CREATE TABLE text, the
 * 1-based bind indexes in both bindValues overloads, and the offset arithmetic in the readers. A
 * null pk on insert lets SQLite choose the id, and updateKeyAfterInsert stores that id back into
 * the entity. SQL NULL and null fields map to each other in both directions.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FuOfflineData rows to FUOFFLINEDATA: JSON payloads of a given type waiting for sync.
 */
public class FuOfflineDataDao extends AbstractDao<FuOfflineData, Long> {

    public static final String TABLENAME = "FUOFFLINEDATA";

    /**
     * Properties of entity FuOfflineData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; Type, Data and Date follow at 1, 2 and 3, and these
         * numbers are what the cursor offsets below add.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property Date = new Property(3, Long.class, "date", false, "DATE");
    }

    public FuOfflineDataDao(DaoConfig config) {
        super(config);
    }

    public FuOfflineDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Builds either CREATE TABLE or CREATE TABLE IF NOT EXISTS depending on the flag; without
        // the flag, a second call on the same database throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUOFFLINEDATA\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"TYPE\" TEXT," + // 1: type
                "\"DATA\" TEXT," + // 2: data
                "\"DATE\" INTEGER);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUOFFLINEDATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FuOfflineData entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's value in any column whose field is null here.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        // Skipping a null pk leaves parameter 1 as NULL, which SQLite turns into a fresh row id on
        // insert.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String data = entity.getData();
        if (data != null) {
            // The data string is bound whole at index 3, and a null data field leaves the DATA
            // column NULL.
            stmt.bindString(3, data);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FuOfflineData entity) {
        // This has the same bindings as the DatabaseStatement version, for the Android
        // SQLiteStatement type.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FuOfflineData readEntity(Cursor cursor, int offset) {
        // Columns are taken at offset + 0 through offset + 3; with offset 2 that is pk from 2,
        // type from 3, data from 4 and date from 5.
        FuOfflineData entity = new FuOfflineData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuOfflineData entity, int offset) {
        // Refreshes an existing object from the cursor, replacing pk as well as the other fields.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FuOfflineData entity, long rowId) {
        // Writes the row id of the insert into pk, so the caller's object now carries its key.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FuOfflineData entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuOfflineData entity) {
        // Dereferences entity, so a null argument is not allowed here.
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true enables updates through AbstractDao.
        return true;
    }

}
