/*
 * Maps FDefinition entities to rows of the FUDEFINITION SQLite table for greenDAO, which calls the
 * overridden methods here to bind fields to insert/update statements and to rebuild entities from
 * cursor rows. Each property's ordinal is its cursor column index, and its statement parameter
 * index is that ordinal plus one, so the Properties list, the CREATE TABLE column order, both
 * bindValues overloads and both readEntity methods must all stay in the same order. The deep-load
 * methods build one LEFT JOIN query over the definition table and five related lookup tables. They
 * slice each result row by column counts, so the joined entities fill in the same pass as the
 * definition. Deep loading reads the other DAOs through the stored session.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class FDefinitionDao extends AbstractDao<FDefinition, Long> {

    /**
     * Session passed by the two-argument constructor; it stays null with the config-only
     * constructor, and attachEntity, getSelectDeep and loadCurrentDeep all read it, so those need
     * the session-aware constructor.
     */
    private DaoSession daoSession;


    /**
     * Table name matching the quoted identifier used in the CREATE, DROP and deep SELECT
     * statements below.
     */
    public static final String TABLENAME = "FUDEFINITION";

    /**
     * Cached deep SELECT text, built on the first getSelectDeep call and reused afterwards; null
     * until then.
     */
    private String selectDeep;

    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public FDefinitionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session both in the superclass and in daoSession, which the join helpers use to
     * reach the related DAOs.
     */
    public FDefinitionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }


    /**
     * Column metadata used by greenDAO queries; the first argument is the cursor column index, the
     * fourth marks the primary key, and the last is the SQL column name, which does not always
     * match the property name.
     */
    public static class Properties {
        /**
         * The only key property; its INTEGER PRIMARY KEY column is SQLite's rowid alias, which is
         * why updateKeyAfterInsert can copy the insert row id into it.
         */
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property IsWithPoster = new Property(1, Integer.class, "isWithPoster", false, "ISWITHPOSTER");
        public final static Property IsGrammar = new Property(2, Integer.class, "isGrammar", false, "IS_GRAMMAR");
        public final static Property EngDefinition = new Property(3, String.class, "engDefinition", false, "ENGDEFINITION");
        /**
         * Property entitySimple maps to column ENTITY_SIMPL, not ENTITY_SIMPLE; queries must use
         * the column name shown here.
         */
        public final static Property EntitySimple = new Property(4, String.class, "entitySimple", false, "ENTITY_SIMPL");
        public final static Property EntityTrad = new Property(5, String.class, "entityTrad", false, "ENTITY_TRAD");
        public final static Property ExtraInfo = new Property(6, String.class, "extraInfo", false, "EXTRAINFO");
        public final static Property GrammarEntSimpl = new Property(7, String.class, "grammarEntSimpl", false, "GRAMMAR_ENT_SIMPL");
        public final static Property GrammarEntTrad = new Property(8, String.class, "grammarEntTrad", false, "GRAMMAR_ENT_TRAD");
        public final static Property GrammarPinyin = new Property(9, String.class, "grammarPinyin", false, "GRAMMAR_PINYIN");
        public final static Property PhrasePinyin = new Property(10, String.class, "phrasePinyin", false, "PHRASEPINYIN");
        /**
         * Singular property names useExample and hasExample map to plural columns USE_EXAMPLES and
         * HAS_EXAMPLES.
         */
        public final static Property UseExample = new Property(11, Integer.class, "useExample", false, "USE_EXAMPLES");
        public final static Property HasExample = new Property(12, Integer.class, "hasExample", false, "HAS_EXAMPLES");
        public final static Property Gender = new Property(13, String.class, "gender", false, "GENDER");
        /**
         * Indexes 14 to 18 hold foreign keys that getSelectDeep joins against the PK columns of
         * the linked lookup tables.
         */
        public final static Property PartOfSpeechId = new Property(14, Long.class, "partOfSpeechId", false, "PARTOFSPEECH_ID");
        public final static Property StyleId = new Property(15, Long.class, "styleId", false, "STYLE_ID");
        public final static Property TenseId = new Property(16, Long.class, "tenseId", false, "TENSE_ID");
        public final static Property QuantityId = new Property(17, Long.class, "quantityId", false, "QUANTITY_ID");
        public final static Property PersonId = new Property(18, Long.class, "personId", false, "PERSON_ID");
        public final static Property Audio = new Property(19, String.class, "audio", false, "AUDIO");
        public final static Property Frequency = new Property(20, Integer.class, "frequency", false, "FREQUENCY");
        public final static Property Locked = new Property(21, Integer.class, "locked", false, "LOCKED");
        public final static Property IsCapitalized = new Property(22, Integer.class, "isCapitalized", false, "IS_CAPITALIZED");
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so repeating the call
        // on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match Properties, since greenDAO reads columns by index; a
        // column added only here would shift nothing but would never be read or written.
        db.execSQL("CREATE TABLE " + constraint + "\"FUDEFINITION\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"ISWITHPOSTER\" INTEGER," + // 1: isWithPoster
                "\"IS_GRAMMAR\" INTEGER," + // 2: isGrammar
                "\"ENGDEFINITION\" TEXT," + // 3: engDefinition
                "\"ENTITY_SIMPL\" TEXT," + // 4: entitySimple
                "\"ENTITY_TRAD\" TEXT," + // 5: entityTrad
                "\"EXTRAINFO\" TEXT," + // 6: extraInfo
                "\"GRAMMAR_ENT_SIMPL\" TEXT," + // 7: grammarEntSimpl
                "\"GRAMMAR_ENT_TRAD\" TEXT," + // 8: grammarEntTrad
                "\"GRAMMAR_PINYIN\" TEXT," + // 9: grammarPinyin
                "\"PHRASEPINYIN\" TEXT," + // 10: phrasePinyin
                "\"USE_EXAMPLES\" INTEGER," + // 11: useExample
                "\"HAS_EXAMPLES\" INTEGER," + // 12: hasExample
                "\"GENDER\" TEXT," + // 13: gender
                "\"PARTOFSPEECH_ID\" INTEGER," + // 14: partOfSpeechId
                "\"STYLE_ID\" INTEGER," + // 15: styleId
                "\"TENSE_ID\" INTEGER," + // 16: tenseId
                "\"QUANTITY_ID\" INTEGER," + // 17: quantityId
                "\"PERSON_ID\" INTEGER," + // 18: personId
                "\"AUDIO\" TEXT," + // 19: audio
                "\"FREQUENCY\" INTEGER," + // 20: frequency
                "\"LOCKED\" INTEGER," + // 21: locked
                "\"IS_CAPITALIZED\" INTEGER);"); // 22: isCapitalized
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUDEFINITION\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FDefinition entity) {
        // Clearing first matters because greenDAO reuses statements; a null field is skipped
        // below, so without the clear it would keep the previous entity's value instead of binding
        // NULL.
        stmt.clearBindings();

        // Parameter indexes are one-based, so property ordinal 0 (pk) binds to parameter 1 and
        // ordinal 22 (isCapitalized) binds to 23.
        Long pk = entity.getPk();
        // A null pk leaves parameter 1 NULL, which lets SQLite assign the rowid on insert.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer isWithPoster = entity.getIsWithPoster();
        if (isWithPoster != null) {
            stmt.bindLong(2, isWithPoster);
        }

        Integer isGrammar = entity.getIsGrammar();
        if (isGrammar != null) {
            stmt.bindLong(3, isGrammar);
        }

        String engDefinition = entity.getEngDefinition();
        if (engDefinition != null) {
            stmt.bindString(4, engDefinition);
        }

        String entitySimple = entity.getEntitySimple();
        if (entitySimple != null) {
            stmt.bindString(5, entitySimple);
        }

        String entityTrad = entity.getEntityTrad();
        if (entityTrad != null) {
            stmt.bindString(6, entityTrad);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(7, extraInfo);
        }

        String grammarEntSimpl = entity.getGrammarEntSimpl();
        if (grammarEntSimpl != null) {
            stmt.bindString(8, grammarEntSimpl);
        }

        String grammarEntTrad = entity.getGrammarEntTrad();
        if (grammarEntTrad != null) {
            stmt.bindString(9, grammarEntTrad);
        }

        String grammarPinyin = entity.getGrammarPinyin();
        if (grammarPinyin != null) {
            stmt.bindString(10, grammarPinyin);
        }

        String phrasePinyin = entity.getPhrasePinyin();
        if (phrasePinyin != null) {
            stmt.bindString(11, phrasePinyin);
        }

        // The local is named useExamples after the column, but it holds the useExample property,
        // ordinal 11, bound at parameter 12.
        Integer useExamples = entity.getUseExample();
        if (useExamples != null) {
            stmt.bindLong(12, useExamples);
        }

        Integer hasExamples = entity.getHasExample();
        if (hasExamples != null) {
            stmt.bindLong(13, hasExamples);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(14, gender);
        }

        Long partOfSpeechId = entity.getPartOfSpeechId();
        if (partOfSpeechId != null) {
            stmt.bindLong(15, partOfSpeechId);
        }

        Long styleId = entity.getStyleId();
        if (styleId != null) {
            stmt.bindLong(16, styleId);
        }

        Long tenseId = entity.getTenseId();
        if (tenseId != null) {
            stmt.bindLong(17, tenseId);
        }

        Long quantityId = entity.getQuantityId();
        if (quantityId != null) {
            stmt.bindLong(18, quantityId);
        }

        Long personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindLong(19, personId);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(20, audio);
        }

        Integer frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindLong(21, frequency);
        }

        Integer locked = entity.getLocked();
        if (locked != null) {
            stmt.bindLong(22, locked);
        }

        Integer isCapitalized = entity.getIsCapitalized();
        if (isCapitalized != null) {
            // The last parameter is 23, one past the highest ordinal 22, so the statement needs
            // exactly 23 parameters.
            stmt.bindLong(23, isCapitalized);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice, at offset plus 0; the offset lets a
        // joined row place this table's columns after other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FDefinition readEntity(Cursor cursor, int offset) {
        // Arguments go positionally to the FDefinition constructor, so their order must match its
        // parameter list as well as the column order; each SQL NULL becomes a Java null rather
        // than 0 or an empty string.
        FDefinition entity = new FDefinition(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // isWithPoster
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // isGrammar
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // engDefinition
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // entitySimple
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // entityTrad
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extraInfo
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // grammarEntSimpl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // grammarEntTrad
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // grammarPinyin
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phrasePinyin
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // useExample
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // hasExample
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gender
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // partOfSpeechId
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // styleId
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // tenseId
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // quantityId
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // personId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // audio
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // frequency
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // locked
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // isCapitalized
        );
        // The returned entity is new; greenDAO's identity scope decides whether a cached instance
        // is used instead.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FDefinition entity, int offset) {
        // Overwrites every field of an existing instance in place, including setting fields to
        // null for NULL columns, which greenDAO uses when refreshing an entity already held by
        // callers.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsWithPoster(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsGrammar(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setEngDefinition(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEntitySimple(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEntityTrad(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtraInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGrammarEntSimpl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGrammarEntTrad(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGrammarPinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhrasePinyin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUseExample(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHasExample(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setGender(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPartOfSpeechId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setStyleId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setTenseId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setQuantityId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setPersonId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setAudio(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFrequency(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setLocked(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIsCapitalized(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(FDefinition entity, long rowId) {
        // Since PK aliases the rowid, the row id from the insert is the new key; e.g. an insert
        // returning row id 42 sets pk to 42 and returns 42.
        entity.setPk(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FDefinition entity) {
        // Unlike hasKey, a null entity is tolerated here and gives a null key.
        if (entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(FDefinition entity) {
        // Requires a non-null entity; an entity with a null pk counts as not yet stored.
        return entity.getPk() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on these entities.
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FDefinition entity) {
        // Same binding sequence as the DatabaseStatement overload for the raw Android statement
        // type; both must change together or the two statement paths would write different
        // columns.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer isWithPoster = entity.getIsWithPoster();
        if (isWithPoster != null) {
            stmt.bindLong(2, isWithPoster);
        }

        Integer isGrammar = entity.getIsGrammar();
        if (isGrammar != null) {
            stmt.bindLong(3, isGrammar);
        }

        String engDefinition = entity.getEngDefinition();
        if (engDefinition != null) {
            stmt.bindString(4, engDefinition);
        }

        String entitySimple = entity.getEntitySimple();
        if (entitySimple != null) {
            stmt.bindString(5, entitySimple);
        }

        String entityTrad = entity.getEntityTrad();
        if (entityTrad != null) {
            stmt.bindString(6, entityTrad);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(7, extraInfo);
        }

        String grammarEntSimpl = entity.getGrammarEntSimpl();
        if (grammarEntSimpl != null) {
            stmt.bindString(8, grammarEntSimpl);
        }

        String grammarEntTrad = entity.getGrammarEntTrad();
        if (grammarEntTrad != null) {
            stmt.bindString(9, grammarEntTrad);
        }

        String grammarPinyin = entity.getGrammarPinyin();
        if (grammarPinyin != null) {
            stmt.bindString(10, grammarPinyin);
        }

        String phrasePinyin = entity.getPhrasePinyin();
        if (phrasePinyin != null) {
            stmt.bindString(11, phrasePinyin);
        }

        Integer useExamples = entity.getUseExample();
        if (useExamples != null) {
            stmt.bindLong(12, useExamples);
        }

        Integer hasExamples = entity.getHasExample();
        if (hasExamples != null) {
            stmt.bindLong(13, hasExamples);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(14, gender);
        }

        Long partOfSpeechId = entity.getPartOfSpeechId();
        if (partOfSpeechId != null) {
            stmt.bindLong(15, partOfSpeechId);
        }

        Long styleId = entity.getStyleId();
        if (styleId != null) {
            stmt.bindLong(16, styleId);
        }

        Long tenseId = entity.getTenseId();
        if (tenseId != null) {
            stmt.bindLong(17, tenseId);
        }

        Long quantityId = entity.getQuantityId();
        if (quantityId != null) {
            stmt.bindLong(18, quantityId);
        }

        Long personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindLong(19, personId);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(20, audio);
        }

        Integer frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindLong(21, frequency);
        }

        Integer locked = entity.getLocked();
        if (locked != null) {
            stmt.bindLong(22, locked);
        }

        Integer isCapitalized = entity.getIsCapitalized();
        if (isCapitalized != null) {
            stmt.bindLong(23, isCapitalized);
        }
    }

    /**
     * Along with the base identity-scope handling, each attached entity receives this DAO's
     * session, so entities loaded here can reach the other DAOs.
     */
    @Override
    public final void attachEntity(FDefinition entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    public String getSelectDeep() {
        // Lazy and unsynchronized: two threads may each build the string, but both build the same
        // text, so either result is usable.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns are emitted in a fixed order, this table first as alias T, then quantity,
            // tense, person, style and part of speech; loadCurrentDeep relies on exactly this
            // order when computing offsets.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getFQuantityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getFTenseDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getFPersonDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getFStyleDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getFPartOfSpeechDao().getAllColumns());
            // Each join is LEFT, so a definition with a null or unmatched foreign key still
            // returns one row, with NULLs in that related table's columns.
            builder.append(" FROM FUDEFINITION T");
            builder.append(" LEFT JOIN FULINGUISTICQUANTITY T0 ON T.\"QUANTITY_ID\"=T0.\"PK\"");
            builder.append(" LEFT JOIN FULINGUISTICTENSE T1 ON T.\"TENSE_ID\"=T1.\"PK\"");
            builder.append(" LEFT JOIN FULINGUISTICPERSON T2 ON T.\"PERSON_ID\"=T2.\"PK\"");
            builder.append(" LEFT JOIN FULINGUISTICSTYLE T3 ON T.\"STYLE_ID\"=T3.\"PK\"");
            builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH T4 ON T.\"PARTOFSPEECH_ID\"=T4.\"PK\"");
            // The trailing space lets callers append WHERE or another clause directly without a
            // separator.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * The cursor must be positioned on a row produced by getSelectDeep; lock is passed to
     * loadCurrent for the identity scope.
     */
    public FDefinition loadCurrentDeep(Cursor cursor, boolean lock) {
        FDefinition entity = loadCurrent(cursor, 0, lock);
        // Related entities start after this table's columns; with 23 columns here, the quantity
        // slice begins at index 23, and each later slice begins after the previous DAO's column
        // count.
        int offset = getAllColumns().length;

        // With the left joins, a row whose quantity columns are NULL gives the related value that
        // loadCurrentOther returns for a missing key; the offset still advances by the full column
        // count.
        entity.setFQuantity(loadCurrentOther(daoSession.getFQuantityDao(), cursor, offset));
        offset += daoSession.getFQuantityDao().getAllColumns().length;

        entity.setFTense(loadCurrentOther(daoSession.getFTenseDao(), cursor, offset));
        offset += daoSession.getFTenseDao().getAllColumns().length;

        entity.setFPerson(loadCurrentOther(daoSession.getFPersonDao(), cursor, offset));
        offset += daoSession.getFPersonDao().getAllColumns().length;

        entity.setFStyle(loadCurrentOther(daoSession.getFStyleDao(), cursor, offset));
        offset += daoSession.getFStyleDao().getAllColumns().length;

        // Part of speech is the last slice, so no offset update follows it.
        entity.setFPartOfSpeech(loadCurrentOther(daoSession.getFPartOfSpeechDao(), cursor, offset));

        return entity;
    }

    public FDefinition loadDeep(Long key) {
        // Fails through greenDAO when the table does not have exactly one primary key column,
        // since the WHERE built below binds a single value.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the key condition on alias T with a placeholder, filled by keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a string selection argument, as rawQuery accepts only string
        // arguments.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // No matching row gives null; moveToFirst also positions the cursor for
            // loadCurrentDeep.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Locks the identity scope for this single entity, unlike the list loader, which locks
            // once for the whole batch.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the null return and the
            // exception.
            cursor.close();
        }
    }

    public List<FDefinition> loadAllDeepFromCursor(Cursor cursor) {
        // Pre-sizing from getCount avoids list growth; an empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<FDefinition> list = new ArrayList<FDefinition>(count);

        if (cursor.moveToFirst()) {
            // The scope is locked once and sized for all rows, then each row loads with lock
            // false, since the lock is already held; the finally releases it even if a row fails
            // to load.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // The cursor's position is left after the last row; the cursor is not closed
                    // here.
                    list.add(loadCurrentDeep(cursor, false));
                }
                while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Wraps loadAllDeepFromCursor and closes the cursor afterwards, including when loading throws.
     */
    public List<FDefinition> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<FDefinition> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the cached SELECT's trailing space, so it should
        // begin with WHERE (or another clause) and refer to definition columns through alias T,
        // e.g. "WHERE T.\"LOCKED\"=?" with one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
