/*
 * Serves as greenDAO's AbstractDao for FStyle, converting between entity objects and rows of
 * FULINGUISTICSTYLE. createTable and dropTable manage the schema, and bindValues fills statement
 * parameters from the entity. The readEntity overloads either build a new FStyle or refill an
 * existing one from a cursor. updateKeyAfterInsert and getKey keep the entity's pk in step with
 * the SQLite row id.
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
 * Maps FStyle rows to the FULINGUISTICSTYLE lookup table.
 */
public class FStyleDao extends AbstractDao<FStyle, Long> {

    /**
     * Must equal the table name in createTable and dropTable, since those build their SQL from
     * literals rather than from this constant.
     */
    public static final String TABLENAME = "FULINGUISTICSTYLE";

    /**
     * Properties of entity FStyle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public FStyleDao(DaoConfig config) {
        super(config);
    }

    public FStyleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only PK is constrained; NAME is a plain TEXT column that accepts NULL and duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"FULINGUISTICSTYLE\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FULINGUISTICSTYLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FStyle entity) {
        // Clearing bindings lets the null checks below leave a parameter unbound and still get
        // NULL when the statement is reused.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FStyle entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FStyle readEntity(Cursor cursor, int offset) {
        FStyle entity = new FStyle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FStyle entity, int offset) {
        // Refilling an existing object overwrites both fields, so a NULL column clears a value the
        // entity held before.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(FStyle entity, long rowId) {
        // With INTEGER PRIMARY KEY, rowId is the PK value SQLite stored, so the returned key and
        // the entity's pk always agree.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FStyle entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FStyle entity) {
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
