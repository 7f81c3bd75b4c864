package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.v4.media.c_2;

import androidx.recyclerview.widget.n_2;

import u00.a_2;
import u00.d_2;

/** 
 * DAO for table "FURECOMBEE".
*/
public class FURecombeeDao extends a_2<FURecombee, Long> {

    public static final String TABLENAME = "FURECOMBEE";

    /**
     * Properties of entity FURecombee.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * PK is flagged as the key column and stored as INTEGER PRIMARY KEY, so SQLite uses it as
         * the rowid and assigns it when null on insert.
         */
        public final static d_2 Pk = new d_2(0, Long.class, "pk", true, "PK");
        public final static d_2 Content = new d_2(1, Integer.class, "content", false, "CONTENT");
    }


    public FURecombeeDao(y00.a_2 config) {
        super(config);
    }
    
    public FURecombeeDao(y00.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(w00.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the property ordinals and the cursor offsets read below;
        // adding a column means updating all three together.
        n_2.j("CREATE TABLE ", constraint, "\"FURECOMBEE\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"CONTENT\" INTEGER);", db); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(w00.a_2 db, boolean ifExists) {
        c_2.d(c_2.b("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"FURECOMBEE\"", db);
    }

    @Override
    public FURecombee readEntity(Cursor cursor, int offset) {
        // Offsets are relative so the entity can be read from a joined cursor where these columns
        // start later than index 0.
        FURecombee entity = new FURecombee( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // content
        );
        return entity;
    }
        
    @Override
    public void readEntity(Cursor cursor, FURecombee entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public Long getKey(FURecombee entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FURecombee entity) {
        // Throws on a null entity, unlike getKey, which returns null for one.
        return entity.getPk() != null;
    }

    @Override
    public final Long updateKeyAfterInsert(FURecombee entity, long rowId) {
        // The rowid SQLite returns becomes the key, because PK is the rowid alias; an insert with
        // a null pk gets its key this way.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(w00.c_2 stmt, FURecombee entity) {
        // Clearing first matters because the statement is reused: a null field is skipped rather
        // than bound, so without this it would keep the previous entity's value.
        stmt.r();
 
        Long pk = entity.getPk();
        if (pk != null) {
            // Bind indexes are one-based, so each one is the column ordinal plus one (pk, ordinal
            // 0, binds at 1).
            stmt.m(1, pk);
        }
 
        Integer content = entity.getContent();
        if (content != null) {
            stmt.m(2, content);
        }
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, FURecombee entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(2, content);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
