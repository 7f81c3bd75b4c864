/*
 * Maps FDailyStreak objects to rows of the FUDAILYSTREAK table using greenDAO's AbstractDao. Each
 * row holds an integer primary key, a numeric timestamp and a date string. The property names
 * timestamp and date are stored in the columns CREATED and DATESTRING. createTable and dropTable
 * manage the schema, bindValues writes entity fields into parameters 1 to 3, readEntity reads them
 * back by cursor position, and updateKeyAfterInsert copies the new rowid into pk. The column order
 * in all of these and in Properties has to agree.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FDailyStreakDao extends AbstractDao<FDailyStreak, Long> {

    /**
     * This constant matches the literal table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FUDAILYSTREAK";
    public FDailyStreakDao(DaoConfig config) {
        super(config);
    }

    public FDailyStreakDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // CREATED is declared TIMESTAMP but is written with bindLong and read with getLong, so it
        // holds a plain integer. PK as INTEGER PRIMARY KEY is the rowid, so SQLite fills it in
        // when an insert leaves it NULL.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FUDAILYSTREAK\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"CREATED\" TIMESTAMP," + // 1: timestamp
                "\"DATESTRING\" TEXT);"; // 2: date
        db.execSQL(sql);    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUDAILYSTREAK\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FDailyStreak entity) {
        // clearBindings resets any values left from an earlier entity on a reused statement. Each
        // null field is skipped, leaving its parameter NULL. For example, timestamp=null and
        // date="x" binds parameters 1 (if pk is set) and 3, and CREATED is stored as NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(2, timestamp);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FDailyStreak entity) {
        // Mirror of the DatabaseStatement overload for SQLiteStatement; any change to one must be
        // made to both.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(2, timestamp);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset+0, so a cursor whose columns for this entity start later still
        // resolves correctly.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public FDailyStreak readEntity(Cursor cursor, int offset) {
        FDailyStreak entity = new FDailyStreak( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // timestamp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FDailyStreak entity, int offset) {
        // Refills an existing object instead of allocating one; a NULL column sets the field to
        // null rather than 0.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FDailyStreak entity, long rowId) {
        // The rowid returned by the insert is the PK value, so it is stored on the entity and
        // returned as the key.
        entity.setPk(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FDailyStreak entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FDailyStreak entity) {
        return entity.getPk() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity FDailyStreak.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        /**
         * Property names differ from column names here: Timestamp maps to CREATED and Date to
         * DATESTRING, which is what query conditions use.
         */
        public final static Property Timestamp = new Property(1, Long.class, "timestamp", false, "CREATED");
        public final static Property Date = new Property(2, String.class, "date", false, "DATESTRING");
    }

}
