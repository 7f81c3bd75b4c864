/*
 * Maps FContentTopic objects to rows of the FUCONTENTTOPIC table through greenDAO's AbstractDao.
 * The table has three columns: an integer primary key and two text ids. createTable and dropTable
 * manage the schema. bindValues copies an entity's fields into statement parameters 1 to 3, the
 * readEntity methods copy cursor columns back out, and updateKeyAfterInsert stores the new row id
 * as the key. Column order must match across createTable, bindValues, readEntity and the
 * Properties ordinals, or values land in the wrong fields.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FContentTopicDao extends AbstractDao<FContentTopic, Long> {

    /**
     * The same name is written as a literal inside createTable and dropTable, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "FUCONTENTTOPIC";
    public FContentTopicDao(DaoConfig config) {
        super(config);
    }

    public FContentTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against an existing table does nothing instead of
        // failing. "PK" is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and
        // fills it in itself when an insert leaves it NULL.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FUCONTENTTOPIC\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"CONTENT_ID\" TEXT," + // 1: contentId
                "\"TOPIC_ID\" TEXT);"; // 2: topicId
        db.execSQL(sql);    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCONTENTTOPIC\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FContentTopic entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values. Null
        // fields are skipped, so their parameters stay NULL. For example, pk=null and
        // contentId="a" binds only parameter 2, and the insert then gets a fresh rowid.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(3, topicId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FContentTopic entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(3, topicId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which may be past 0 when the
        // row carries other columns first; a NULL key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public FContentTopic readEntity(Cursor cursor, int offset) {
        FContentTopic entity = new FContentTopic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // topicId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FContentTopic entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column positions
        // as the constructor form above.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTopicId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FContentTopic entity, long rowId) {
        // After an insert, the database rowId becomes the entity's pk, which holds because PK
        // aliases the rowid.
        entity.setPk(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FContentTopic entity) {
        // A null entity gives a null key here, while hasKey below dereferences the entity without
        // a null check.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FContentTopic entity) {
        return entity.getPk() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity FContentTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal used by readEntity, and true marks the primary
         * key; the last argument is the SQL column name.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property ContentId = new Property(1, String.class, "contentId", false, "CONTENT_ID");
        public final static Property TopicId = new Property(2, String.class, "topicId", false, "TOPIC_ID");
    }

}
