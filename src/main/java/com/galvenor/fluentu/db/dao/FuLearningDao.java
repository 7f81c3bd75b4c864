/*
 * Translates between FuLearning objects and rows of the FULEARNING table for greenDAO's
 * AbstractDao. Column positions are fixed in three places that must agree: the Properties
 * ordinals, the CREATE TABLE column order, and the 1-based bind indexes and 0-based cursor offsets
 * below. On insert, AbstractDao binds the entity through bindValues. A null pk leaves the PK
 * parameter NULL, so SQLite picks a new row id, and updateKeyAfterInsert then writes that id back
 * into the entity. On load, readEntity turns each cursor row back into an entity and maps SQL NULL
 * to null.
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
 * Maps FuLearning rows to FULEARNING; pk is the content id, ISFAVORITE 1 marks a favourite, ADDDATE is in seconds.
 */
public class FuLearningDao extends AbstractDao<FuLearning, Long> {

    public static final String TABLENAME = "FULEARNING";

    /**
     * Properties of entity FuLearning.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that is added to the cursor offset, and true
         * marks Pk as the primary key; Pk is 0, IsFavorite is 1 and AddDate is 2.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property IsFavorite = new Property(1, Integer.class, "isFavorite", false, "ISFAVORITE");
        public final static Property AddDate = new Property(2, Long.class, "addDate", false, "ADDDATE");
    }

    public FuLearningDao(DaoConfig config) {
        super(config);
    }

    public FuLearningDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "FULEARNING" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FULEARNING\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"ISFAVORITE\" INTEGER," + // 1: isFavorite
                "\"ADDDATE\" INTEGER);"); // 2: addDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FULEARNING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FuLearning entity) {
        // Statements are reused from one entity to the next, so the old bindings are cleared
        // first; without this, a null field would keep the previous entity's value instead of
        // being written as NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        // A null field is skipped and its parameter stays NULL; for pk, this lets SQLite assign
        // the row id on insert.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // The Integer is widened to long for binding, and readEntity reads it back with
            // getInt.
            stmt.bindLong(2, isFavorite);
        }
 
        Long addDate = entity.getAddDate();
        if (addDate != null) {
            stmt.bindLong(3, addDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FuLearning entity) {
        // This overload does the same binding for the raw Android SQLiteStatement, so both
        // overloads must change together whenever a column is added.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(2, isFavorite);
        }
 
        Long addDate = entity.getAddDate();
        if (addDate != null) {
            stmt.bindLong(3, addDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column, at offset + 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FuLearning readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal: with offset 3, pk comes from column 3,
        // isFavorite from column 4 and addDate from column 5.
        FuLearning entity = new FuLearning( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // isFavorite
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // addDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuLearning entity, int offset) {
        // Every field of an existing entity is overwritten, pk included, using the same column
        // positions as the constructor path.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsFavorite(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAddDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(FuLearning entity, long rowId) {
        // Stores the id SQLite gave the new row, so the entity passed to insert carries its key
        // afterwards; when pk was already set, rowId equals it because PK is an INTEGER PRIMARY
        // KEY.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FuLearning entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuLearning entity) {
        // Unlike getKey, this dereferences entity, so the caller must not pass null.
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao update calls on these entities.
        return true;
    }

}
