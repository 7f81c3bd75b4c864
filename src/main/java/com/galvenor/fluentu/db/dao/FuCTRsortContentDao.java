/*
 * Maps FuCTRsortContent objects to rows of the FUCTRSORTCONTENT table for greenDAO's AbstractDao,
 * whose inherited insert, load and query methods call the overrides here. bindValues writes the
 * four fields into statement slots 1 to 4 in the column order createTable declares. readEntity
 * reads them back from cursor columns offset to offset+3. The Integer key always comes from the
 * entity's own pk, never from the row id SQLite reports.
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
 * DAO for table "FUCTRSORTCONTENT".
 */
public class FuCTRsortContentDao extends AbstractDao<FuCTRsortContent, Integer> {

    public static final String TABLENAME = "FUCTRSORTCONTENT";

    public FuCTRsortContentDao(DaoConfig config) {
        super(config);
    }

    public FuCTRsortContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUCTRSORTCONTENT\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"CONTENT\" INTEGER," + // 1: content
                "\"FLASHCARD\" INTEGER," + // 2: flashcard
                "\"RATE\" REAL);"); // 3: rate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCTRSORTCONTENT\"");
    }

    /** Properties of entity FuCTRsortContent. */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity reads and bindValues binds at
         * ordinal plus one; the true flag marks pk as the key, and Rate is Float to match the REAL
         * column.
         */
        public static final Property Pk = new Property(0, Integer.class, "pk", true, "PK");

        public static final Property Content = new Property(1, Integer.class, "content", false, "CONTENT");

        public static final Property Flashcard = new Property(2, Integer.class, "flashcard", false, "FLASHCARD");

        public static final Property Rate = new Property(3, Float.class, "rate", false, "RATE");
    }

    @Override
    public Integer getKey(FuCTRsortContent entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuCTRsortContent entity) {
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    @Override
    public FuCTRsortContent readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: with offset 4, pk comes
        // from column 4 and rate from column 7, and each NULL column becomes a null field rather
        // than 0.
        FuCTRsortContent entity = new FuCTRsortContent( //
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // flashcard
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3) // rate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuCTRsortContent entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFlashcard(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRate(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
    }

    /** The primary key is assigned by the application, so the row id is ignored. */
    @Override
    public final Integer updateKeyAfterInsert(FuCTRsortContent entity, long rowId) {
        // PK is declared INTEGER PRIMARY KEY, which SQLite uses as the row id itself, so a bound
        // pk such as 42 is also the row id and the entity's value is returned as is.
        return entity.getPk();
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuCTRsortContent entity) {
        // Clearing first sets every slot to NULL, so a field skipped below because it is null is
        // stored as NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Integer pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(2, content);
        }

        Integer flashcard = entity.getFlashcard();
        if (flashcard != null) {
            stmt.bindLong(3, flashcard);
        }

        Float rate = entity.getRate();
        if (rate != null) {
            // The Float is widened to double for the REAL column, so 0.1f is stored as
            // 0.10000000149011612; readEntity narrows it back with getFloat.
            stmt.bindDouble(4, rate);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuCTRsortContent entity) {
        // Same four bindings as the DatabaseStatement overload, for a plain Android
        // SQLiteStatement; both must stay identical.
        stmt.clearBindings();

        Integer pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(2, content);
        }

        Integer flashcard = entity.getFlashcard();
        if (flashcard != null) {
            stmt.bindLong(3, flashcard);
        }

        Float rate = entity.getRate();
        if (rate != null) {
            stmt.bindDouble(4, rate);
        }
    }
}
