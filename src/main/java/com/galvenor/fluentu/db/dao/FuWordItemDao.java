/*
 * Maps FuWordItem objects to the two-column FUWORDITEM table for greenDAO. Properties fixes each
 * field's ordinal and column, createTable and dropTable manage the table, the bindValues pair
 * writes an entity into a statement, and readKey and readEntity read one back from a cursor row.
 * Ordinal order, column order in the CREATE statement, bind index (ordinal plus one) and cursor
 * offset must stay in step; changing one without the others shifts values into the wrong column.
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
 * DAO for table "FUWORDITEM".
 */
public class FuWordItemDao extends AbstractDao<FuWordItem, Long> {

    public static final String TABLENAME = "FUWORDITEM";

    /**
     * Properties of entity FuWordItem.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Pk is the only primary-key property (fourth argument true) and maps to PK, which as
         * INTEGER PRIMARY KEY aliases SQLite's rowid.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
    }


    public FuWordItemDao(DaoConfig config) {
        super(config);
    }
    
    public FuWordItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUWORDITEM\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"WORD\" TEXT);"); // 1: word
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUWORDITEM\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuWordItem entity) {
        // clear previous bindings
        stmt.clearBindings();
 
        // A null pk stays unbound after clearBindings and is written as NULL; on insert SQLite
        // then picks the rowid, which updateKeyAfterInsert copies back into the entity.
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuWordItem entity) {
        // Clearing first stops a reused statement from keeping the previous entity's word when
        // this entity's word is null.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so PK is read at offset + 0; a
        // NULL column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuWordItem readEntity(Cursor cursor, int offset) {
        FuWordItem entity = new FuWordItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // word
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuWordItem entity, int offset) {
        // Fills an existing object in place, using the same offsets as the constructor form above.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FuWordItem entity, long rowId) {
        // Stores the rowid of the insert in the entity, so afterwards getPk is no longer null and
        // hasKey returns true.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuWordItem entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuWordItem entity) {
        return entity.getPk() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
