/*
 * Maps FuUserCourse objects to and from the three-column FUUSERCOURSE table for greenDAO. The
 * order pk, subscribed, date is fixed by Properties and reused by createTable, the cursor offsets
 * 0 to 2 and bind indexes 1 to 3. Changing a column means changing all four places. Entities
 * inserted without a pk receive SQLite's rowid through updateKeyAfterInsert.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class FuUserCourseDao extends AbstractDao<FuUserCourse, Long> {

    public static final String TABLENAME = "FUUSERCOURSE";

    /**
     * Ordinals match the cursor offsets and, plus one, the bind indexes. Only Pk is marked as the
     * primary key.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Subscribed = new Property(1, Integer.class, "subscribed", false, "SUBSCRIBED");
        public final static Property Date = new Property(2, Long.class, "date", false, "DATE");
    }


    public FuUserCourseDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config, null);
    }

    public FuUserCourseDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Creates only the table, with no index. With ifNotExists true, an existing table is left
        // as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUUSERCOURSE\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"SUBSCRIBED\" INTEGER," + // 1: subscribed
                "\"DATE\" TIMESTAMP);"); // 2: date
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUSERCOURSE\"";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column is NULL, otherwise the column's long value.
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
        // An entity whose pk is null is treated as unsaved, and SQLite assigns its key on insert.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(FuUserCourse entity, long rowId) {
        // Because PK aliases the rowid, the rowid returned by the insert becomes the entity's pk.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public FuUserCourse readEntity(Cursor cursor, int offset) {
        // subscribed is read with getInt and boxed, while pk and date are read as longs. Each NULL
        // column stays null.
        FuUserCourse entity = new FuUserCourse(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), // subscribed
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuUserCourse entity, int offset) {
        // Same mapping as the constructor form, written into an existing instance.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubscribed(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuUserCourse entity) {
        // Reset prior bindings on the reused statement so that null fields go in as NULL.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer subscribed = entity.getSubscribed();
        if (subscribed != null) {
            // The Integer is widened to long; for example, subscribed 1 binds as 1L at index 2.
            stmt.bindLong(2, subscribed);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuUserCourse entity) {
        // Must match the SQLiteStatement overload index for index.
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
}
