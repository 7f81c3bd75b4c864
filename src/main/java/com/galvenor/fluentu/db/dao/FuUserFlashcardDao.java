/*
 * Maps FuUserFlashcard objects to rows of the FUUSERFLASHCARD table for greenDAO's AbstractDao,
 * which calls these methods. Four columns keep one order across Properties, createTable, the
 * 1-based bind indices and the cursor offsets. bindValues writes the non-null fields, readEntity
 * builds or refills objects from consecutive columns, and updateKeyAfterInsert copies the row id
 * SQLite assigned back into pk.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FuUserFlashcardDao extends AbstractDao<FuUserFlashcard, Long> {

    public static final String TABLENAME = "FUUSERFLASHCARD";

    /**
     * Column descriptors; the first argument is the 0-based position readEntity uses, and the
     * camel-case Java names map to underscored column names such as IS_SUBSCRIBED.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property IsSubscribed = new Property(1, Integer.class, "isSubscribed", false, "IS_SUBSCRIBED");
        public final static Property IsFavorite = new Property(2, Integer.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property DateSubscribe = new Property(3, Long.class, "dateSubscribe", false, "DATE_SUBSCRIBE");
    };


    public FuUserFlashcardDao(DaoConfig config) {
        super(config);
    }
    
    public FuUserFlashcardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK is INTEGER PRIMARY KEY and so aliases SQLite's row id, which means a row inserted
        // with PK NULL gets the next free id. ifNotExists adds IF NOT EXISTS, so a second call
        // does nothing.
        db.execSQL("CREATE TABLE " + constraint + "\"FUUSERFLASHCARD\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"IS_SUBSCRIBED\" INTEGER," + // 1: isSubscribed
                "\"IS_FAVORITE\" INTEGER," + // 2: isFavorite
                "\"DATE_SUBSCRIBE\" INTEGER);"); // 3: dateSubscribe
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, a missing table makes the DROP fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUSERFLASHCARD\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuUserFlashcard entity) {
        // Clearing first makes every unbound parameter NULL, so a null field does not keep the
        // value bound for an entity written earlier with the same statement.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer isSubscribed = entity.getIsSubscribed();
        if (isSubscribed != null) {
            // The Integer is widened to long; SQLite stores it as INTEGER and readEntity reads it
            // back with getInt.
            stmt.bindLong(2, isSubscribed);
        }
 
        Integer isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(3, isFavorite);
        }
 
        Long dateSubscribe = entity.getDateSubscribe();
        if (dateSubscribe != null) {
            stmt.bindLong(4, dateSubscribe);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuUserFlashcard entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer isSubscribed = entity.getIsSubscribed();
        if (isSubscribed != null) {
            stmt.bindLong(2, isSubscribed);
        }
 
        Integer isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(3, isFavorite);
        }
 
        Long dateSubscribe = entity.getDateSubscribe();
        if (dateSubscribe != null) {
            stmt.bindLong(4, dateSubscribe);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset, the start of this entity's columns in the row; NULL
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public FuUserFlashcard readEntity(Cursor cursor, int offset) {
        // Column offset+i fills the field with ordinal i, so with offset 0 dateSubscribe comes
        // from column 3.
        FuUserFlashcard entity = new FuUserFlashcard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // isSubscribed
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // isFavorite
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // dateSubscribe
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FuUserFlashcard entity, int offset) {
        // Same layout as the two-argument readEntity, written into an existing instance.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsSubscribed(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsFavorite(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDateSubscribe(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FuUserFlashcard entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }
 
    /** @inheritdoc */
    @Override    
    public boolean hasKey(FuUserFlashcard entity) {
        // A null pk means there is no key yet, so an insert lets SQLite pick one.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FuUserFlashcard entity, long rowId) {
        // For example, an insert given row id 7 sets pk to 7 and returns 7.
        entity.setPk(rowId);
        return rowId;
    }
        
}
