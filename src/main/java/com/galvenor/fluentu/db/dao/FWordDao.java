package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.v4.media.c_2;

import androidx.recyclerview.widget.n_2;

import java.util.List;

import u00.a_2;
import u00.d_2;

import z00.g_2;
import z00.h_2;

/** 
 * DAO for table "FUWORD".
*/
public class FWordDao extends a_2<FWord, String> {

    public static final String TABLENAME = "FUWORD";

    /**
     * Properties of entity FWord.<br/>
     * Can be used for queries and for referencing column names.
    */
    public static class Properties {
        public final static d_2 Pk = new d_2(0, Long.class, "pk", false, "PK");
        public final static d_2 Ignored = new d_2(1, Integer.class, "ignored", false, "IGNORED");
        public final static d_2 Caption = new d_2(2, Long.class, "caption", false, "CAPTION");
        public final static d_2 Definition = new d_2(3, Long.class, "definition", false, "DEFINITION");
        public final static d_2 Example = new d_2(4, String.class, "example", false, "EXAMPLE");
        public final static d_2 Pinyin = new d_2(5, String.class, "pinyin", false, "PINYIN");
        /**
         * The Java name simplifyWord maps to column SIMPLIFIEDWORD; queries must use the column
         * name.
         */
        public final static d_2 SimplifyWord = new d_2(6, String.class, "simplifyWord", false, "SIMPLIFIEDWORD");
        public final static d_2 TraditionalWord = new d_2(7, String.class, "traditionalWord", false, "TRADITIONALWORD");
        public final static d_2 Type = new d_2(8, String.class, "type", false, "TYPE");
        /**
         * WORDID is the key, so pk here is just an ordinary column and is not filled in by SQLite.
         */
        public final static d_2 WordId = new d_2(9, String.class, "wordId", true, "WORDID");
        public final static d_2 Featured = new d_2(10, Integer.class, "featured", false, "FEATURED");
        public final static d_2 Audio = new d_2(11, String.class, "audio", false, "AUDIO");
        public final static d_2 RemovedSpace = new d_2(12, Integer.class, "removedSpace", false, "REMOVED_SPACE");
        public final static d_2 Ordering = new d_2(13, Integer.class, "ordering", false, "ORDERING");
    }

    private g_2<FWord> fCaption_FWordListQuery;
    private g_2<FWord> fExample_FWordListQuery;

    public FWordDao(y00.a_2 config) {
        super(config);
    }
    
    public FWordDao(y00.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(w00.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the property ordinals, the cursor offsets and the bind indexes
        // below.
        n_2.j("CREATE TABLE ", constraint, "\"FUWORD\" (" + //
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
                "\"ORDERING\" INTEGER);", db); // 13: ordering
    }

    /** Drops the underlying database table. */
    public static void dropTable(w00.a_2 db, boolean ifExists) {
        c_2.d(c_2.b("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"FUWORD\"", db);
    }

    @Override
    public FWord readEntity(Cursor cursor, int offset) {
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
        // The key sits at offset 9 (WORDID), not 0, because pk is not the key in this table.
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
        // Throws on a null entity; a word without a wordId counts as having no key.
        return entity.getWordId() != null;
    }

    @Override
    public final String updateKeyAfterInsert(FWord entity, long rowId) {
        // The rowid is ignored because the key is the caller-supplied wordId, so pk is left
        // unchanged.
        return entity.getWordId();
    }
    
    @Override
    public final void bindValues(w00.c_2 stmt, FWord entity) {
        // Clearing first stops a reused statement from keeping a previous word's value where this
        // word has a null field.
        stmt.r();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.m(1, pk);
        }
 
        Integer ignored = entity.getIgnored();
        if (ignored != null) {
            stmt.m(2, ignored);
        }
 
        Long caption = entity.getCaption();
        if (caption != null) {
            stmt.m(3, caption);
        }
 
        Long definition = entity.getDefinition();
        if (definition != null) {
            stmt.m(4, definition);
        }
 
        String example = entity.getExample();
        if (example != null) {
            stmt.l(5, example);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.l(6, pinyin);
        }
 
        String simplifyWord = entity.getSimplifyWord();
        if (simplifyWord != null) {
            stmt.l(7, simplifyWord);
        }
 
        String traditionalWord = entity.getTraditionalWord();
        if (traditionalWord != null) {
            stmt.l(8, traditionalWord);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.l(9, type);
        }
 
        String wordId = entity.getWordId();
        if (wordId != null) {
            // wordId binds at 10 because its ordinal is 9; a null wordId leaves the NOT NULL key
            // unbound.
            stmt.l(10, wordId);
        }
 
        Integer featured = entity.getFeatured();
        if (featured != null) {
            stmt.m(11, featured);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.l(12, audio);
        }
 
        Integer removedSpace = entity.getRemovedSpace();
        if (removedSpace != null) {
            stmt.m(13, removedSpace);
        }
 
        Integer ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.m(14, ordering);
        }
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, FWord entity) {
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
        return true;
    }
    
    /** Queries the words that belong to the given caption. */
    public List<FWord> _queryFCaption_FWordList(Long caption) {
        // The lock only guards building the shared query once; the per-call copy below runs
        // outside it.
        synchronized (this) {
            if (fCaption_FWordListQuery == null) {
                h_2<FWord> queryBuilder = queryBuilder();
                // The null passed here is a placeholder parameter, filled with the caption on each
                // call.
                queryBuilder.j(Properties.Caption.a(null));
                fCaption_FWordListQuery = queryBuilder.b();
            }
        }
        // A per-call copy is taken so concurrent callers do not overwrite each other's parameter
        // on the shared query.
        g_2<FWord> query = fCaption_FWordListQuery.c();
        query.e(caption);
        return query.d();
    }

    /** Queries the words that belong to the given example, sorted by their ordering. */
    public List<FWord> _queryFExample_FWordList(String example) {
        synchronized (this) {
            if (fExample_FWordListQuery == null) {
                h_2<FWord> queryBuilder = queryBuilder();
                // The example string is filled into this placeholder parameter on each call.
                queryBuilder.j(Properties.Example.a(null));
                // Appends the ORDERING sort to the builder's order clause
                StringBuilder orderBuilder = queryBuilder.b;
                // The order clause may not exist yet, or may already hold other sorts; a comma is
                // added only in the second case so the SQL stays valid.
                if (orderBuilder == null) {
                    queryBuilder.b = new StringBuilder();
                } else if (orderBuilder.length() > 0) {
                    queryBuilder.b.append(",");
                }
                // T is the table alias the builder uses, so the sort must name columns through it.
                queryBuilder.b.append("T.'ORDERING' ASC");
                fExample_FWordListQuery = queryBuilder.b();
            }
        }
        // Like the caption query, each call gets its own copy before the parameter is set.
        g_2<FWord> query = fExample_FWordListQuery.c();
        query.e(example);
        return query.d();
    }

}
