/*
 * Stores FTopic objects in the three-column FUTOPIC table through greenDAO's AbstractDao.
 * bindValues writes pk, name and popularity into parameters 1 to 3. readKey and the readEntity
 * overloads read them from cursor columns offset to offset + 2. Keeping these orders and the
 * Properties indexes aligned is what makes a round trip return the same values.
 * updateKeyAfterInsert then copies SQLite's row id into pk.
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
 * Maps FTopic rows (content topics, ordered by popularity in the filters) to the FUTOPIC table.
 */
public class FTopicDao extends AbstractDao<FTopic, Long> {

    public static final String TABLENAME = "FUTOPIC";

    /**
     * Properties of entity FTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * POPULARITY sits at index 2, the third column, so it is bound at parameter 3 and read at
         * offset + 2.
         */
        public final static Property Popularity = new Property(2, Integer.class, "popularity", false, "POPULARITY");
    }

    public FTopicDao(DaoConfig config) {
        super(config);
    }

    public FTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // POPULARITY has no NOT NULL or default, so a topic inserted with a null popularity stores
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FUTOPIC\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"NAME\" TEXT," + // 1: name
                "\"POPULARITY\" INTEGER);"); // 2: popularity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUTOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FTopic entity) {
        // Clearing first stops a null name or popularity from inheriting the value bound for a
        // previous topic on this statement.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer popularity = entity.getPopularity();
        if (popularity != null) {
            // The Integer goes through bindLong, which widens for example 250 to the long 250;
            // SQLite stores either as INTEGER.
            stmt.bindLong(3, popularity);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FTopic entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer popularity = entity.getPopularity();
        if (popularity != null) {
            stmt.bindLong(3, popularity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FTopic readEntity(Cursor cursor, int offset) {
        // With offset 2, pk is read from column 2, name from column 3 and popularity from column
        // 4, and each becomes null when its column is SQL NULL.
        FTopic entity = new FTopic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // popularity
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FTopic entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // popularity is read with getInt, the counterpart of bindLong on write, and is set to null
        // when the column is NULL.
        entity.setPopularity(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(FTopic entity, long rowId) {
        // Because PK is an INTEGER PRIMARY KEY, rowId is the key SQLite assigned, and it becomes
        // the topic's pk.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FTopic entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FTopic entity) {
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
