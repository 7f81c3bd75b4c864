/*
 * Maps FCharacterMapping objects to rows of the FUCHARACTERMAPPING table through greenDAO's
 * AbstractDao, keyed by the Long pk. createTable and dropTable manage the table. bindValues writes
 * an entity's four fields into a prepared statement, and readEntity and readKey turn a cursor row
 * back into an entity or its key. One column order, 0 to 3 (pk, hiragana, katakana, romaji), is
 * shared by Properties, the CREATE TABLE text, the bind indexes (position plus one) and the cursor
 * offsets, so all of them must change together.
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
 * The key type Long matches the pk column; a null pk marks an entity that has not been inserted
 * yet, as hasKey and updateKeyAfterInsert show.
 */
public class FCharacterMappingDao extends AbstractDao<FCharacterMapping, Long> {

    public static final String TABLENAME = "FUCHARACTERMAPPING";

    /**
     * Property ordinals are column positions: for example Hiragana is ordinal 1, is bound as
     * parameter 2 and is read at cursor offset plus 1.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Hiragana = new Property(1, String.class, "hiragana", false, "HIRAGANA");
        public final static Property Katakana = new Property(2, String.class, "katakana", false, "KATAKANA");
        public final static Property Romaji = new Property(3, String.class, "romaji", false, "ROMAJI");
    };


    public FCharacterMappingDao(DaoConfig config) {
        super(config);
    }
    
    public FCharacterMappingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a database
        // that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Joins the parts and runs the statement on db
        db.execSQL("CREATE TABLE " + constraint + "\"FUCHARACTERMAPPING\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"HIRAGANA\" TEXT," + // 1: hiragana
                "\"KATAKANA\" TEXT," + // 2: katakana
                "\"ROMAJI\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCHARACTERMAPPING\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FCharacterMapping entity) {
        // Clearing comes first because null fields below are skipped, not bound; without it a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        // A null pk stays unbound, so SQLite assigns a row id to the INTEGER PRIMARY KEY column on
        // insert.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String hiragana = entity.getHiragana();
        if (hiragana != null) {
            stmt.bindString(2, hiragana);
        }
 
        String katakana = entity.getKatakana();
        if (katakana != null) {
            stmt.bindString(3, katakana);
        }
 
        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(4, romaji);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; its indexes must stay identical to the
     * DatabaseStatement version.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FCharacterMapping entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String hiragana = entity.getHiragana();
        if (hiragana != null) {
            stmt.bindString(2, hiragana);
        }
 
        String katakana = entity.getKatakana();
        if (katakana != null) {
            stmt.bindString(3, katakana);
        }
 
        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(4, romaji);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FCharacterMapping readEntity(Cursor cursor, int offset) {
        FCharacterMapping entity = new FCharacterMapping( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hiragana
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // katakana
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // romaji
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FCharacterMapping entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor-based
        // readEntity; NULL columns overwrite fields with null.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHiragana(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKatakana(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRomaji(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FCharacterMapping entity, long rowId) {
        // After an insert with a null pk, this stores the row id SQLite chose: rowId 7 makes
        // getPk() return 7, and 7 is returned as the key.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FCharacterMapping entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FCharacterMapping entity) {
        // Unlike getKey, this expects a non-null entity; a stored entity is recognised only by a
        // non-null pk.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
