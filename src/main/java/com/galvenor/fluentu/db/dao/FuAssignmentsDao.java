/*
 * Maps FuAssignments objects to and from the FUASSIGNMENT table for greenDAO, which calls these
 * overrides from its generic insert, load and update code. One column order (pk, type, due,
 * dateAdded) is shared by Properties, createTable, the cursor offsets and the 1-based bind indexes
 * of both bindValues overloads, so a column change must touch all of them. When an entity is
 * inserted without a pk, SQLite picks the rowid and updateKeyAfterInsert copies it back.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class FuAssignmentsDao extends AbstractDao<FuAssignments, Long> {

    public static final String TABLENAME = "FUASSIGNMENT";

    /**
     * Each ordinal is the field's position in a cursor row and, plus one, its bind index. The last
     * argument is the SQL column name, and only Pk is flagged as the key.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Due = new Property(2, Long.class, "due", false, "DUE");
        public final static Property DateAdded = new Property(3, Long.class, "dateAdded", false, "DATE_ADDED");
    }


    public FuAssignmentsDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config, null);
    }

    public FuAssignmentsDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the table and its index are created only if absent, so the call
        // can be repeated safely on an existing database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PK is INTEGER PRIMARY KEY, which in SQLite makes it the rowid. The unique index then
        // also requires each (PK, TYPE) pair to be distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"FUASSIGNMENT\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"TYPE\" TEXT," + // 1: type
                "\"DUE\" TIMESTAMP," + // 2: due
                "\"DATE_ADDED\" TIMESTAMP);"); // 3: dateAdded
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUASSIGNMENT_PK_TYPE" +
                " ON \"FUASSIGNMENT\"" +
                " (\"PK\",\"TYPE\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUASSIGNMENT\"";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first mapped column, at offset + 0. A NULL there gives a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(FuAssignments entity) {
        if (entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuAssignments entity) {
        // A null pk marks the entity as new, so an insert leaves PK unbound and SQLite assigns it.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(FuAssignments entity, long rowId) {
        // rowId comes from the insert. Because PK aliases the rowid, an entity inserted with pk
        // null that gets rowid 7 ends with pk = 7.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public FuAssignments readEntity(Cursor cursor, int offset) {
        // Reads four consecutive columns starting at offset, so a joined query can place them
        // anywhere in the row.
        FuAssignments entity = new FuAssignments(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // due
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // dateAdded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuAssignments entity, int offset) {
        // Uses the same mapping as the constructor form, but overwrites an existing instance in
        // place.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDue(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDateAdded(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuAssignments entity) {
        // The statement is reused between entities. Clearing it first makes a field that is null
        // now bind as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        Long due = entity.getDue();
        if (due != null) {
            stmt.bindLong(3, due);
        }

        Long dateAdded = entity.getDateAdded();
        if (dateAdded != null) {
            stmt.bindLong(4, dateAdded);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuAssignments entity) {
        // Twin of the SQLiteStatement overload for greenDAO's statement wrapper. Its indexes and
        // null handling must stay identical.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        Long due = entity.getDue();
        if (due != null) {
            stmt.bindLong(3, due);
        }

        Long dateAdded = entity.getDateAdded();
        if (dateAdded != null) {
            stmt.bindLong(4, dateAdded);
        }
    }
}
