/*
 * Maps progress entities to the FUPROGRESS table through greenDAO's AbstractDao, keyed by a Long
 * PK. The table holds four Integer reference columns and three REAL columns. createTable builds it
 * with a separate unique index on each reference column. The base class uses bindValues to write
 * entities, readEntity and readKey to read cursor rows, and updateKeyAfterInsert to store the
 * assigned key. All of these rely on the column order pk, course, content, flashcard, playlist,
 * learned, strength, mastered.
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
 * DAO for table "FUPROGRESS".
*/
public class FuProgressDao extends AbstractDao<FuProgress, Long> {

    public static final String TABLENAME = "FUPROGRESS";

    /**
     * Properties of entity FuProgress.
    */
    public static class Properties {
        /**
         * The ordinal of each Property is its column position. bindValues binds ordinal plus one,
         * and readEntity reads offset plus ordinal; for example, Learned uses parameter 6 and
         * cursor position offset + 5.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Course = new Property(1, Integer.class, "course", false, "COURSE");
        public final static Property Content = new Property(2, Integer.class, "content", false, "CONTENT");
        public final static Property Flashcard = new Property(3, Integer.class, "flashcard", false, "FLASHCARD");
        public final static Property Playlist = new Property(4, Integer.class, "playlist", false, "PLAYLIST");
        /**
         * These three Float properties map to REAL columns, which SQLite stores as double
         * precision.
         */
        public final static Property Learned = new Property(5, Float.class, "learned", false, "LEARNED");
        public final static Property Strength = new Property(6, Float.class, "strength", false, "STRENGTH");
        public final static Property Mastered = new Property(7, Float.class, "mastered", false, "MASTERED");
    }


    public FuProgressDao(DaoConfig config) {
        super(config);
    }
    
    public FuProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards the table and all four indexes, so a call with true on an
        // existing schema creates nothing new.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUPROGRESS\" (" + //
                "\"PK\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pk
                "\"COURSE\" INTEGER," + // 1: course
                "\"CONTENT\" INTEGER," + // 2: content
                "\"FLASHCARD\" INTEGER," + // 3: flashcard
                "\"PLAYLIST\" INTEGER," + // 4: playlist
                "\"LEARNED\" REAL," + // 5: learned
                "\"STRENGTH\" REAL," + // 6: strength
                "\"MASTERED\" REAL);"); // 7: mastered
        // Four single-column unique indexes, not one composite index. Each column must be unique
        // on its own, so two rows with CONTENT 5 conflict whatever their other columns hold. Rows
        // with NULL in a column never conflict on that column.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUPROGRESS_CONTENT ON \"FUPROGRESS\"" +
                " (\"CONTENT\");");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUPROGRESS_FLASHCARD ON \"FUPROGRESS\"" +
                " (\"FLASHCARD\");");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUPROGRESS_COURSE ON \"FUPROGRESS\"" +
                " (\"COURSE\");");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUPROGRESS_PLAYLIST ON \"FUPROGRESS\"" +
                " (\"PLAYLIST\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops all four indexes along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUPROGRESS\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuProgress entity) {
        // Clears values left from the previous entity, so each null field below stays unbound and
        // is written as NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer course = entity.getCourse();
        if (course != null) {
            // An Integer is widened to long for bindLong, and readEntity narrows it back with
            // getInt.
            stmt.bindLong(2, course);
        }
 
        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(3, content);
        }
 
        Integer flashcard = entity.getFlashcard();
        if (flashcard != null) {
            stmt.bindLong(4, flashcard);
        }
 
        Integer playlist = entity.getPlaylist();
        if (playlist != null) {
            stmt.bindLong(5, playlist);
        }
 
        Float learned = entity.getLearned();
        if (learned != null) {
            // The float is widened to double to match bindDouble. For example, 0.5f is bound as
            // 0.5, and 0.1f as 0.10000000149011612, which getFloat turns back into 0.1f.
            stmt.bindDouble(6, learned.floatValue());
        }
 
        Float strength = entity.getStrength();
        if (strength != null) {
            stmt.bindDouble(7, strength.floatValue());
        }
 
        Float mastered = entity.getMastered();
        if (mastered != null) {
            stmt.bindDouble(8, mastered.floatValue());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuProgress entity) {
        // Does the same as the DatabaseStatement overload. Here auto-unboxing replaces the
        // explicit floatValue call, but the bound double is identical.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer course = entity.getCourse();
        if (course != null) {
            stmt.bindLong(2, course);
        }
 
        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(3, content);
        }
 
        Integer flashcard = entity.getFlashcard();
        if (flashcard != null) {
            stmt.bindLong(4, flashcard);
        }
 
        Integer playlist = entity.getPlaylist();
        if (playlist != null) {
            stmt.bindLong(5, playlist);
        }
 
        Float learned = entity.getLearned();
        if (learned != null) {
            // Unboxing gives a float, which Java widens to double for bindDouble.
            stmt.bindDouble(6, learned);
        }
 
        Float strength = entity.getStrength();
        if (strength != null) {
            stmt.bindDouble(7, strength);
        }
 
        Float mastered = entity.getMastered();
        if (mastered != null) {
            stmt.bindDouble(8, mastered);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // PK is at offset + 0. A non-zero offset means other columns come before this table's
        // columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuProgress readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a NULL column as null, so a missing learned value reads back as
        // null, not 0.0f.
        FuProgress entity = new FuProgress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // course
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // flashcard
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // playlist
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // learned
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // strength
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7) // mastered
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuProgress entity, int offset) {
        // Overwrites every field of the existing instance, pk included, with the row's values.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourse(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFlashcard(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPlaylist(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLearned(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setStrength(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setMastered(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FuProgress entity, long rowId) {
        // rowId is the id SQLite returned from the insert. Because PK is the INTEGER PRIMARY KEY,
        // the two are the same value.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuProgress entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuProgress entity) {
        // Requires a non-null entity. A false result means no key has been assigned yet.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True because the entity has setters, which the in-place readEntity and
        // updateKeyAfterInsert above call.
        return true;
    }
    
}
