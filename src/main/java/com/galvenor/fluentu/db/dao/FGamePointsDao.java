/*
 * Maps FGamePoints objects to FUGAMEPOINTS rows through greenDAO's AbstractDao with a Long key.
 * bindValues writes the four fields to slots 1 to 4, and readEntity reads them back from columns
 * offset to offset+3 in the same order. PK is an INTEGER PRIMARY KEY, so inserting with a null pk
 * takes the assigned rowid back into the entity.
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
 * Maps FGamePoints rows to FUGAMEPOINTS; like FUDAILYSTREAK, timestamp is stored in CREATED and date in DATESTRING.
 */
public class FGamePointsDao extends AbstractDao<FGamePoints, Long> {

    public static final String TABLENAME = "FUGAMEPOINTS";

    /**
     * Properties of entity FGamePoints.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Points = new Property(1, Integer.class, "points", false, "POINTS");
        /**
         * The Java names differ from the column names: timestamp is stored in CREATED and date in
         * DATESTRING. QueryBuilder conditions must go through these Property objects, not raw
         * field names.
         */
        public final static Property Timestamp = new Property(2, Long.class, "timestamp", false, "CREATED");
        public final static Property Date = new Property(3, String.class, "date", false, "DATESTRING");
    }

    public FGamePointsDao(DaoConfig config) {
        super(config);
    }

    public FGamePointsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines cursor offsets 0 to 3, which readEntity and the Property
        // ordinals assume.
        db.execSQL("CREATE TABLE " + constraint + "\"FUGAMEPOINTS\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"POINTS\" INTEGER," + // 1: points
                "\"CREATED\" INTEGER," + // 2: timestamp
                "\"DATESTRING\" TEXT);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUGAMEPOINTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FGamePoints entity) {
        // Clearing first ensures any null field binds as NULL on a reused statement, so a missing
        // value is not copied over from the previous insert.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        // The Integer widens to long for bindLong. readEntity narrows it back with getInt.
        Integer points = entity.getPoints();
        if (points != null) {
            stmt.bindLong(2, points);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FGamePoints entity) {
        // Must bind the same slots as the DatabaseStatement overload, or the two write paths will
        // diverge.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer points = entity.getPoints();
        if (points != null) {
            stmt.bindLong(2, points);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FGamePoints readEntity(Cursor cursor, int offset) {
        // isNull guards each column, so a NULL POINTS cell stays null instead of reading as 0.
        FGamePoints entity = new FGamePoints( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // points
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FGamePoints entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoints(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FGamePoints entity, long rowId) {
        // Writes the SQLite rowid into pk. For example, an insert that gets rowid 12 leaves the
        // entity with pk 12, and 12 is also returned as its key.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FGamePoints entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FGamePoints entity) {
        // A null pk means no key is known yet. Passing a null entity throws, unlike getKey.
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh calls for entities of this type.
        return true;
    }

}
