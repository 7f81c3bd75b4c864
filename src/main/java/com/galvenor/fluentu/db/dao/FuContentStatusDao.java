/*
 * Maps FuContentStatus objects to the five-column FUCONTENTSTATUS table for greenDAO's
 * AbstractDao. bindValues writes pk and the four Integer fields to statement slots 1 to 5 in
 * createTable's column order. readEntity reads them back from cursor columns offset to offset+4,
 * so all three must change together when a column is added. After an insert the row id is copied
 * into the entity's pk.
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
 * DAO for table "FUCONTENTSTATUS".
 */
public class FuContentStatusDao extends AbstractDao<FuContentStatus, Long> {

    public static final String TABLENAME = "FUCONTENTSTATUS";

    /**
     * Properties of entity FuContentStatus.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n in readEntity and bind slot n+1 in bindValues; only
         * Pk carries the primary-key flag.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property IsWatched = new Property(1, Integer.class, "isWatched", false, "IS_WATCHED");
        public final static Property WatchCount = new Property(2, Integer.class, "watchCount", false, "WATCH_COUNT");
        public final static Property PrevStrength = new Property(3, Integer.class, "prevStrength", false, "PREV_STRENGTH");
        public final static Property WatchStatus = new Property(4, Integer.class, "watchStatus", false, "WATCH_STATUS");
    }


    public FuContentStatusDao(DaoConfig config) {
        super(config);
    }
    
    public FuContentStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists;
        // IF NOT EXISTS turns a repeat call into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the SQLite row id: a bound pk
        // is used as given, and a missing one normally gets one more than the largest row id in
        // the table.
        db.execSQL("CREATE TABLE " + constraint + "\"FUCONTENTSTATUS\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"IS_WATCHED\" INTEGER," + // 1: isWatched
                "\"WATCH_COUNT\" INTEGER," + // 2: watchCount
                "\"PREV_STRENGTH\" INTEGER," + // 3: prevStrength
                "\"WATCH_STATUS\" INTEGER);"); // 4: watchStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCONTENTSTATUS\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuContentStatus entity) {
        // Resets all five slots to NULL, so each null field skipped below is stored as NULL
        // instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer isWatched = entity.getIsWatched();
        if (isWatched != null) {
            stmt.bindLong(2, isWatched);
        }
 
        Integer watchCount = entity.getWatchCount();
        if (watchCount != null) {
            stmt.bindLong(3, watchCount);
        }
 
        Integer prevStrength = entity.getPrevStrength();
        if (prevStrength != null) {
            stmt.bindLong(4, prevStrength);
        }
 
        Integer watchStatus = entity.getWatchStatus();
        if (watchStatus != null) {
            stmt.bindLong(5, watchStatus);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuContentStatus entity) {
        // Same five bindings as the DatabaseStatement overload, for a plain Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer isWatched = entity.getIsWatched();
        if (isWatched != null) {
            stmt.bindLong(2, isWatched);
        }
 
        Integer watchCount = entity.getWatchCount();
        if (watchCount != null) {
            stmt.bindLong(3, watchCount);
        }
 
        Integer prevStrength = entity.getPrevStrength();
        if (prevStrength != null) {
            stmt.bindLong(4, prevStrength);
        }
 
        Integer watchStatus = entity.getWatchStatus();
        if (watchStatus != null) {
            stmt.bindLong(5, watchStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuContentStatus readEntity(Cursor cursor, int offset) {
        // With offset 2, pk comes from column 2 and watchStatus from column 6; each NULL column
        // becomes a null field rather than 0.
        FuContentStatus entity = new FuContentStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // isWatched
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // watchCount
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // prevStrength
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // watchStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuContentStatus entity, int offset) {
        // Overwrites all five fields of an existing instance, nulls included, from the same
        // columns the constructing readEntity uses.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsWatched(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setWatchCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPrevStrength(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setWatchStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FuContentStatus entity, long rowId) {
        // Example: inserting with pk null leaves slot 1 NULL, SQLite picks row id 8, and pk
        // becomes 8; with pk 5 bound, the row id is 5 and pk stays 5.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuContentStatus entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuContentStatus entity) {
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
