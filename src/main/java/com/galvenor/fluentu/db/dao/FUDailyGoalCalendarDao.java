/*
 * Lets greenDAO's AbstractDao persist FUDailyGoalCalendar objects in the five-column
 * FUDAILYGOALCALENDAR table. Fields travel in one fixed order: pk, date, name, status, isCurrent.
 * That order is the column order in createTable, the Properties indexes, the bind parameters 1 to
 * 5 and the cursor columns offset to offset + 4. Inserting an entity with a null pk lets SQLite
 * choose the key, and updateKeyAfterInsert stores it in the entity so that getKey, hasKey and
 * later updates use it.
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
 * Maps FUDailyGoalCalendar rows (one day of the daily-goal streak calendar) to FUDAILYGOALCALENDAR.
 */
public class FUDailyGoalCalendarDao extends AbstractDao<FUDailyGoalCalendar, Long> {

    public static final String TABLENAME = "FUDAILYGOALCALENDAR";

    /**
     * Properties of entity FUDailyGoalCalendar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        /**
         * Field isCurrent is stored in column IS_CURRENT, so raw SQL must name IS_CURRENT, while
         * QueryBuilder can reference this Property.
         */
        public final static Property IsCurrent = new Property(4, Integer.class, "isCurrent", false, "IS_CURRENT");
    }

    public FUDailyGoalCalendarDao(DaoConfig config) {
        super(config);
    }

    public FUDailyGoalCalendarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE and STATUS are plain TEXT and IS_CURRENT is an INTEGER with no constraints, so the
        // schema accepts any string, any number, or NULL in them.
        db.execSQL("CREATE TABLE " + constraint + "\"FUDAILYGOALCALENDAR\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"DATE\" TEXT," + // 1: date
                "\"NAME\" TEXT," + // 2: name
                "\"STATUS\" TEXT," + // 3: status
                "\"IS_CURRENT\" INTEGER);"); // 4: isCurrent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUDAILYGOALCALENDAR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FUDailyGoalCalendar entity) {
        // Clearing first means every null field below is inserted as NULL instead of the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        // date is bound as text exactly as held in the entity, with no parsing or format check
        // here.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        Integer isCurrent = entity.getIsCurrent();
        if (isCurrent != null) {
            // isCurrent is widened from Integer to long for bindLong, so 1 is stored as INTEGER 1.
            stmt.bindLong(5, isCurrent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FUDailyGoalCalendar entity) {
        stmt.clearBindings();
 
        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        Integer isCurrent = entity.getIsCurrent();
        if (isCurrent != null) {
            stmt.bindLong(5, isCurrent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FUDailyGoalCalendar readEntity(Cursor cursor, int offset) {
        // With offset 0 the constructor receives columns 0 to 4; with offset 5 it reads columns 5
        // to 9 in the same order. Each SQL NULL becomes a Java null.
        FUDailyGoalCalendar entity = new FUDailyGoalCalendar( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // isCurrent
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FUDailyGoalCalendar entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // This overload refills an existing object, so all five fields are replaced, with null for
        // any NULL column.
        entity.setIsCurrent(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(FUDailyGoalCalendar entity, long rowId) {
        // rowId equals the PK that SQLite stored, since an INTEGER PRIMARY KEY column is the row
        // id, so the entity and the returned key match.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FUDailyGoalCalendar entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FUDailyGoalCalendar entity) {
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
