/*
 * Maps FuComprehensible objects to the FUCOMPREHENSIBLE table for greenDAO's AbstractDao, with a
 * Long key that SQLite assigns. bindValues writes pk, definition, user and caption to slots 1 to 4
 * in createTable's column order. readEntity reads them back from cursor columns offset to
 * offset+3, so the three must change together when a column is added. After an insert the new row
 * id is written back into the entity, so a saved object carries its key.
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
 * DAO for table "FUCOMPREHENSIBLE".
 */
public class FuComprehensibleDao extends AbstractDao<FuComprehensible, Long> {

    public static final String TABLENAME = "FUCOMPREHENSIBLE";

    /**
     * Properties of entity FuComprehensible.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions readEntity uses; Caption is Long while
         * Definition and User are Integer, matching the entity's field types.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Definition = new Property(1, Integer.class, "definition", false, "DEFINITION");
        public final static Property User = new Property(2, Integer.class, "user", false, "USER");
        public final static Property Caption = new Property(3, Long.class, "caption", false, "CAPTION");
    }


    public FuComprehensibleDao(DaoConfig config) {
        super(config);
    }
    
    public FuComprehensibleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before in this table, so a
        // deleted row's pk is not given to a later insert.
        db.execSQL("CREATE TABLE " + constraint + "\"FUCOMPREHENSIBLE\" (" + //
                "\"PK\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pk
                "\"DEFINITION\" INTEGER," + // 1: definition
                "\"USER\" INTEGER," + // 2: user
                "\"CAPTION\" INTEGER);"); // 3: caption
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCOMPREHENSIBLE\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuComprehensible entity) {
        // Null fields are skipped rather than bound, so clearing every slot to NULL first is what
        // stores them as NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Integer user = entity.getUser();
        if (user != null) {
            stmt.bindLong(3, user);
        }
 
        Long caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(4, caption);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuComprehensible entity) {
        // Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; keep the two
        // in step.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Integer user = entity.getUser();
        if (user != null) {
            stmt.bindLong(3, user);
        }
 
        Long caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(4, caption);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuComprehensible readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 3 fill pk, definition, user and caption; a NULL column
        // yields a null field.
        FuComprehensible entity = new FuComprehensible( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // definition
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // user
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // caption
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuComprehensible entity, int offset) {
        // Refills an existing instance in place, overwriting every field, including setting one to
        // null when its column is NULL.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDefinition(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUser(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCaption(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FuComprehensible entity, long rowId) {
        // Example: inserting an entity with pk null leaves slot 1 NULL, SQLite assigns row id 17,
        // and this sets pk to 17 and returns 17 as the key.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuComprehensible entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuComprehensible entity) {
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
