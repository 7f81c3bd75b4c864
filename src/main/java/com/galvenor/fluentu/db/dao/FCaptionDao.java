/*
 * Converts FCaption entities to and from rows of the ten-column FUCAPTION table for the greenDAO
 * base class. Column order is fixed in three places that must agree: the CREATE statement, the
 * Properties ordinals 0 to 9 read at cursor offset plus ordinal, and the bind indices at ordinal
 * plus one. Null fields become SQL NULL on write and null on read. When built with a DaoSession,
 * it passes that session to each entity it attaches, which lets the entity load its word list and
 * delete, update or refresh itself.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FCaptionDao extends AbstractDao<FCaption, Long> {
    public static final String TABLENAME = "FUCAPTION";
    /**
     * Stays null when the one-argument constructor is used; entities attached then get a null
     * session and act as detached.
     */
    private DaoSession daoSession;

    public FCaptionDao(DaoConfig config) {
        super(config);
    }

    public FCaptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Float fields are stored as REAL and Integer fields as INTEGER; with ifNotExists false
        // this throws if FUCAPTION already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"FUCAPTION\" (\"PK\" INTEGER PRIMARY KEY ,\"AREWORDSDOWNL\" INTEGER,\"CONTENT\" INTEGER,\"STARTTIME\" REAL,\"STOPTIME\" REAL,\"ENGTEXT\" TEXT,\"WORDS_COUNT\" INTEGER,\"UNIQUE_WORDS\" INTEGER,\"HASH\" TEXT,\"AUDIO\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCAPTION\"");
    }

    public final void bindValues(DatabaseStatement stmt, FCaption entity) {
        // clearBindings comes first so that a null field, which is skipped below, goes in as NULL
        // instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // A null pk leaves the PRIMARY KEY column NULL so SQLite assigns the rowid, which
        // updateKeyAfterInsert later writes back.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer areWordsDownl = entity.getAreWordsDownl();
        if (areWordsDownl != null) {
            stmt.bindLong(2, areWordsDownl);
        }

        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(3, content);
        }

        Float startTime = entity.getStartTime();
        if (startTime != null) {
            // The Float widens to double for binding and is narrowed again by getFloat on read, so
            // 1.5f round-trips as 1.5f.
            stmt.bindDouble(4, startTime);
        }

        Float stopTime = entity.getStopTime();
        if (stopTime != null) {
            stmt.bindDouble(5, stopTime);
        }

        String engText = entity.getEngText();
        if (engText != null) {
            stmt.bindString(6, engText);
        }

        Integer wordsCount = entity.getWordsCount();
        if (wordsCount != null) {
            stmt.bindLong(7, wordsCount);
        }

        Integer uniqueWords = entity.getUniqueWords();
        if (uniqueWords != null) {
            stmt.bindLong(8, uniqueWords);
        }

        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(9, hash);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(10, audio);
        }

    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the platform statement type;
     * the two must be changed together, or rows written through one path would differ from the
     * other.
     */
    public final void bindValues(SQLiteStatement stmt, FCaption entity) {
        stmt.clearBindings();
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer areWordsDownl = entity.getAreWordsDownl();
        if (areWordsDownl != null) {
            stmt.bindLong(2, areWordsDownl);
        }

        Integer content = entity.getContent();
        if (content != null) {
            stmt.bindLong(3, content);
        }

        Float startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindDouble(4, startTime);
        }

        Float stopTime = entity.getStopTime();
        if (stopTime != null) {
            stmt.bindDouble(5, stopTime);
        }

        String engText = entity.getEngText();
        if (engText != null) {
            stmt.bindString(6, engText);
        }

        Integer wordsCount = entity.getWordsCount();
        if (wordsCount != null) {
            stmt.bindLong(7, wordsCount);
        }

        Integer uniqueWords = entity.getUniqueWords();
        if (uniqueWords != null) {
            stmt.bindLong(8, uniqueWords);
        }

        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(9, hash);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(10, audio);
        }

    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads each column at offset plus its ordinal, e.g. with offset 10 in a joined cursor, pk
     * comes from column 10 and audio from column 19; a NULL column gives a null field.
     */
    public FCaption readEntity(Cursor cursor, int offset) {
        FCaption entity = new FCaption(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, setting to null each one whose column is NULL,
     * so no value from before the read survives.
     */
    public void readEntity(Cursor cursor, FCaption entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreWordsDownl(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setStopTime(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setEngText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWordsCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUniqueWords(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHash(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAudio(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * Copies the insert's rowid into pk, so an entity inserted with a null pk carries its new key
     * afterwards.
     */
    public final Long updateKeyAfterInsert(FCaption entity, long rowId) {
        entity.setPk(rowId);
        return rowId;
    }

    public Long getKey(FCaption entity) {
        return entity != null ? entity.getPk() : null;
    }

    /**
     * Unlike getKey, this expects a non-null entity.
     */
    public boolean hasKey(FCaption entity) {
        return entity.getPk() != null;
    }

    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The base attachment runs first, then the entity gets this DAO's session, which also sets its
     * myDao through DaoSession.getFCaptionDao.
     */
    public final void attachEntity(FCaption entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(this.daoSession);
    }

    /**
     * Ordinals must equal cursor positions and bind indices minus one, and column names must match
     * the CREATE statement, e.g. WordsCount is ordinal 6, bind index 7, column WORDS_COUNT.
     */
    public static class Properties {
        public static final Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public static final Property AreWordsDownl = new Property(1, Integer.class, "areWordsDownl", false, "AREWORDSDOWNL");
        public static final Property Content = new Property(2, Integer.class, "content", false, "CONTENT");
        public static final Property StartTime = new Property(3, Float.class, "startTime", false, "STARTTIME");
        public static final Property StopTime = new Property(4, Float.class, "stopTime", false, "STOPTIME");
        public static final Property EngText = new Property(5, String.class, "engText", false, "ENGTEXT");
        public static final Property WordsCount = new Property(6, Integer.class, "wordsCount", false, "WORDS_COUNT");
        public static final Property UniqueWords = new Property(7, Integer.class, "uniqueWords", false, "UNIQUE_WORDS");
        public static final Property Hash = new Property(8, String.class, "hash", false, "HASH");
        public static final Property Audio = new Property(9, String.class, "audio", false, "AUDIO");
    }
}
