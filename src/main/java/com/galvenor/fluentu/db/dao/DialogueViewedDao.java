/*
 * Maps DialogueViewed entities to DIALOGUE_VIEWED, a table with one integer primary-key column. It
 * converts between entities, statements and cursor rows for the greenDAO base class.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DialogueViewedDao extends AbstractDao<DialogueViewed, Long> {
    public static final String TABLENAME = "DIALOGUE_VIEWED";

    public DialogueViewedDao(DaoConfig config) {
        super(config);
    }

    public DialogueViewedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PK INTEGER PRIMARY KEY makes the column SQLite's rowid, so an insert that leaves it NULL
        // gets the next rowid from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DIALOGUE_VIEWED\" (\"PK\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIALOGUE_VIEWED\"");
    }

    public final void bindValues(DatabaseStatement stmt, DialogueViewed entity) {
        stmt.clearBindings();
        Long pk = entity.getPk();
        // A null pk stays unbound after clearBindings, so the statement inserts NULL and SQLite
        // picks the key; bind index 1 is Properties.Pk's ordinal 0 plus one.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
    }

    public final void bindValues(SQLiteStatement stmt, DialogueViewed entity) {
        stmt.clearBindings();
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
    }

    /**
     * offset is the cursor column where this entity's columns start, so with offset 0 the key is
     * column 0; a NULL column yields a null key.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public DialogueViewed readEntity(Cursor cursor, int offset) {
        DialogueViewed entity = new DialogueViewed(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        return entity;
    }

    public void readEntity(Cursor cursor, DialogueViewed entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /**
     * Writes the rowid SQLite assigned back into the entity, e.g. an insert with pk null that
     * receives rowid 7 leaves pk = 7.
     */
    public final Long updateKeyAfterInsert(DialogueViewed entity, long rowId) {
        entity.setPk(rowId);
        return rowId;
    }

    public Long getKey(DialogueViewed entity) {
        return entity != null ? entity.getPk() : null;
    }

    /**
     * Unlike getKey, this expects a non-null entity.
     */
    public boolean hasKey(DialogueViewed entity) {
        return entity.getPk() != null;
    }

    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public static final Property Pk = new Property(0, Long.class, "pk", true, "PK");
    }
}
