package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import l.a.a.a_2;
import l.a.a.b.c_2;
import l.a.a.f_2;

/**
 * Maps FuUserCourse to FUUSERCOURSE; Properties ordinals must match the createTable column order
 * and readEntity offsets.
 */
public class FuUserCourseDao extends a_2<FuUserCourse, Long> {

    public static final String TABLENAME = "FUUSERCOURSE";

    public static class Properties {
        public final static f_2 Pk = new f_2(0, Long.class, "pk", true, "PK");
        public final static f_2 Subscribed = new f_2(1, Integer.class, "subscribed", false, "SUBSCRIBED");
        public final static f_2 Date = new f_2(2, Long.class, "date", false, "DATE");
    }


    public FuUserCourseDao(l.a.a.d.a_2 config) {
        super(config, null);
    }

    public FuUserCourseDao(l.a.a.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(l.a.a.b.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATE is declared TIMESTAMP but is written and read as a long.
        db.a("CREATE TABLE " + constraint + "\"FUUSERCOURSE\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"SUBSCRIBED\" INTEGER," + // 1: subscribed
                "\"DATE\" TIMESTAMP);"); // 2: date
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(l.a.a.b.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUSERCOURSE\"";
        db.a(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(FuUserCourse entity) {
        if (entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuUserCourse entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(FuUserCourse entity, long rowId) {
        // Gives the entity the row id SQLite assigned on insert.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public FuUserCourse readEntity(Cursor cursor, int offset) {
        FuUserCourse entity = new FuUserCourse(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), // subscribed
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuUserCourse entity, int offset) {
        // Writes all fields, including nulls, into an existing entity so it reflects only this
        // row.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubscribed(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuUserCourse entity) {
        // Clearing first keeps a null field bound as NULL rather than as the previous entity's
        // value.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer subscribed = entity.getSubscribed();
        if (subscribed != null) {
            stmt.bindLong(2, subscribed);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date);
        }
    }

    @Override
    public final void bindValues(c_2 stmt, FuUserCourse entity) {
        // b() resets bindings before the optional fields, matching clearBindings above.
        stmt.b();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.a(1, pk);
        }

        Integer subscribed = entity.getSubscribed();
        if (subscribed != null) {
            stmt.a(2, subscribed);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.a(3, date);
        }
    }
}
