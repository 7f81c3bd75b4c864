/*
 * Maps FuUnlockStatus objects to and from the FUUNLOCKSTATUS table for greenDAO's generic insert,
 * query and update paths. One column order (pk, entityF, play, quiz, type) is shared by
 * Properties, createTable, cursor offsets 0 to 4 and bind indexes 1 to 5. A new or reordered
 * column must therefore be changed in all of them. A missing pk is filled from SQLite's rowid
 * after insert.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class FuUnlockStatusDao extends AbstractDao<FuUnlockStatus, Long> {

    public static final String TABLENAME = "FUUNLOCKSTATUS";

    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        /**
         * The field entityF maps to column ENTITY. Queries built through this property use the
         * correct column name.
         */
        public final static Property EntityF = new Property(1, Integer.class, "entityF", false, "ENTITY");
        public final static Property Play = new Property(2, Integer.class, "play", false, "PLAY");
        public final static Property Quiz = new Property(3, Integer.class, "quiz", false, "QUIZ");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
    }

    public FuUnlockStatusDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config, null);
    }

    public FuUnlockStatusDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Only the table is created here, with no extra index. ifNotExists lets repeated calls
        // pass on an existing database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUUNLOCKSTATUS\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"ENTITY\" INTEGER," + // 1: entityF
                "\"PLAY\" INTEGER," + // 2: play
                "\"QUIZ\" INTEGER," + // 3: quiz
                "\"TYPE\" TEXT);"); // 4: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUNLOCKSTATUS\"";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Explicit boxing, same result as the other readers: null for a NULL key column, otherwise
        // its long value.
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
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(FuUnlockStatus entity, long rowId) {
        // PK is INTEGER PRIMARY KEY, so the returned rowid is the stored key; for example, rowid
        // 12 becomes pk 12.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public FuUnlockStatus readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 4. The three Integer columns are read with getInt
        // and boxed, and NULL is kept as null rather than 0.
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
        // Refills an existing instance using the same offsets as the constructor form.
        entity.setPk(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setEntityF(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setPlay(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setQuiz(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuUnlockStatus entity) {
        // Clears the reused statement so that any unset field binds as NULL, not as the last
        // entity's value.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer entityF = entity.getEntityF();
        if (entityF != null) {
            // The Integer widens to long for bindLong. For example, entityF 5 binds as 5L at index
            // 2, one past its ordinal.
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
    public final void bindValues(DatabaseStatement stmt, FuUnlockStatus entity) {
        // Mirror of the SQLiteStatement overload for the DatabaseStatement wrapper. Both must stay
        // in step.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer entityF = entity.getEntityF();
        if (entityF != null) {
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
}
