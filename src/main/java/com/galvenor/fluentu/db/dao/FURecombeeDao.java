/*
 * Maps FURecombee objects to rows of the two-column FURECOMBEE table through greenDAO's
 * AbstractDao, which calls these hooks when it loads, inserts or updates rows. Every method relies
 * on one column order: the Property ordinals, the CREATE TABLE column list, the cursor offsets in
 * readEntity and the 1-based bind indexes in bindValues all line up, so pk is column 0 and content
 * is column 1. The key is the numeric pk, which is filled from SQLite's row id after an insert.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "FURECOMBEE".
*/
public class FURecombeeDao extends AbstractDao<FURecombee, Long> {

    public static final String TABLENAME = "FURECOMBEE";

    /**
     * Properties of entity FURecombee.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument true marks pk as the primary key, which is why readKey and getKey
         * read this column.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Content = new Property(1, Integer.class, "content", false, "CONTENT");
    }


    public FURecombeeDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FURecombeeDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FURECOMBEE\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"CONTENT\" INTEGER);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FURECOMBEE\"");
    }

    @Override
    public FURecombee readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a SQL NULL becomes a Java null rather than
        // whatever getLong or getInt returns for NULL. The offset is where this entity's columns
        // start in the cursor row; with offset 0, pk comes from column 0 and content from column
        // 1.
        FURecombee entity = new FURecombee( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // content
        );
        return entity;
    }
        
    @Override
    public void readEntity(Cursor cursor, FURecombee entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // form above.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public Long getKey(FURecombee entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FURecombee entity) {
        // This dereferences entity, so callers must pass a non-null entity, unlike getKey.
        return entity.getPk() != null;
    }

    @Override
    public final Long updateKeyAfterInsert(FURecombee entity, long rowId) {
        // PK is declared INTEGER PRIMARY KEY, which makes it SQLite's row id alias, so the row id
        // returned by the insert is the key and is copied back into the entity.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, FURecombee entity) {
        // Clearing first matters when the statement is reused. A null field below is simply not
        // bound, so it goes in as NULL only if the previous entity's value was cleared.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer content = entity.getContent();
        if (content != null) {
            // The bind index is the ordinal plus one, so content (ordinal 1) binds to parameter 2,
            // and the Integer is widened to long.
            stmt.bindLong(2, content);
        }
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, FURecombee entity) {
        // Applies the same bindings as the DatabaseStatement overload, but to a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(2, content);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write the generated key back to the entity through
        // updateKeyAfterInsert.
        return true;
    }
    
}
