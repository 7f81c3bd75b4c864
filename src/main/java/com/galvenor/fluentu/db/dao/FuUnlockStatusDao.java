package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import l.a.a.a_2;
import l.a.a.b.c_2;
import l.a.a.f_2;

/**
 * Maps FuUnlockStatus to FUUNLOCKSTATUS; Properties ordinals, createTable columns and bind indexes
 * minus one must stay aligned.
 */
public class FuUnlockStatusDao extends a_2<FuUnlockStatus, Long> {

    public static final String TABLENAME = "FUUNLOCKSTATUS";

    public static class Properties {
        public final static f_2 Pk = new f_2(0, Long.class, "pk", true, "PK");
        /**
         * Property name and column name differ here; queries must use ENTITY as the column.
         */
        public final static f_2 EntityF = new f_2(1, Integer.class, "entityF", false, "ENTITY");
        public final static f_2 Play = new f_2(2, Integer.class, "play", false, "PLAY");
        public final static f_2 Quiz = new f_2(3, Integer.class, "quiz", false, "QUIZ");
        public final static f_2 Type = new f_2(4, String.class, "type", false, "TYPE");
    }

    public FuUnlockStatusDao(l.a.a.d.a_2 config) {
        super(config, null);
    }

    public FuUnlockStatusDao(l.a.a.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(l.a.a.b.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Unlike FUASSIGNMENT, no extra index is created; uniqueness rests only on PK.
        db.a("CREATE TABLE " + constraint + "\"FUUNLOCKSTATUS\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"ENTITY\" INTEGER," + // 1: entityF
                "\"PLAY\" INTEGER," + // 2: play
                "\"QUIZ\" INTEGER," + // 3: quiz
                "\"TYPE\" TEXT);"); // 4: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(l.a.a.b.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUNLOCKSTATUS\"";
        db.a(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public Long getKey(FuUnlockStatus entity) {
        if (entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuUnlockStatus entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(FuUnlockStatus entity, long rowId) {
        // Stores the row id assigned by SQLite back into pk after an insert.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public FuUnlockStatus readEntity(Cursor cursor, int offset) {
        FuUnlockStatus entity = new FuUnlockStatus(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), // entityF
                cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), // play
                cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // quiz
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuUnlockStatus entity, int offset) {
        // Sets every field, nulls included, so a reused entity keeps no values from a previous
        // row.
        entity.setPk(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setEntityF(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setPlay(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setQuiz(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuUnlockStatus entity) {
        // Must run before binding because null fields are skipped and would otherwise keep the
        // last bound value.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer entityF = entity.getEntityF();
        if (entityF != null) {
            // The Integer is widened to long; SQLite has one integer storage class for both.
            stmt.bindLong(2, entityF);
        }

        Integer play = entity.getPlay();
        if (play != null) {
            stmt.bindLong(3, play);
        }

        Integer quiz = entity.getQuiz();
        if (quiz != null) {
            stmt.bindLong(4, quiz);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    public final void bindValues(c_2 stmt, FuUnlockStatus entity) {
        // Wrapper form of the same binding; b() resets earlier bindings before the skipped nulls.
        stmt.b();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.a(1, pk);
        }

        Integer entityF = entity.getEntityF();
        if (entityF != null) {
            stmt.a(2, entityF);
        }

        Integer play = entity.getPlay();
        if (play != null) {
            stmt.a(3, play);
        }

        Integer quiz = entity.getQuiz();
        if (quiz != null) {
            stmt.a(4, quiz);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.a(5, type);
        }
    }
}
