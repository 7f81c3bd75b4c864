/*
 * Maps FuAlternativeWord objects to the three-column FUALTERNATIVEWORD table for greenDAO, which
 * calls these hooks when it loads, inserts and updates rows. The numeric pk at ordinal 0 is the
 * key and is set from SQLite's row id after an insert, while definition and word are plain
 * nullable integers. The Property ordinals, the CREATE TABLE list, the cursor offsets and the
 * 1-based bind indexes all follow one column order. So pk, definition and word sit at columns 0, 1
 * and 2 and bind to parameters 1, 2 and 3.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "FUALTERNATIVEWORD".
*/
public class FuAlternativeWordDao extends AbstractDao<FuAlternativeWord, Long> {

    public static final String TABLENAME = "FUALTERNATIVEWORD";

    /**
     * Properties of entity FuAlternativeWord.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument true marks pk as the primary key, so readKey and getKey read this
         * column.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Definition = new Property(1, Integer.class, "definition", false, "DEFINITION");
        public final static Property Word = new Property(2, Integer.class, "word", false, "WORD");
    }


    public FuAlternativeWordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FuAlternativeWordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUALTERNATIVEWORD\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"DEFINITION\" INTEGER," + // 1: definition
                "\"WORD\" INTEGER);"); // 2: word
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUALTERNATIVEWORD\"");
    }

    @Override
    public FuAlternativeWord readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so that a SQL NULL stays a Java null. The offset is where
        // this entity's columns begin in the cursor row; with offset 3, for example, word is read
        // from column 5.
        FuAlternativeWord entity = new FuAlternativeWord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // definition
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // word
        );
        return entity;
    }
        
    @Override
    public void readEntity(Cursor cursor, FuAlternativeWord entity, int offset) {
        // Overwrites every field of an existing entity, using the same offsets as the constructor
        // form.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDefinition(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setWord(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public Long getKey(FuAlternativeWord entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuAlternativeWord entity) {
        // This dereferences entity, so the entity must not be null here, unlike in getKey.
        return entity.getPk() != null;
    }

    @Override
    public final Long updateKeyAfterInsert(FuAlternativeWord entity, long rowId) {
        // PK is declared INTEGER PRIMARY KEY, which makes it SQLite's row id alias, so the
        // insert's row id is the key and is copied into the entity.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, FuAlternativeWord entity) {
        // Clearing matters when the statement is reused. Null fields below are skipped, and only a
        // cleared parameter goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Integer word = entity.getWord();
        if (word != null) {
            stmt.bindLong(3, word);
        }
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, FuAlternativeWord entity) {
        // Applies the same bindings as the DatabaseStatement overload, but to a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Integer word = entity.getWord();
        if (word != null) {
            stmt.bindLong(3, word);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class copy the generated row id back to the entity through
        // updateKeyAfterInsert.
        return true;
    }
    
}
