/*
 * Maps FExample objects to rows of FUEXAMPLE through greenDAO's AbstractDao with a String key.
 * Writes go through bindValues, which fills statement slots 1 to 4 in column order. Reads go
 * through readEntity and readKey, which use cursor columns offset+0 to offset+3 in the same order.
 * attachEntity hands loaded entities the session so their relations resolve.
 * _queryFDefinition_FExampleList builds and caches one query for looking up examples by
 * definitionId.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Maps FExample rows (usage examples of a definition, keyed by uuid) to the FUEXAMPLE table.
 */
public class FExampleDao extends AbstractDao<FExample, String> {

    public static final String TABLENAME = "FUEXAMPLE";

    /**
     * Properties of entity FExample.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable and the cursor offsets in
         * readEntity. Note that definitionId lives in the column DEFINITION.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property DefinitionId = new Property(1, Long.class, "definitionId", false, "DEFINITION");
        public final static Property EngText = new Property(2, String.class, "engText", false, "ENGTEXT");
        public final static Property Audio = new Property(3, String.class, "audio", false, "AUDIO");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attached entities end up detached.
     */
    private DaoSession daoSession;

    public FExampleDao(DaoConfig config) {
        super(config);
    }

    public FExampleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUEXAMPLE\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"DEFINITION\" INTEGER," + // 1: definitionId
                "\"ENGTEXT\" TEXT," + // 2: engText
                "\"AUDIO\" TEXT);"); // 3: audio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUEXAMPLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FExample entity) {
        // Statements are reused across entities, so clearing first makes every null field below
        // bind as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Slots are 1-based while property ordinals are 0-based, so uuid, ordinal 0, binds to slot
        // 1.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        Long definitionId = entity.getDefinitionId();
        if (definitionId != null) {
            stmt.bindLong(2, definitionId);
        }
 
        String engText = entity.getEngText();
        if (engText != null) {
            stmt.bindString(3, engText);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(4, audio);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FExample entity) {
        // Mirrors the DatabaseStatement overload for raw SQLiteStatement. Both must keep the same
        // slot order, or one write path will store values in the wrong columns.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        Long definitionId = entity.getDefinitionId();
        if (definitionId != null) {
            stmt.bindLong(2, definitionId);
        }
 
        String engText = entity.getEngText();
        if (engText != null) {
            stmt.bindString(3, engText);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(4, audio);
        }
    }

    @Override
    protected final void attachEntity(FExample entity) {
        super.attachEntity(entity);
        // Gives each loaded or inserted entity the session, which it needs for getFWordList and
        // its own delete, update and refresh.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the key is found even when the cursor carries
        // other columns before this entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FExample readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong and getString would not return
        // null for a NULL cell. For example, a NULL DEFINITION would otherwise read as 0.
        FExample entity = new FExample( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // definitionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // engText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // audio
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FExample entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDefinitionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEngText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAudio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(FExample entity, long rowId) {
        // The key is the text uuid, not the SQLite rowid, so rowId is ignored and the entity keeps
        // the uuid it was inserted with.
        return entity.getUuid();
    }

    @Override
    public String getKey(FExample entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FExample entity) {
        // Unlike getKey, this dereferences entity without a null check.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built lazily on first use and then reused for every definitionId.
     */
    private Query<FExample> fDefinition_FExampleListQuery;

    /** Internal query to resolve the "fExampleList" to-many relationship of FDefinition. */
    public List<FExample> _queryFDefinition_FExampleList(Long definitionId) {
        // The lock makes only one thread build and store the shared query.
        synchronized (this) {
            if (fDefinition_FExampleListQuery == null) {
                QueryBuilder<FExample> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DefinitionId.eq(null));
                fDefinition_FExampleListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter here does
        // not disturb other threads using the same query.
        Query<FExample> query = fDefinition_FExampleListQuery.forCurrentThread();
        // Index 0 is the single parameter from the where clause above. For example, definitionId
        // 42 runs the query as DEFINITION = 42.
        query.setParameter(0, definitionId);
        return query.list();
    }

}
