/*
 * Maps FWord objects to the fourteen-column FUWORD table for greenDAO and adds two cached queries
 * that list words by caption or by example. Unlike the other DAOs here, the key is the text WORDID
 * column at ordinal 9, which the caller must set, while PK is an ordinary nullable column. The
 * Property ordinals, the CREATE TABLE list, the cursor offsets in readEntity and the 1-based bind
 * indexes in bindValues share one column order, so adding or moving a column means changing all
 * four together. Each query is built once on first use under a lock on this DAO, then taken per
 * thread before its parameter is set.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "FUWORD".
*/
public class FWordDao extends AbstractDao<FWord, String> {

    public static final String TABLENAME = "FUWORD";

    /**
     * Properties of entity FWord.<br/>
     * Can be used for queries and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", false, "PK");
        public final static Property Ignored = new Property(1, Integer.class, "ignored", false, "IGNORED");
        public final static Property Caption = new Property(2, Long.class, "caption", false, "CAPTION");
        public final static Property Definition = new Property(3, Long.class, "definition", false, "DEFINITION");
        public final static Property Example = new Property(4, String.class, "example", false, "EXAMPLE");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        /**
         * The Java field simplifyWord maps to the column SIMPLIFIEDWORD; the table and queries use
         * the column name, not the field name.
         */
        public final static Property SimplifyWord = new Property(6, String.class, "simplifyWord", false, "SIMPLIFIEDWORD");
        public final static Property TraditionalWord = new Property(7, String.class, "traditionalWord", false, "TRADITIONALWORD");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        /**
         * This is the only property whose fourth argument is true, which makes wordId the key used
         * by readKey, getKey and hasKey.
         */
        public final static Property WordId = new Property(9, String.class, "wordId", true, "WORDID");
        public final static Property Featured = new Property(10, Integer.class, "featured", false, "FEATURED");
        public final static Property Audio = new Property(11, String.class, "audio", false, "AUDIO");
        public final static Property RemovedSpace = new Property(12, Integer.class, "removedSpace", false, "REMOVED_SPACE");
        public final static Property Ordering = new Property(13, Integer.class, "ordering", false, "ORDERING");
    }

    /**
     * These two fields hold queries that are built lazily by the two query methods and then
     * reused; each stays null until its method is first called.
     */
    private Query<FWord> fCaption_FWordListQuery;
    private Query<FWord> fExample_FWordListQuery;

    public FWordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FWordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // WORDID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose wordId is null. No
        // other column carries a constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"FUWORD\" (" + //
                "\"PK\" INTEGER," + // 0: pk
                "\"IGNORED\" INTEGER," + // 1: ignored
                "\"CAPTION\" INTEGER," + // 2: caption
                "\"DEFINITION\" INTEGER," + // 3: definition
                "\"EXAMPLE\" TEXT," + // 4: example
                "\"PINYIN\" TEXT," + // 5: pinyin
                "\"SIMPLIFIEDWORD\" TEXT," + // 6: simplifyWord
                "\"TRADITIONALWORD\" TEXT," + // 7: traditionalWord
                "\"TYPE\" TEXT," + // 8: type
                "\"WORDID\" TEXT PRIMARY KEY NOT NULL ," + // 9: wordId
                "\"FEATURED\" INTEGER," + // 10: featured
                "\"AUDIO\" TEXT," + // 11: audio
                "\"REMOVED_SPACE\" INTEGER," + // 12: removedSpace
                "\"ORDERING\" INTEGER);"); // 13: ordering
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUWORD\"");
    }

    @Override
    public FWord readEntity(Cursor cursor, int offset) {
        // The arguments follow ordinal order 0 to 13 counted from offset, and each is null-checked
        // so a SQL NULL becomes a Java null. With offset 0, for example, wordId comes from column
        // 9 and ordering from column 13.
        FWord entity = new FWord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // ignored
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // caption
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // definition
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // example
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pinyin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // simplifyWord
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // traditionalWord
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wordId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // featured
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // audio
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // removedSpace
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // ordering
        );
        return entity;
    }
        
    @Override
    public void readEntity(Cursor cursor, FWord entity, int offset) {
        // Uses the same mapping as the constructor form and overwrites every field of an existing
        // entity, including its key wordId.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIgnored(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCaption(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDefinition(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setExample(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSimplifyWord(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTraditionalWord(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWordId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFeatured(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAudio(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemovedSpace(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setOrdering(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read at offset + 9 rather than offset + 0 because WORDID has ordinal 9;
        // reading offset + 0 would return PK instead.
        return cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }    
    
    @Override
    public String getKey(FWord entity) {
        if(entity != null) {
            return entity.getWordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FWord entity) {
        // This dereferences entity, so it does not accept a null entity the way getKey does.
        return entity.getWordId() != null;
    }

    @Override
    public final String updateKeyAfterInsert(FWord entity, long rowId) {
        // The row id is ignored because the key is the caller-supplied text wordId, not SQLite's
        // row id, and the entity is left unchanged.
        return entity.getWordId();
    }
    
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, FWord entity) {
        // Clearing matters when the statement is reused. Each null field below is skipped rather
        // than bound, so without clearing it would keep the previous entity's value instead of
        // going in as NULL.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer ignored = entity.getIgnored();
        if (ignored != null) {
            stmt.bindLong(2, ignored);
        }
 
        Long caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(3, caption);
        }
 
        Long definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(4, definition);
        }
 
        String example = entity.getExample();
        if (example != null) {
            stmt.bindString(5, example);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String simplifyWord = entity.getSimplifyWord();
        if (simplifyWord != null) {
            stmt.bindString(7, simplifyWord);
        }
 
        String traditionalWord = entity.getTraditionalWord();
        if (traditionalWord != null) {
            stmt.bindString(8, traditionalWord);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        // wordId has ordinal 9 and so binds to parameter 10. When it is null it is skipped, and
        // the NOT NULL key constraint then rejects the row.
        String wordId = entity.getWordId();
        if (wordId != null) {
            stmt.bindString(10, wordId);
        }
 
        Integer featured = entity.getFeatured();
        if (featured != null) {
            stmt.bindLong(11, featured);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(12, audio);
        }
 
        Integer removedSpace = entity.getRemovedSpace();
        if (removedSpace != null) {
            stmt.bindLong(13, removedSpace);
        }
 
        Integer ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.bindLong(14, ordering);
        }
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, FWord entity) {
        // Applies the same bindings as the DatabaseStatement overload, but to a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        Integer ignored = entity.getIgnored();
        if (ignored != null) {
            stmt.bindLong(2, ignored);
        }
 
        Long caption = entity.getCaption();
        if (caption != null) {
            stmt.bindLong(3, caption);
        }
 
        Long definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(4, definition);
        }
 
        String example = entity.getExample();
        if (example != null) {
            stmt.bindString(5, example);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String simplifyWord = entity.getSimplifyWord();
        if (simplifyWord != null) {
            stmt.bindString(7, simplifyWord);
        }
 
        String traditionalWord = entity.getTraditionalWord();
        if (traditionalWord != null) {
            stmt.bindString(8, traditionalWord);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String wordId = entity.getWordId();
        if (wordId != null) {
            stmt.bindString(10, wordId);
        }
 
        Integer featured = entity.getFeatured();
        if (featured != null) {
            stmt.bindLong(11, featured);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(12, audio);
        }
 
        Integer removedSpace = entity.getRemovedSpace();
        if (removedSpace != null) {
            stmt.bindLong(13, removedSpace);
        }
 
        Integer ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.bindLong(14, ordering);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert, which here leaves the
        // entity as it is.
        return true;
    }
    
    /** Queries the words that belong to the given caption. */
    public List<FWord> _queryFCaption_FWordList(Long caption) {
        // The lock ensures only one Query is built and stored, even if two threads make their
        // first call at the same time.
        synchronized (this) {
            if (fCaption_FWordListQuery == null) {
                QueryBuilder<FWord> queryBuilder = queryBuilder();
                // eq(null) leaves placeholder parameter 0 in the query, and setParameter below
                // fills it on each call.
                queryBuilder.where(Properties.Caption.eq(null));
                fCaption_FWordListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own Query instance, so setting the
        // parameter does not disturb a query that another thread is running with the same cached
        // template.
        Query<FWord> query = fCaption_FWordListQuery.forCurrentThread();
        query.setParameter(0, caption);
        return query.list();
    }

    /** Queries the words that belong to the given example, sorted by their ordering. */
    public List<FWord> _queryFExample_FWordList(String example) {
        synchronized (this) {
            if (fExample_FWordListQuery == null) {
                QueryBuilder<FWord> queryBuilder = queryBuilder();
                // As in the caption query, this creates placeholder parameter 0, here for the
                // example column.
                queryBuilder.where(Properties.Example.eq(null));
                // Appends the ORDERING sort to the builder's order clause
                queryBuilder.orderRaw("T.'ORDERING' ASC");
                fExample_FWordListQuery = queryBuilder.build();
            }
        }
        // Takes a per-thread instance as in the caption query. Rows come back sorted by ORDERING
        // ascending, and SQLite places rows with a NULL ordering first.
        Query<FWord> query = fExample_FWordListQuery.forCurrentThread();
        query.setParameter(0, example);
        return query.list();
    }

}
