/*
 * Maps FuFlashcardWord entities to and from rows of the FUFLASHCARDWORD table for greenDAO, whose
 * AbstractDao calls the overrides here to read cursor rows into entities and to bind entity fields
 * into statements. Column positions follow the Properties ordinals 0 to 4. createTable, both
 * readEntity methods and both bindValues methods all rely on that order, so a column change must
 * be made in every one of them. Two lazily built, cached queries return the rows that share one
 * flashcard value or one definition value.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FuFlashcardWordDao extends AbstractDao<FuFlashcardWord, Long> {

    /**
     * Name of the table that createTable makes; the SQL strings below repeat the same literal, so
     * a rename must change every copy.
     */
    public static final String TABLENAME = "FUFLASHCARDWORD";

    /** Properties of entity FuFlashcardWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity adds it to the cursor offset, and
         * bindValues uses it plus one as the parameter index.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Flashcard = new Property(1, Long.class, "flashcard", false, "FLASHCARD");
        public final static Property Definition = new Property(2, Long.class, "definition", false, "DEFINITION");
        public final static Property DateAdded = new Property(3, Long.class, "dateAdded", false, "DATE_ADDED");
        public final static Property Ordering = new Property(4, Integer.class, "ordering", false, "ORDERING");
    };

    private Query<FuFlashcardWord> fuFlashcard_FuFlashcardWordListQuery;
    private Query<FuFlashcardWord> fDefinition_FuFlashcardWordListQuery;

    public FuFlashcardWordDao(DaoConfig config) {
        super(config);
    }
    
    public FuFlashcardWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix goes on both the table statement and the index statement, so with ifNotExists
        // true a second call fails on neither.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK is INTEGER PRIMARY KEY, an alias of the SQLite rowid, so an insert with PK left NULL
        // gets a fresh id. The unique index that follows rejects a repeated flashcard and
        // definition pair, but SQLite treats NULLs as distinct, so pairs containing a NULL never
        // clash.
        db.execSQL("CREATE TABLE " + constraint + "\"FUFLASHCARDWORD\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"FLASHCARD\" INTEGER," + // 1: flashcard
                "\"DEFINITION\" INTEGER," + // 2: definition
                "\"DATE_ADDED\" INTEGER," + // 3: dateAdded
                "\"ORDERING\" INTEGER);"); // 4: ordering
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FUFLASHCARDWORD_FLASHCARD_DEFINITION ON \"FUFLASHCARDWORD\"" +
                " (\"FLASHCARD\",\"DEFINITION\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUFLASHCARDWORD\"";
        db.execSQL(sql);
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FuFlashcardWord entity) {
        // A null entity gives a null key instead of throwing, and so does an entity whose pk is
        // still unset.
        if (entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    /** @return true if key is not null
 */
    @Override
    public boolean hasKey(FuFlashcardWord entity) {
        return entity.getPk() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return !cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null;
    }    

    /** @return Returns always true because FuFlashcardWord has an updateable primary key*/
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public FuFlashcardWord readEntity(Cursor cursor, int offset) {
        // Cursor getters return primitives, so each column is tested with isNull first; a NULL
        // ORDERING, for example, becomes a null Integer instead of a number. Argument order must
        // match the constructor, which checks only types.
        FuFlashcardWord entity = new FuFlashcardWord(
            !cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null, // pk
            !cursor.isNull(offset + 1) ? cursor.getLong(offset + 1) : null, // flashcard
            !cursor.isNull(offset + 2) ? cursor.getLong(offset + 2) : null, // definition
            !cursor.isNull(offset + 3) ? cursor.getLong(offset + 3) : null, // dateAdded
            !cursor.isNull(offset + 4) ? cursor.getInt(offset + 4) : null // ordering
        );

        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FuFlashcardWord entity, int offset) {
        entity.setPk(!cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null);
        entity.setFlashcard(!cursor.isNull(offset + 1) ? cursor.getLong(offset + 1) : null);
        entity.setDefinition(!cursor.isNull(offset + 2) ? cursor.getLong(offset + 2) : null);
        entity.setDateAdded(!cursor.isNull(offset + 3) ? cursor.getLong(offset + 3) : null);
        entity.setOrdering(!cursor.isNull(offset + 4) ? cursor.getInt(offset + 4) : null);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FuFlashcardWord entity, long rowId) {
        // Because PK aliases the rowid, the id SQLite assigned is also the primary key: an insert
        // that got row 42 leaves getPk() returning 42.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(DatabaseStatement stmt, FuFlashcardWord entity) {
        // The statement is reused across entities, and null fields are skipped below, so without
        // this clear a null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Long flashcard = entity.getFlashcard();
        if (flashcard != null) {
            stmt.bindLong(2, flashcard);
        }

        Long definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(3, definition);
        }

        Long dateAdded = entity.getDateAdded();
        if (dateAdded != null) {
            stmt.bindLong(4, dateAdded);
        }

        Integer ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.bindLong(5, ordering);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuFlashcardWord entity) {
        // Binds exactly as the DatabaseStatement overload does, for Android's SQLiteStatement; a
        // column change must be made in both.
        stmt.clearBindings();
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Long flashcard = entity.getFlashcard();
        if (flashcard != null) {
            stmt.bindLong(2, flashcard);
        }

        Long definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindLong(3, definition);
        }

        Long dateAdded = entity.getDateAdded();
        if (dateAdded != null) {
            stmt.bindLong(4, dateAdded);
        }

        Integer ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.bindLong(5, ordering);
        }
    }

    /** Internal query for the FuFlashcardWord list of a given flashcard. */
    public List<FuFlashcardWord> _queryFuFlashcard_FuFlashcardWordList(Long flashcard) {
        // The lock covers only the lazy build, so concurrent first calls still create the query
        // once.
        synchronized (this) {
            if (fuFlashcard_FuFlashcardWordListQuery == null) {
                QueryBuilder<FuFlashcardWord> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Flashcard.eq(null));
                fuFlashcard_FuFlashcardWordListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting its parameter
        // does not disturb other threads sharing the cached query.
        Query<FuFlashcardWord> query = fuFlashcard_FuFlashcardWordListQuery.forCurrentThread();
        // A null flashcard binds NULL, and since SQL equality with NULL is never true, the list
        // then comes back empty.
        query.setParameter(0, flashcard);
        return query.list();
    }

    /** Internal query for the FuFlashcardWord list of a given definition. */
    public List<FuFlashcardWord> _queryFDefinition_FuFlashcardWordList(Long definition) {
        // Same locked lazy build as the flashcard query, kept in its own field and filtering on
        // DEFINITION.
        synchronized (this) {
            if (fDefinition_FuFlashcardWordListQuery == null) {
                QueryBuilder<FuFlashcardWord> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Definition.eq(null));
                fDefinition_FuFlashcardWordListQuery = queryBuilder.build();
            }
        }
        Query<FuFlashcardWord> query = fDefinition_FuFlashcardWordListQuery.forCurrentThread();
        query.setParameter(0, definition);
        return query.list();
    }

}
