/*
 * Maps FuVocab objects to rows of the FUVOCAB table for greenDAO's AbstractDao, which calls these
 * methods. Nine columns keep one order through the Properties ordinals, createTable, the 1-based
 * bind indices and the cursor offsets. bindValues writes each non-null field, readEntity builds or
 * refills an object from consecutive columns, and updateKeyAfterInsert copies the row id SQLite
 * assigned into pk. Unlike the keys of the other tables in this package, PK here is declared
 * AUTOINCREMENT.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FuVocabDao extends AbstractDao<FuVocab, Long> {

    public static final String TABLENAME = "FUVOCAB";

    /**
     * Column descriptors used in queries. Some column names differ from the Java names, such as
     * ISALREADYKNOWN for isAlreadyKnow and CAPTION for captionId, so queries must go through these
     * constants.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property AddedByUser = new Property(1, Integer.class, "addedByUser", false, "ADDEDBYUSER");
        public final static Property IsAlreadyKnow = new Property(2, Integer.class, "isAlreadyKnow", false, "ISALREADYKNOWN");
        public final static Property IsVisible = new Property(3, Integer.class, "isVisible", false, "ISVISIBLE");
        public final static Property CaptionId = new Property(4, Long.class, "captionId", false, "CAPTION");
        public final static Property ContentId = new Property(5, Long.class, "contentId", false, "CONTENT");
        public final static Property DefinitionId = new Property(6, Long.class, "definitionId", false, "DEFINITION");
        public final static Property UserId = new Property(7, Long.class, "userId", false, "USER");
        public final static Property AddDate = new Property(8, Long.class, "addDate", false, "ADDDATE");
    }


    public FuVocabDao(DaoConfig config) {
        super(config);
    }
    
    public FuVocabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite does not reuse the id of a deleted row: if rows 1 to 5
        // existed and row 5 was deleted, the next insert without a key still gets 6. ADDDATE is
        // declared TIMESTAMP but bound as a long, and that declared type gives numeric affinity,
        // so it holds an integer.
        db.execSQL("CREATE TABLE " + constraint + "\"FUVOCAB\" (" +
                "\"PK\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pk
                "\"ADDEDBYUSER\" INTEGER," + // 1: addedByUser
                "\"ISALREADYKNOWN\" INTEGER," + // 2: isAlreadyKnow
                "\"ISVISIBLE\" INTEGER," + // 3: isVisible
                "\"CAPTION\" INTEGER," + // 4: captionId
                "\"CONTENT\" INTEGER," + // 5: contentId
                "\"DEFINITION\" INTEGER," + // 6: definitionId
                "\"USER\" INTEGER," + // 7: userId
                "\"ADDDATE\" TIMESTAMP);"); // 8: addDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table fails with an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUVOCAB\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuVocab entity) {
        // The statement may be reused for many entities; clearing resets each parameter to NULL,
        // so a null field is written as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            // Parameter n holds Properties ordinal n-1, so pk is parameter 1 and addDate is
            // parameter 9.
            stmt.bindLong(1, pk);
        }
 
        Integer addedByUser = entity.getAddedByUser();
        if (addedByUser != null) {
            // Integer fields are widened to long here; readEntity reads them back with getInt.
            stmt.bindLong(2, addedByUser);
        }
 
        Integer isAlreadyKnow = entity.getIsAlreadyKnow();
        if (isAlreadyKnow != null) {
            stmt.bindLong(3, isAlreadyKnow);
        }
 
        Integer isVisible = entity.getIsVisible();
        if (isVisible != null) {
            stmt.bindLong(4, isVisible);
        }
 
        Long captionId = entity.getCaptionId();
        if (captionId != null) {
            stmt.bindLong(5, captionId);
        }
 
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(6, contentId);
        }
 
        Long definitionId = entity.getDefinitionId();
        if (definitionId != null) {
            stmt.bindLong(7, definitionId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }
 
        Long addDate = entity.getAddDate();
        if (addDate != null) {
            // addDate is stored as the exact long it holds, with no conversion to a date string.
            stmt.bindLong(9, addDate);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuVocab entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer addedByUser = entity.getAddedByUser();
        if (addedByUser != null) {
            stmt.bindLong(2, addedByUser);
        }
 
        Integer isAlreadyKnow = entity.getIsAlreadyKnow();
        if (isAlreadyKnow != null) {
            stmt.bindLong(3, isAlreadyKnow);
        }
 
        Integer isVisible = entity.getIsVisible();
        if (isVisible != null) {
            stmt.bindLong(4, isVisible);
        }
 
        Long captionId = entity.getCaptionId();
        if (captionId != null) {
            stmt.bindLong(5, captionId);
        }
 
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(6, contentId);
        }
 
        Long definitionId = entity.getDefinitionId();
        if (definitionId != null) {
            stmt.bindLong(7, definitionId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }
 
        Long addDate = entity.getAddDate();
        if (addDate != null) {
            stmt.bindLong(9, addDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the row, which lets them follow other
        // columns in one cursor; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public FuVocab readEntity(Cursor cursor, int offset) {
        // Column offset+i fills the field with ordinal i: with offset 2, pk is read from column 2
        // and addDate from column 10. A NULL column gives a null field, not 0.
        FuVocab entity = new FuVocab(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // addedByUser
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // isAlreadyKnow
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // isVisible
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // captionId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // contentId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // definitionId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // userId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // addDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FuVocab entity, int offset) {
        // Writes the same nine columns into an existing instance, with the layout of the
        // two-argument readEntity.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddedByUser(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsAlreadyKnow(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIsVisible(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCaptionId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setContentId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDefinitionId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setAddDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FuVocab entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }
 
    /** @inheritdoc */
    @Override    
    public boolean hasKey(FuVocab entity) {
        // False when pk is unset; an insert then binds NULL to PK and SQLite assigns the key.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FuVocab entity, long rowId) {
        // rowId is the key SQLite gave the new row, or the pk that was bound if one was set; for
        // example, 12 sets pk to 12 and returns 12.
        entity.setPk(rowId);
        return rowId;
    }
        
}
