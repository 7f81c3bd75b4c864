/*
 * Maps FuOfflineList objects to and from FUOFFLINELIST rows for greenDAO's AbstractDao. There are
 * five columns, and their positions appear four times: in the Properties ordinals 0 to 4, in the
 * CREATE TABLE list, as bind indexes 1 to 5, and as cursor offsets offset + 0 to offset + 4.
 * Adding or reordering a column means changing all four together. Inserts bind through bindValues,
 * and updateKeyAfterInsert copies the SQLite-chosen row id into pk. Loads build entities in
 * readEntity, with NULL columns becoming null fields.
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
 * Maps FuOfflineList rows to FUOFFLINELIST: list changes (e.g. removed flashcard sets) waiting for sync.
 */
public class FuOfflineListDao extends AbstractDao<FuOfflineList, Long> {

    public static final String TABLENAME = "FUOFFLINELIST";

    /**
     * Properties of entity FuOfflineList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Pk is ordinal 0 and the only primary key; Flag at ordinal 3 is the only Integer column,
         * and the rest are String or Long.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property ObjectId = new Property(1, String.class, "objectId", false, "OBJECTID");
        public final static Property ListType = new Property(2, String.class, "listType", false, "LISTTYPE");
        public final static Property Flag = new Property(3, Integer.class, "flag", false, "FLAG");
        public final static Property Date = new Property(4, Long.class, "date", false, "DATE");
    }

    public FuOfflineListDao(DaoConfig config) {
        super(config);
    }

    public FuOfflineListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The flag only inserts IF NOT EXISTS; the table and column names are fixed strings.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUOFFLINELIST\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"OBJECTID\" TEXT," + // 1: objectId
                "\"LISTTYPE\" TEXT," + // 2: listType
                "\"FLAG\" INTEGER," + // 3: flag
                "\"DATE\" INTEGER);"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists true avoids an error when FUOFFLINELIST is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUOFFLINELIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FuOfflineList entity) {
        // The statement may still hold the previous entity's values, so they are cleared to NULL
        // before this entity's non-null fields are bound.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        // A null pk stays NULL, so SQLite allocates the row id on insert.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        String listType = entity.getListType();
        if (listType != null) {
            stmt.bindString(3, listType);
        }
 
        Integer flag = entity.getFlag();
        if (flag != null) {
            // The Integer flag is widened to long for index 4; on read, getInt narrows it back.
            stmt.bindLong(4, flag);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            // The date is the fifth column, so it takes the last index, 5.
            stmt.bindLong(5, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FuOfflineList entity) {
        // This has the same five bindings for the SQLiteStatement type, and it must be kept
        // identical to the overload above.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        String listType = entity.getListType();
        if (listType != null) {
            stmt.bindString(3, listType);
        }
 
        Integer flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(4, flag);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FuOfflineList readEntity(Cursor cursor, int offset) {
        // With offset 0, the five values come from columns 0 to 4 in the order pk, objectId,
        // listType, flag, date; a larger offset shifts them all by the same amount.
        FuOfflineList entity = new FuOfflineList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // listType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // flag
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuOfflineList entity, int offset) {
        // Refreshes every field of an already existing object from the same column positions.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setListType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlag(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(FuOfflineList entity, long rowId) {
        // Stores the row id returned by the insert, so the entity passed in now has its key.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FuOfflineList entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuOfflineList entity) {
        // Requires a non-null entity, and is true once pk has been assigned.
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits AbstractDao updates of these rows.
        return true;
    }

}
