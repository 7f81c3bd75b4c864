/*
 * Maps FuFluency entities to and from rows of the FUFLUENCY_A table for greenDAO, whose
 * AbstractDao calls these overrides to turn cursor rows into entities and entity fields into
 * statement parameters. The fourteen columns keep the order of the Properties ordinals 0 to 13.
 * createTable, both readEntity methods and both bindValues methods all depend on that order, so a
 * column must be added or moved in every one of them together. Nine Integer fields are stored as
 * INTEGER, pk as INTEGER PRIMARY KEY, three Long fields as TIMESTAMP and one Float as REAL. Each
 * is read back with the matching getter after a null check.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FuFluencyDao extends AbstractDao<FuFluency, Long> {

    /**
     * The table name differs from the entity name by its _A suffix; the SQL strings below repeat
     * this literal, so a rename must change every copy.
     */
    public static final String TABLENAME = "FUFLUENCY_A";

    /** Properties of entity FuFluency.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        /**
         * Several column names differ from their property names, such as ALREADYKNOWN for
         * alreadyKnown, CAPTION for captionId and DEFINITION for definitionId, so raw SQL must use
         * the column names given here.
         */
        public final static Property AlreadyKnown = new Property(1, Integer.class, "alreadyKnown", false, "ALREADYKNOWN");
        public final static Property Interval = new Property(2, Integer.class, "interval", false, "INTERVAL");
        public final static Property Iteration = new Property(3, Integer.class, "iteration", false, "ITERATION");
        public final static Property L1CorrQuiz = new Property(4, Integer.class, "l1CorrQuiz", false, "L1_CORR_QUIZ");
        public final static Property L2CorrQuiz = new Property(5, Integer.class, "l2CorrQuiz", false, "L2_CORR_QUIZ");
        public final static Property L1InCorrQuiz = new Property(6, Integer.class, "l1InCorrQuiz", false, "L1_INCORR_QUIZ");
        public final static Property L2InCorrQuiz = new Property(7, Integer.class, "l2InCorrQuiz", false, "L2_INCORR_QUIZ");
        public final static Property CaptionId = new Property(8, Integer.class, "captionId", false, "CAPTION");
        public final static Property DefinitionId = new Property(9, Integer.class, "definitionId", false, "DEFINITION");
        /**
         * These TIMESTAMP columns hold plain long numbers: SQLite gives TIMESTAMP numeric
         * affinity, so values written with bindLong come back unchanged through getLong.
         */
        public final static Property AlknAddDate = new Property(10, Long.class, "alknAddDate", false, "ALKNADDDATE");
        public final static Property Due = new Property(11, Long.class, "due", false, "DUE");
        /**
         * A Float, bound as a double into a REAL column and narrowed back with getFloat on read.
         */
        public final static Property Ef = new Property(12, Float.class, "ef", false, "EF");
        public final static Property LastAnswer = new Property(13, Long.class, "lastAnswer", false, "LAST_ANSWER");
    };

    public FuFluencyDao(DaoConfig config) {
        super(config);
    }
    
    public FuFluencyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table is created; with ifNotExists true an existing table is left as it is,
        // even if its columns differ from these.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK as INTEGER PRIMARY KEY aliases the SQLite rowid, which lets updateKeyAfterInsert copy
        // the row id of an insert into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"FUFLUENCY_A\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"ALREADYKNOWN\" INTEGER," + // 1: alreadyKnown
                "\"INTERVAL\" INTEGER," + // 2: interval
                "\"ITERATION\" INTEGER," + // 3: iteration
                "\"L1_CORR_QUIZ\" INTEGER," + // 4: l1CorrQuiz
                "\"L2_CORR_QUIZ\" INTEGER," + // 5: l2CorrQuiz
                "\"L1_INCORR_QUIZ\" INTEGER," + // 6: l1InCorrQuiz
                "\"L2_INCORR_QUIZ\" INTEGER," + // 7: l2InCorrQuiz
                "\"CAPTION\" INTEGER," + // 8: captionId
                "\"DEFINITION\" INTEGER," + // 9: definitionId
                "\"ALKNADDDATE\" TIMESTAMP," + // 10: alknAddDate
                "\"DUE\" TIMESTAMP," + // 11: due
                "\"EF\" REAL," + // 12: ef
                "\"LAST_ANSWER\" TIMESTAMP);"); // 13: lastAnswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUFLUENCY_A\"";
        db.execSQL(sql);
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FuFluency entity) {
        // Returns null for a null entity and for one whose pk is not yet set.
        if (entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    /** @return true if key is not null
 */
    @Override
    public boolean hasKey(FuFluency entity) {
        // getPk is called on the argument directly, so a null entity throws here.
        return entity.getPk() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, read relative to offset so it also works
        // when the block starts partway through a wider row.
        return !cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null;
    }    

    /** @return Returns always true because FuFluency has an updateable primary key*/
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public FuFluency readEntity(Cursor cursor, int offset) {
        // Cursor getters return primitives, so each column is checked with isNull first and SQL
        // NULL stays null. Arguments must follow the FuFluency constructor's order, which the
        // compiler checks only by type: swapping two Integer arguments such as interval and
        // iteration would compile yet mix the fields.
        FuFluency entity = new FuFluency(
            !cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null, // pk
            !cursor.isNull(offset + 1) ? cursor.getInt(offset + 1) : null, // alreadyKnown
            !cursor.isNull(offset + 2) ? cursor.getInt(offset + 2) : null, // interval
            !cursor.isNull(offset + 3) ? cursor.getInt(offset + 3) : null, // iteration
            !cursor.isNull(offset + 4) ? cursor.getInt(offset + 4) : null, // l1CorrQuiz
            !cursor.isNull(offset + 5) ? cursor.getInt(offset + 5) : null, // l2CorrQuiz
            !cursor.isNull(offset + 6) ? cursor.getInt(offset + 6) : null, // l1InCorrQuiz
            !cursor.isNull(offset + 7) ? cursor.getInt(offset + 7) : null, // l2InCorrQuiz
            !cursor.isNull(offset + 8) ? cursor.getInt(offset + 8) : null, // captionId
            !cursor.isNull(offset + 9) ? cursor.getInt(offset + 9) : null, // definitionId
            !cursor.isNull(offset + 10) ? cursor.getLong(offset + 10) : null, // alknAddDate
            !cursor.isNull(offset + 11) ? cursor.getLong(offset + 11) : null, // due
            !cursor.isNull(offset + 12) ? cursor.getFloat(offset + 12) : null, // ef
            !cursor.isNull(offset + 13) ? cursor.getLong(offset + 13) : null // lastAnswer
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FuFluency entity, int offset) {
        // Refreshes an existing entity in place with the same offsets as the constructor path;
        // every field is overwritten, and a NULL column sets its field to null.
        entity.setPk(!cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null);
        entity.setAlreadyKnown(!cursor.isNull(offset + 1) ? cursor.getInt(offset + 1) : null);
        entity.setInterval(!cursor.isNull(offset + 2) ? cursor.getInt(offset + 2) : null);
        entity.setIteration(!cursor.isNull(offset + 3) ? cursor.getInt(offset + 3) : null);
        entity.setL1CorrQuiz(!cursor.isNull(offset + 4) ? cursor.getInt(offset + 4) : null);
        entity.setL2CorrQuiz(!cursor.isNull(offset + 5) ? cursor.getInt(offset + 5) : null);
        entity.setL1InCorrQuiz(!cursor.isNull(offset + 6) ? cursor.getInt(offset + 6) : null);
        entity.setL2InCorrQuiz(!cursor.isNull(offset + 7) ? cursor.getInt(offset + 7) : null);
        entity.setCaptionId(!cursor.isNull(offset + 8) ? cursor.getInt(offset + 8) : null);
        entity.setDefinitionId(!cursor.isNull(offset + 9) ? cursor.getInt(offset + 9) : null);
        entity.setAlknAddDate(!cursor.isNull(offset + 10) ? cursor.getLong(offset + 10) : null);
        entity.setDue(!cursor.isNull(offset + 11) ? cursor.getLong(offset + 11) : null);
        // A value written by bindValues came from a float, so getFloat returns it unchanged.
        entity.setEf(!cursor.isNull(offset + 12) ? cursor.getFloat(offset + 12) : null);
        entity.setLastAnswer(!cursor.isNull(offset + 13) ? cursor.getLong(offset + 13) : null);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FuFluency entity, long rowId) {
        // The row id SQLite assigned becomes the pk: inserting with pk null into an empty table
        // gets row id 1, so getPk() then returns 1.
        entity.setPk(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(DatabaseStatement stmt, FuFluency entity) {
        // The statement is reused across entities, and null fields are skipped below, so without
        // this clear a null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            // Parameter indices are the Properties ordinals plus one, since statement parameters
            // start at 1; each Integer field is widened to long for bindLong.
            stmt.bindLong(1, pk);
        }
        Integer alreadyKnown = entity.getAlreadyKnown();
        if (alreadyKnown != null) {
            stmt.bindLong(2, alreadyKnown);
        }
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(3, interval);
        }
        Integer iteration = entity.getIteration();
        if (iteration != null) {
            stmt.bindLong(4, iteration);
        }
        Integer l1CorrQuiz = entity.getL1CorrQuiz();
        if (l1CorrQuiz != null) {
            stmt.bindLong(5, l1CorrQuiz);
        }
        Integer l2CorrQuiz = entity.getL2CorrQuiz();
        if (l2CorrQuiz != null) {
            stmt.bindLong(6, l2CorrQuiz);
        }
        Integer l1InCorrQuiz = entity.getL1InCorrQuiz();
        if (l1InCorrQuiz != null) {
            stmt.bindLong(7, l1InCorrQuiz);
        }
        Integer l2InCorrQuiz = entity.getL2InCorrQuiz();
        if (l2InCorrQuiz != null) {
            stmt.bindLong(8, l2InCorrQuiz);
        }
        Integer captionId = entity.getCaptionId();
        if (captionId != null) {
            stmt.bindLong(9, captionId);
        }
        Integer definitionId = entity.getDefinitionId();
        if (definitionId != null) {
            stmt.bindLong(10, definitionId);
        }
        Long alknAddDate = entity.getAlknAddDate();
        if (alknAddDate != null) {
            stmt.bindLong(11, alknAddDate);
        }
        Long due = entity.getDue();
        if (due != null) {
            stmt.bindLong(12, due);
        }
        Float ef = entity.getEf();
        if (ef != null) {
            // floatValue unboxes the Float, which is then widened to double because the binding
            // call takes a double.
            stmt.bindDouble(13, ef.floatValue());
        }
        Long lastAnswer = entity.getLastAnswer();
        if (lastAnswer != null) {
            stmt.bindLong(14, lastAnswer);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuFluency entity) {
        // Binds the same fourteen parameters in the same order as the DatabaseStatement overload,
        // for Android's SQLiteStatement; a column change must be made in both.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }
        Integer alreadyKnown = entity.getAlreadyKnown();
        if (alreadyKnown != null) {
            stmt.bindLong(2, alreadyKnown);
        }
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(3, interval);
        }
        Integer iteration = entity.getIteration();
        if (iteration != null) {
            stmt.bindLong(4, iteration);
        }
        Integer l1CorrQuiz = entity.getL1CorrQuiz();
        if (l1CorrQuiz != null) {
            stmt.bindLong(5, l1CorrQuiz);
        }
        Integer l2CorrQuiz = entity.getL2CorrQuiz();
        if (l2CorrQuiz != null) {
            stmt.bindLong(6, l2CorrQuiz);
        }
        Integer l1InCorrQuiz = entity.getL1InCorrQuiz();
        if (l1InCorrQuiz != null) {
            stmt.bindLong(7, l1InCorrQuiz);
        }
        Integer l2InCorrQuiz = entity.getL2InCorrQuiz();
        if (l2InCorrQuiz != null) {
            stmt.bindLong(8, l2InCorrQuiz);
        }
        Integer captionId = entity.getCaptionId();
        if (captionId != null) {
            stmt.bindLong(9, captionId);
        }
        Integer definitionId = entity.getDefinitionId();
        if (definitionId != null) {
            stmt.bindLong(10, definitionId);
        }
        Long alknAddDate = entity.getAlknAddDate();
        if (alknAddDate != null) {
            stmt.bindLong(11, alknAddDate);
        }
        Long due = entity.getDue();
        if (due != null) {
            stmt.bindLong(12, due);
        }
        Float ef = entity.getEf();
        if (ef != null) {
            // The Float unboxes and widens to double implicitly here, giving the same value the
            // other overload passes via floatValue.
            stmt.bindDouble(13, ef);
        }
        Long lastAnswer = entity.getLastAnswer();
        if (lastAnswer != null) {
            stmt.bindLong(14, lastAnswer);
        }
    }

}
