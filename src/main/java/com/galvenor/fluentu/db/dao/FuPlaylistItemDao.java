/*
 * Stores playlist item entities in the FUPLAYLISTITEM table through greenDAO's AbstractDao, keyed
 * by a Long PK. Each row holds two playlist strings (playlist and playlistUuid), an entityType
 * string, an entityPk number and an added value. The base class drives the methods here.
 * bindValues fills statements in the order pk, playlist, playlistUuid, entityType, entityPk,
 * added, and readEntity rebuilds objects from a cursor in that same order. updateKeyAfterInsert
 * records the key SQLite assigns.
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
 * DAO for table "FUPLAYLISTITEM".
*/
public class FuPlaylistItemDao extends AbstractDao<FuPlaylistItem, Long> {

    public static final String TABLENAME = "FUPLAYLISTITEM";

    /**
     * Properties of entity FuPlaylistItem.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix both the parameter index (ordinal plus one) in bindValues and the
         * cursor position (offset plus ordinal) in readEntity.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Playlist = new Property(1, String.class, "playlist", false, "PLAYLIST");
        public final static Property PlaylistUuid = new Property(2, String.class, "playlistUuid", false, "PLAYLIST_UUID");
        public final static Property EntityType = new Property(3, String.class, "entityType", false, "ENTITY_TYPE");
        /**
         * EntityPk is stored in a column named ENTITY, not ENTITY_PK, so raw SQL must use ENTITY.
         */
        public final static Property EntityPk = new Property(4, Integer.class, "entityPk", false, "ENTITY");
        public final static Property Added = new Property(5, Long.class, "added", false, "ADDED");
    }


    public FuPlaylistItemDao(DaoConfig config) {
        super(config);
    }
    
    public FuPlaylistItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same flag guards the table and the composite index, so calling with true on an
        // existing schema is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUPLAYLISTITEM\" (" + //
                "\"PK\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pk
                "\"PLAYLIST\" TEXT," + // 1: playlist
                "\"PLAYLIST_UUID\" TEXT," + // 2: playlistUuid
                "\"ENTITY_TYPE\" TEXT," + // 3: entityType
                "\"ENTITY\" INTEGER," + // 4: entityPk
                "\"ADDED\" INTEGER);"); // 5: added
        // Allows only one row per (PLAYLIST_UUID, ENTITY_TYPE, ENTITY) triple. For example,
        // inserting ("u1", "A", 7) twice fails on the second insert, while ("u1", "A", 8) or
        // ("u2", "A", 7) succeeds. A row with any of the three NULL never conflicts, since SQLite
        // treats NULLs as distinct. The PLAYLIST column is not part of the index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUPLAYLISTITEM_PLAYLIST_UUID_ENTITY_TYPE_ENTITY ON \"FUPLAYLISTITEM\"" +
                " (\"PLAYLIST_UUID\",\"ENTITY_TYPE\",\"ENTITY\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUPLAYLISTITEM\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuPlaylistItem entity) {
        // Clearing first matters because the statement is reused; otherwise a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String playlist = entity.getPlaylist();
        if (playlist != null) {
            stmt.bindString(2, playlist);
        }
 
        String playlistUuid = entity.getPlaylistUuid();
        if (playlistUuid != null) {
            stmt.bindString(3, playlistUuid);
        }
 
        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(4, entityType);
        }
 
        Integer entityPk = entity.getEntityPk();
        if (entityPk != null) {
            // The Integer is widened to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(5, entityPk);
        }
 
        Long added = entity.getAdded();
        if (added != null) {
            stmt.bindLong(6, added);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuPlaylistItem entity) {
        // Keep this overload in step with the DatabaseStatement one above; both must bind the same
        // indexes.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String playlist = entity.getPlaylist();
        if (playlist != null) {
            stmt.bindString(2, playlist);
        }
 
        String playlistUuid = entity.getPlaylistUuid();
        if (playlistUuid != null) {
            stmt.bindString(3, playlistUuid);
        }
 
        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(4, entityType);
        }
 
        Integer entityPk = entity.getEntityPk();
        if (entityPk != null) {
            stmt.bindLong(5, entityPk);
        }
 
        Long added = entity.getAdded();
        if (added != null) {
            stmt.bindLong(6, added);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when PK is NULL, which happens for a row read before it has a key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuPlaylistItem readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a NULL column null in the entity rather than turning it into 0
        // or a default.
        FuPlaylistItem entity = new FuPlaylistItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playlist
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // playlistUuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // entityType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // entityPk
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // added
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuPlaylistItem entity, int offset) {
        // Overwrites every field of the given instance, pk included, so any unsaved changes to it
        // are lost.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaylist(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlaylistUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEntityType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEntityPk(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAdded(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FuPlaylistItem entity, long rowId) {
        // Called after an insert with the new row id. Since PK is the INTEGER PRIMARY KEY, it
        // equals the row id, so the entity can then be updated or deleted by key.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuPlaylistItem entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuPlaylistItem entity) {
        // Needs a non-null entity, unlike getKey, which returns null for null input.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
