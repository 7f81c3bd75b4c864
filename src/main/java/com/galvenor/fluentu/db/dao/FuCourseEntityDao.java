/*
 * Maps FuCourseEntity objects to rows of the FUCOURSEENTITY table, each holding an entity type, an
 * entity id, a course key, a weight and a date, through greenDAO's AbstractDao. The ordinals in
 * Properties fix one column order shared by createTable, bindValues and readEntity. Nulls are
 * stored as SQL NULL and read back as null. _queryFuCourse_FuCourseEntityList returns the rows
 * whose COURSE column equals a given course key. It builds that query once and caches it in a
 * field that all threads share.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

// * DAO for table "FUCOURSEENTITY".
public class FuCourseEntityDao extends AbstractDao<FuCourseEntity, Long> {

    /**
     * Table name, matching the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FUCOURSEENTITY";

    
    /**
     * Query metadata. entityId maps to the column ENTITY, not ENTITY_ID, so use these constants
     * when filtering.
     */
    public static class Properties {
        public static final org.greenrobot.greendao.Property Pk = new org.greenrobot.greendao.Property(0, Long.class, "pk", true, "PK");
        public static final org.greenrobot.greendao.Property EntityType = new org.greenrobot.greendao.Property(1, String.class, "entityType", false, "ENTITY_TYPE");
        public static final org.greenrobot.greendao.Property EntityId = new org.greenrobot.greendao.Property(2, Integer.class, "entityId", false, "ENTITY");
        public static final org.greenrobot.greendao.Property Course = new org.greenrobot.greendao.Property(3, Long.class, "course", false, "COURSE");
        public static final org.greenrobot.greendao.Property Weight = new org.greenrobot.greendao.Property(4, Integer.class, "weight", false, "WEIGHT");
        public static final org.greenrobot.greendao.Property Date = new org.greenrobot.greendao.Property(5, Long.class, "date", false, "DATE");
    };

    /**
     * Compiled query for rows of one course, built on first use and reused afterwards. Parameter 0
     * holds the course key.
     */
    private Query<FuCourseEntity> fuCourse_FuCourseEntityListQuery;

    public FuCourseEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the base class only; this DAO keeps no copy and does not override
     * attachEntity.
     */
    public FuCourseEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out increasing keys that are not reused after deletes. A
        // row inserted with a null pk gets a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"FUCOURSEENTITY\" (" + //
                "\"PK\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pk
                "\"ENTITY_TYPE\" TEXT," + // 1: entityType
                "\"ENTITY\" INTEGER," + // 2: entityId
                "\"COURSE\" INTEGER," + // 3: course
                "\"WEIGHT\" INTEGER," + // 4: weight
                "\"DATE\" INTEGER);"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCOURSEENTITY\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuCourseEntity entity) {
        // Reset before binding so that a null field becomes NULL instead of the previous entity's
        // value. Ordinal n goes to parameter n+1, for example course (ordinal 3) to parameter 4.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(2, entityType);
        }
 
        Integer entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(3, entityId);
        }
 
        Long course = entity.getCourse();
        if (course != null) {
            stmt.bindLong(4, course);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(5, weight);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date);
        }
    }

    /**
     * Mirror of the DatabaseStatement variant; keep both in step when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FuCourseEntity entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(2, entityType);
        }
 
        Integer entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(3, entityId);
        }
 
        Long course = entity.getCourse();
        if (course != null) {
            stmt.bindLong(4, course);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(5, weight);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this table's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FuCourseEntity readEntity(Cursor cursor, int offset) {
        // Column offset+n becomes constructor argument n, and NULL columns become null fields
        // rather than 0.
        FuCourseEntity entity = new FuCourseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // entityId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // course
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FuCourseEntity entity, int offset) {
        // Refreshes an existing entity in place with the same column order, so NULL columns clear
        // their fields.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEntityId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCourse(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setWeight(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FuCourseEntity entity, long rowId) {
        // Stores the key SQLite generated back on the entity, so later updates and deletes can
        // find the row.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FuCourseEntity entity) {
        if(entity != null) {
            // A null entity yields a null key.
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FuCourseEntity entity) {
        // A null pk means the entity has not been inserted with a key yet.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true, because every column has a setter that the in-place readEntity uses.
        return true;
    }
    
    /** Internal query to resolve the "fuCourseEntityList" to-many relationship of FuCourse. */
    public List<FuCourseEntity> _queryFuCourse_FuCourseEntityList(Long course) {
        // The lock covers only the lazy build, so two threads cannot both build the query and
        // overwrite the field. The shared Query itself is not changed after it is built.
        synchronized (this) {
            if (fuCourse_FuCourseEntityListQuery == null) {
                QueryBuilder<FuCourseEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real course key is set on each
                // call.
                queryBuilder.where(Properties.Course.eq(null));
                fuCourse_FuCourseEntityListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread. Setting the parameter on it
        // therefore does not disturb other threads using the same cached query.
        Query<FuCourseEntity> query = fuCourse_FuCourseEntityListQuery.forCurrentThread();
        query.setParameter(0, course);
        // A null course compares COURSE = NULL, which matches no row in SQL, so the list comes
        // back empty.
        return query.list();
    }

}
