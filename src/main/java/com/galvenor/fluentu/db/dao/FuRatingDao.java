/*
 * Maps FuRating objects to rows of the FURATING table for greenDAO's AbstractDao, which calls the
 * methods here. The Properties ordinals, the createTable column order, the 1-based bind indices
 * and the cursor offsets all follow one seven-column order, so a column that is added or moved
 * must change in each of them. On write, bindValues copies each non-null getter into the
 * statement. On read, readEntity builds a new object, or refills an existing one, from consecutive
 * cursor columns. After an insert, updateKeyAfterInsert writes the row id SQLite chose back into
 * pk.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FuRatingDao extends AbstractDao<FuRating, Long> {

    public static final String TABLENAME = "FURATING";

    /**
     * Column descriptors for building queries; the first argument is the 0-based column position
     * that readEntity uses, and only Pk is marked as the primary key.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Avg = new Property(1, Float.class, "avg", false, "AVG");
        public final static Property Count = new Property(2, Integer.class, "count", false, "COUNT");
        public final static Property Rated = new Property(3, Integer.class, "rated", false, "RATED");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Comment = new Property(5, String.class, "comment", false, "COMMENT");
        /**
         * The Java property is entityF but the column is ENTITY, so queries must go through this
         * descriptor rather than the property name to reach it.
         */
        public final static Property EntityF = new Property(6, String.class, "entityF", false, "ENTITY");
    }


    public FuRatingDao(DaoConfig config) {
        super(config);
    }
    
    public FuRatingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FURATING", so
        // calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK is declared INTEGER PRIMARY KEY, so in SQLite it aliases the row id: a row inserted
        // with PK left NULL gets the next id from SQLite, which updateKeyAfterInsert then copies
        // into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"FURATING\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"AVG\" REAL," + // 1: avg
                "\"COUNT\" INTEGER," + // 2: count
                "\"RATED\" INTEGER," + // 3: rated
                "\"TYPE\" TEXT," + // 4: type
                "\"COMMENT\" TEXT," + // 5: comment
                "\"ENTITY\" TEXT);"); // 6: entityF
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there fails with an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FURATING\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuRating entity) {
        // The statement can be reused for many entities; clearing sets every parameter back to
        // NULL, so a null field here is written as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            // Bind indices are 1-based: pk goes to parameter 1, which is position 0 in Properties
            // and in readEntity.
            stmt.bindLong(1, pk);
        }
 
        Float avg = entity.getAvg();
        if (avg != null) {
            // The Float is widened to double and stored as REAL; readEntity narrows it back with
            // getFloat, so 4.5f comes back as 4.5f.
            stmt.bindDouble(2, avg);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(3, count);
        }
 
        Integer rated = entity.getRated();
        if (rated != null) {
            stmt.bindLong(4, rated);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        String entityF = entity.getEntityF();
        if (entityF != null) {
            stmt.bindString(7, entityF);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuRating entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Float avg = entity.getAvg();
        if (avg != null) {
            stmt.bindDouble(2, avg);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(3, count);
        }
 
        Integer rated = entity.getRated();
        if (rated != null) {
            stmt.bindLong(4, rated);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        String entityF = entity.getEntityF();
        if (entityF != null) {
            stmt.bindString(7, entityF);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, and pk is the first
        // of them; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public FuRating readEntity(Cursor cursor, int offset) {
        // Reads column offset+i for Properties ordinal i: with offset 3, pk comes from column 3
        // and entityF from column 9. Each NULL column becomes a null field.
        FuRating entity = new FuRating(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // avg
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // count
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // rated
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // entityF
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FuRating entity, int offset) {
        // Refills an existing instance instead of creating one, using the same column layout as
        // the two-argument readEntity.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAvg(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRated(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEntityF(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FuRating entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }
 
    /** @inheritdoc */
    @Override    
    public boolean hasKey(FuRating entity) {
        // False means the entity has no pk yet, so an insert leaves PK NULL and SQLite assigns
        // one.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FuRating entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, and because PK aliases the row id it is
        // also the key: an insert that gets row 42 leaves getPk() returning 42.
        entity.setPk(rowId);
        return rowId;
    }
        
}
