/*
 * Maps FuDefPreviewCaptions objects to the FUDEFINITIONPREVIEWCAPTION table with an Integer key.
 * The ordinals in Properties give the column order shared by createTable, bindValues and
 * readEntity, and nulls map to SQL NULL in both directions. Unlike the two course DAOs, this one
 * leaves the key to the caller: updateKeyAfterInsert keeps whatever pk the entity already carries
 * and ignores the row id.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// * DAO for table "FUDEFINITIONPREVIEWCAPTION".
public class FuDefPreviewCaptionsDao extends AbstractDao<FuDefPreviewCaptions, Integer> {

    /**
     * The table name differs from the class name, and the quoted name in createTable and dropTable
     * must match it.
     */
    public static final String TABLENAME = "FUDEFINITIONPREVIEWCAPTION";

    
    /**
     * Query metadata. Each column's statement parameter index is its ordinal plus one, for example
     * caption at parameter 3.
     */
    public static class Properties {
        public static final org.greenrobot.greendao.Property Pk = new org.greenrobot.greendao.Property(0, Integer.class, "pk", true, "PK");
        public static final org.greenrobot.greendao.Property Definition = new org.greenrobot.greendao.Property(1, Long.class, "definition", false, "DEFINITION");
        public static final org.greenrobot.greendao.Property Caption = new org.greenrobot.greendao.Property(2, Long.class, "caption", false, "CAPTION");
    };



    /**
     * Builds the DAO without a session; this DAO does not use one itself.
     */
    public FuDefPreviewCaptionsDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FuDefPreviewCaptionsDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls are harmless. With false, SQLite raises an error
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK is INTEGER PRIMARY KEY and so acts as the SQLite rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"FUDEFINITIONPREVIEWCAPTION\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"DEFINITION\" INTEGER," + // 1: definition
                "\"CAPTION\" INTEGER);"); // 2: caption
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUDEFINITIONPREVIEWCAPTION\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuDefPreviewCaptions entity) {
        // Reset first so that fields left null are bound as NULL rather than keeping the previous
        // entity's values.
        stmt.clearBindings();
 
        Integer pk = entity.getPk();
        if (pk != null) {
            // The Integer key is widened to long for binding, and readKey reads it back with
            // getInt.
            stmt.bindLong(1, pk);
        }
 
        Long definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Long caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(3, caption);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant, for a raw SQLiteStatement; keep both
     * identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FuDefPreviewCaptions entity) {
        stmt.clearBindings();
 
        Integer pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Long definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Long caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(3, caption);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads the key as an Integer to match this DAO's key type.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    @Override
    public FuDefPreviewCaptions readEntity(Cursor cursor, int offset) {
        // Column offset+n feeds constructor argument n, with NULL columns giving null fields.
        FuDefPreviewCaptions entity = new FuDefPreviewCaptions( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // definition
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // caption
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuDefPreviewCaptions entity, int offset) {
        // Overwrites the existing entity's fields in the same column order.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDefinition(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCaption(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * Returns the entity's own pk and discards rowId, so the key the base class records is the one
     * set on the entity before the insert.
     */
    @Override
    public final Integer updateKeyAfterInsert(FuDefPreviewCaptions entity, long rowId) {
        // Unchanged, entity already has key
        return entity.getPk();
    }
    
    @Override
    public Integer getKey(FuDefPreviewCaptions entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuDefPreviewCaptions entity) {
        // A null pk means no key has been set on the entity.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true, because each column has a setter used by the in-place readEntity.
        return true;
    }
    
}
