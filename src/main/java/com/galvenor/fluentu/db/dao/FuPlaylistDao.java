/*
 * Maps playlist entities to rows of the FUPLAYLIST SQLite table as a greenDAO AbstractDao keyed by
 * a Long. createTable and dropTable manage the schema. The base class then calls bindValues to
 * fill insert and update statements, and readKey and readEntity to turn cursor rows back into
 * objects. It calls updateKeyAfterInsert to copy the row id SQLite assigns into the entity. Every
 * method depends on the same column order: pk, title, uuid, items, created.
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
 * DAO for table "FUPLAYLIST".
*/
public class FuPlaylistDao extends AbstractDao<FuPlaylist, Long> {

    public static final String TABLENAME = "FUPLAYLIST";

    /**
     * Properties of entity FuPlaylist.
    */
    public static class Properties {
        /**
         * Each Property gives, in order, the column ordinal used by bindValues and readEntity, the
         * Java type, the field name, whether it is the primary key, and the SQL column name. Only
         * Pk is the key.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        /**
         * The field is items but the column is ITEMS_COUNT, so raw SQL must name ITEMS_COUNT,
         * while query builders should pass this Property.
         */
        public final static Property Items = new Property(3, Integer.class, "items", false, "ITEMS_COUNT");
        public final static Property Created = new Property(4, Long.class, "created", false, "CREATED");
    }


    public FuPlaylistDao(DaoConfig config) {
        super(config);
    }
    
    public FuPlaylistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag covers both the table and its index. A repeated call with true does nothing,
        // while a repeated call with false fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUPLAYLIST\" (" + //
                "\"PK\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pk
                "\"TITLE\" TEXT," + // 1: title
                "\"UUID\" TEXT," + // 2: uuid
                "\"ITEMS_COUNT\" INTEGER," + // 3: items
                "\"CREATED\" INTEGER);"); // 4: created
        // Rejects a second row with the same non-null UUID. SQLite lets any number of rows keep
        // UUID NULL.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUPLAYLIST_UUID ON \"FUPLAYLIST\"" +
                " (\"UUID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUPLAYLIST\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuPlaylist entity) {
        // Statements are reused, so earlier bindings are cleared first. A null field is then left
        // unbound and stored as NULL. Each parameter index is the column ordinal plus one.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            // A null pk leaves PK as NULL on insert, so SQLite assigns the next row id through
            // AUTOINCREMENT.
            stmt.bindLong(1, pk);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
 
        Integer items = entity.getItems();
        if (items != null) {
            stmt.bindLong(4, items);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(5, created);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuPlaylist entity) {
        // Performs the same binding as the DatabaseStatement overload, but for the platform
        // SQLiteStatement type. Any change to one overload must be repeated in the other.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
 
        Integer items = entity.getItems();
        if (items != null) {
            stmt.bindLong(4, items);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(5, created);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor; it is non-zero when other
        // columns come first. PK is always at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuPlaylist readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL stays null instead of becoming 0
        // through getLong or getInt.
        FuPlaylist entity = new FuPlaylist( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uuid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // items
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // created
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuPlaylist entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItems(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FuPlaylist entity, long rowId) {
        // rowId is the id returned by the insert. Because PK is the INTEGER PRIMARY KEY, it equals
        // the row id, so writing it to pk makes the object match its stored row.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuPlaylist entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuPlaylist entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument. It returns false for
        // an entity that has not been inserted and given a key yet.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
