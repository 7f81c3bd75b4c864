/*
 * Maps QuizStarted objects to QUIZ_STARTED, a table whose only column is PK, so each row records
 * just a key. Properties names that column, createTable and dropTable build and remove the table,
 * bindValues writes the key at bind index 1, and readKey and readEntity take it back from the
 * cursor at the given offset. After an insert, updateKeyAfterInsert stores SQLite's rowid in the
 * entity.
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
 * DAO for table "QUIZ_STARTED".
 */
public class QuizStartedDao extends AbstractDao<QuizStarted, Long> {

    public static final String TABLENAME = "QUIZ_STARTED";

    /**
     * Properties of entity QuizStarted.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
    }


    public QuizStartedDao(DaoConfig config) {
        super(config);
    }
    
    public QuizStartedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes PK the rowid, so inserting with a null key gets a new key
        // assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"QUIZ_STARTED\" (" + //
                "\"PK\" INTEGER PRIMARY KEY );"); // 0: pk
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUIZ_STARTED\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuizStarted entity) {
        // clear previous bindings
        stmt.clearBindings();
 
        // With a null pk the only parameter stays cleared and binds as NULL, which is what lets
        // SQLite choose the key.
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuizStarted entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column returns null instead of 0, so a missing key stays distinct from key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuizStarted readEntity(Cursor cursor, int offset) {
        QuizStarted entity = new QuizStarted( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // pk
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuizStarted entity, int offset) {
        // Overwrites the key of the given object; offset must point at this table's first column
        // in the cursor.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    public final Long updateKeyAfterInsert(QuizStarted entity, long rowId) {
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuizStarted entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuizStarted entity) {
        return entity.getPk() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
