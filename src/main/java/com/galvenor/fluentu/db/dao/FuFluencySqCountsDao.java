/*
 * Connects FuFluencySqCounts to its SQLite table through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity into a prepared
 * statement, and readKey and readEntity rebuild entities from cursor columns. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the 0-based cursor offsets
 * must all stay aligned, so adding or reordering a column means editing each of them.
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
 * Maps FuFluencySqCounts rows (speaking-question answer counts per caption or definition) to FUFLUENCYSQCOUNTS.
 */
public class FuFluencySqCountsDao extends AbstractDao<FuFluencySqCounts, Long> {

    public static final String TABLENAME = "FUFLUENCYSQCOUNTS";

    /**
     * Properties of entity FuFluencySqCounts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the createTable column order and the cursor offsets in readEntity;
         * only Pk is flagged as the primary key.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Definition = new Property(1, Integer.class, "definition", false, "DEFINITION");
        public final static Property Caption = new Property(2, Integer.class, "caption", false, "CAPTION");
        public final static Property Count = new Property(3, Integer.class, "count", false, "COUNT");
    }

    public FuFluencySqCountsDao(DaoConfig config) {
        super(config);
    }

    public FuFluencySqCountsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement runs harmlessly on an existing table; with false it
        // fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an INTEGER PRIMARY KEY column is an alias for the row id, so an insert with
        // no pk bound is given a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"FUFLUENCYSQCOUNTS\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"DEFINITION\" INTEGER," + // 1: definition
                "\"CAPTION\" INTEGER," + // 2: caption
                "\"COUNT\" INTEGER);"); // 3: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUFLUENCYSQCOUNTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FuFluencySqCounts entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            // Bind indexes are 1-based, so column ordinal 0 goes to index 1; leaving a null pk
            // unbound lets SQLite assign the row id.
            stmt.bindLong(1, pk);
        }
 
        Integer definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Integer caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(3, caption);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(4, count);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FuFluencySqCounts entity) {
        // Binds the same way as the DatabaseStatement overload above; keep the two identical.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(2, definition);
        }
 
        Integer caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(3, caption);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(4, count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL column yields null instead of relying on getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FuFluencySqCounts readEntity(Cursor cursor, int offset) {
        // With offset 2, pk is read from cursor column 2, definition from 3, caption from 4 and
        // count from 5, and each NULL column becomes a null field rather than 0.
        FuFluencySqCounts entity = new FuFluencySqCounts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // definition
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // caption
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuFluencySqCounts entity, int offset) {
        // Overwrites an existing entity in place with the same offsets, setting fields back to
        // null when their column is NULL.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDefinition(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCaption(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FuFluencySqCounts entity, long rowId) {
        // Copies the row id into pk, so for an insert without a pk the entity receives the newly
        // assigned id.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FuFluencySqCounts entity) {
        // Returns null for a null entity; hasKey below calls getPk directly, so it needs a
        // non-null entity.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuFluencySqCounts entity) {
        // A pk of 0 still counts as a key; only null means unkeyed.
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
