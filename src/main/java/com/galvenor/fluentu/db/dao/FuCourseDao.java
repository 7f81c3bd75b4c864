/*
 * Maps FuCourse objects to rows of the FUCOURSE SQLite table through greenDAO's AbstractDao, keyed
 * by a Long primary key. The ordinals in Properties fix one column order for the whole class:
 * createTable declares the columns in that order, bindValues binds field n at parameter n+1, and
 * readEntity reads field n from cursor column offset+n. A null field is stored as SQL NULL, and a
 * NULL column comes back as a null field. After an insert, updateKeyAfterInsert writes the row id
 * into the entity, and attachEntity hands the session to each entity the base class tracks.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// * DAO for table "FUCOURSE".
public class FuCourseDao extends AbstractDao<FuCourse, Long> {

    /**
     * Table name used by the base class; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "FUCOURSE";

    
    /**
     * Column metadata for building queries. Each Property carries its ordinal, Java type, field
     * name, primary-key flag and column name. Several column names differ from the field names:
     * itemsDownloaded is AREITEMSDOWNL, premium is IS_PREMIUM and publicTimestamp is PUBLIC.
     * Queries should therefore use these constants rather than column names typed by hand.
     */
    public static class Properties {
        public static final org.greenrobot.greendao.Property Pk = new org.greenrobot.greendao.Property(0, Long.class, "pk", true, "PK");
        public static final org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(1, String.class, "title", false, "TITLE");
        public static final org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(2, String.class, "type", false, "TYPE");
        public static final org.greenrobot.greendao.Property ShortDescription = new org.greenrobot.greendao.Property(3, String.class, "shortDescription", false, "SHORTDESCRIPTION");
        public static final org.greenrobot.greendao.Property Description = new org.greenrobot.greendao.Property(4, String.class, "description", false, "DESCRIPTION");
        public static final org.greenrobot.greendao.Property Difficulty = new org.greenrobot.greendao.Property(5, Integer.class, "difficulty", false, "DIFFICULTY");
        public static final org.greenrobot.greendao.Property ItemsCount = new org.greenrobot.greendao.Property(6, Integer.class, "itemsCount", false, "ITEMS_COUNT");
        public static final org.greenrobot.greendao.Property WordsCount = new org.greenrobot.greendao.Property(7, Integer.class, "wordsCount", false, "WORDS_COUNT");
        public static final org.greenrobot.greendao.Property UniqueWords = new org.greenrobot.greendao.Property(8, Integer.class, "uniqueWords", false, "UNIQUE_WORDS");
        public static final org.greenrobot.greendao.Property ItemsDownloaded = new org.greenrobot.greendao.Property(9, Integer.class, "itemsDownloaded", false, "AREITEMSDOWNL");
        public static final org.greenrobot.greendao.Property Duration = new org.greenrobot.greendao.Property(10, Float.class, "duration", false, "DURATION");
        public static final org.greenrobot.greendao.Property Subscribers = new org.greenrobot.greendao.Property(11, Long.class, "subscribers", false, "SUBSCRIBERS");
        public static final org.greenrobot.greendao.Property Premium = new org.greenrobot.greendao.Property(12, Integer.class, "premium", false, "IS_PREMIUM");
        public static final org.greenrobot.greendao.Property PublicTimestamp = new org.greenrobot.greendao.Property(13, Long.class, "publicTimestamp", false, "PUBLIC");
    };

    /**
     * Session handed to every attached entity. It stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO without a session, so attachEntity then passes null to each entity.
     */
    public FuCourseDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FuCourseDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, and a repeated
        // call does nothing. With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid. A row inserted
        // with a null pk therefore gets its id from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"FUCOURSE\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"TITLE\" TEXT," + // 1: title
                "\"TYPE\" TEXT," + // 2: type
                "\"SHORTDESCRIPTION\" TEXT," + // 3: shortDescription
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"DIFFICULTY\" INTEGER," + // 5: difficulty
                "\"ITEMS_COUNT\" INTEGER," + // 6: itemsCount
                "\"WORDS_COUNT\" INTEGER," + // 7: wordsCount
                "\"UNIQUE_WORDS\" INTEGER," + // 8: uniqueWords
                "\"AREITEMSDOWNL\" INTEGER," + // 9: itemsDownloaded
                "\"DURATION\" REAL," + // 10: duration
                "\"SUBSCRIBERS\" INTEGER," + // 11: subscribers
                "\"IS_PREMIUM\" INTEGER," + // 12: premium
                "\"PUBLIC\" INTEGER);"); // 13: publicTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQLite error rather than a
        // no-op.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCOURSE\"");
    }

    /**
     * Fills a prepared insert or update statement in Properties order, with the parameter index
     * equal to the ordinal plus one. For example, title (ordinal 1) goes to parameter 2 and
     * publicTimestamp (ordinal 13) to parameter 14.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FuCourse entity) {
        // Clearing first matters because the statement is reused across entities. A null field is
        // simply left unbound, and without the clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            // A null pk stays unbound, so SQLite assigns the key itself.
            stmt.bindLong(1, pk);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String shortDescription = entity.getShortDescription();
        if (shortDescription != null) {
            stmt.bindString(4, shortDescription);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            // Integer fields are widened to long for binding and stored in INTEGER columns.
            stmt.bindLong(6, difficulty);
        }
 
        Integer itemsCount = entity.getItemsCount();
        if (itemsCount != null) {
            stmt.bindLong(7, itemsCount);
        }
 
        Integer wordsCount = entity.getWordsCount();
        if (wordsCount != null) {
            stmt.bindLong(8, wordsCount);
        }
 
        Integer uniqueWords = entity.getUniqueWords();
        if (uniqueWords != null) {
            stmt.bindLong(9, uniqueWords);
        }
 
        Integer itemsDownloaded = entity.getItemsDownloaded();
        if (itemsDownloaded != null) {
            stmt.bindLong(10, itemsDownloaded);
        }
 
        Float duration = entity.getDuration();
        if (duration != null) {
            // The Float is widened to double for the REAL column and narrowed back with getFloat
            // when read.
            stmt.bindDouble(11, duration);
        }
 
        Long subscribers = entity.getSubscribers();
        if (subscribers != null) {
            stmt.bindLong(12, subscribers);
        }
 
        Integer premium = entity.getPremium();
        if (premium != null) {
            stmt.bindLong(13, premium);
        }
 
        Long publicTimestamp = entity.getPublicTimestamp();
        if (publicTimestamp != null) {
            stmt.bindLong(14, publicTimestamp);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant, but for a raw Android SQLiteStatement. Both
     * must change together when a column is added or reordered.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FuCourse entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String shortDescription = entity.getShortDescription();
        if (shortDescription != null) {
            stmt.bindString(4, shortDescription);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(6, difficulty);
        }
 
        Integer itemsCount = entity.getItemsCount();
        if (itemsCount != null) {
            stmt.bindLong(7, itemsCount);
        }
 
        Integer wordsCount = entity.getWordsCount();
        if (wordsCount != null) {
            stmt.bindLong(8, wordsCount);
        }
 
        Integer uniqueWords = entity.getUniqueWords();
        if (uniqueWords != null) {
            stmt.bindLong(9, uniqueWords);
        }
 
        Integer itemsDownloaded = entity.getItemsDownloaded();
        if (itemsDownloaded != null) {
            stmt.bindLong(10, itemsDownloaded);
        }
 
        Float duration = entity.getDuration();
        if (duration != null) {
            stmt.bindDouble(11, duration);
        }
 
        Long subscribers = entity.getSubscribers();
        if (subscribers != null) {
            stmt.bindLong(12, subscribers);
        }
 
        Integer premium = entity.getPremium();
        if (premium != null) {
            stmt.bindLong(13, premium);
        }
 
        Long publicTimestamp = entity.getPublicTimestamp();
        if (publicTimestamp != null) {
            stmt.bindLong(14, publicTimestamp);
        }
    }

    /**
     * Runs the base-class tracking first, then gives the entity this DAO's session so the entity
     * can reach other DAOs. One example is FuCourseEntityDao's query for rows whose COURSE equals
     * this course's key.
     */
    @Override
    public final void attachEntity(FuCourse entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column. The offset is where this table's columns start in the cursor, for
     * example 0 for a plain select of this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuCourse readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity, with cursor column offset+n feeding constructor argument n. With
        // offset 3, pk comes from column 3 and publicTimestamp from column 16. Each isNull check
        // turns SQL NULL into a null field, rather than the 0 that getInt or getLong would give.
        FuCourse entity = new FuCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shortDescription
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // difficulty
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // itemsCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // wordsCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // uniqueWords
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // itemsDownloaded
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // duration
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // subscribers
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // premium
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // publicTimestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuCourse entity, int offset) {
        // Overwrites every field of an existing entity with the row's values, in the same column
        // order as the constructor path. A NULL column therefore clears the corresponding field.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDifficulty(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setItemsCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWordsCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUniqueWords(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setItemsDownloaded(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDuration(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setSubscribers(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPremium(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPublicTimestamp(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /**
     * Copies the row id that SQLite produced into pk. Because PK is the rowid alias, the row id
     * and the key are the same number.
     */
    @Override
    public final Long updateKeyAfterInsert(FuCourse entity, long rowId) {
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuCourse entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuCourse entity) {
        // A null pk means the entity has no row key yet.
        return entity.getPk() != null;
    }

    /**
     * Always true. The entity has a setter for every column, and the in-place readEntity depends
     * on those setters.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
