/*
 * Persists FContent objects in the FUCONTENT table through greenDAO's AbstractDao, keyed by the
 * Long pk. createTable builds the 18-column table plus a composite index on PUBLIC and DIFFICULTY,
 * and dropTable removes it. bindValues copies each non-null field of an entity into its statement
 * parameter, while readEntity and readKey turn a cursor row into an entity or its key. One column
 * order, 0 to 17, ties together Properties, the CREATE TABLE text, the bind indexes (position plus
 * one), the cursor offsets and the FContent full constructor. Adding or moving a column means
 * editing all of them together.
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
 * The key type Long matches pk; entities with a null pk count as not yet inserted, as hasKey
 * shows.
 */
public class FContentDao extends AbstractDao<FContent, Long> {

    public static final String TABLENAME = "FUCONTENT";

    /**
     * Each Property gives the ordinal, Java type, field name, key flag and column name of one
     * column; ordinal N is bound as parameter N+1 and read at cursor offset plus N.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "PK");
        public final static Property AreCaptDownl = new Property(1, Integer.class, "areCaptDownl", false, "ARECAPTDOWNL");
        public final static Property Difficulty = new Property(2, Integer.class, "difficulty", false, "DIFFICULTY");
        public final static Property FullDescription = new Property(3, Integer.class, "fullDescription", false, "FULLDESCRIPTION");
        /**
         * Column names mix underscored forms such as PREMIUM_PLAN with run-together forms such as
         * ARECAPTDOWNL; raw SQL must use them exactly as written.
         */
        public final static Property PremiumPlan = new Property(4, Integer.class, "premiumPlan", false, "PREMIUM_PLAN");
        public final static Property UniqueWords = new Property(5, Integer.class, "uniqueWords", false, "UNIQUE_WORDS");
        public final static Property DurationSec = new Property(6, Float.class, "durationSec", false, "DURATIONSEC");
        /**
         * The column is named PUBLIC, not after the field, and is declared TIMESTAMP while the
         * value is bound as a plain long.
         */
        public final static Property PublicTime = new Property(7, Long.class, "publicTime", false, "PUBLIC");
        public final static Property StartSec = new Property(8, Float.class, "startSec", false, "STARTSEC");
        public final static Property ContentType = new Property(9, String.class, "contentType", false, "CONTENT_TYPE");
        /**
         * The column is DURATIONHMS although the field is durationHMC; conditions built from this
         * Property use the column name.
         */
        public final static Property DurationHMC = new Property(10, String.class, "durationHMC", false, "DURATIONHMS");
        public final static Property Summary = new Property(11, String.class, "summary", false, "SUMMARY");
        public final static Property TitleEng = new Property(12, String.class, "titleEng", false, "TITLE_ENG");
        public final static Property Format = new Property(13, Integer.class, "format", false, "FORMAT");
        public final static Property YoutubeId = new Property(14, String.class, "youtubeId", false, "YOUTUBEID");
        public final static Property FeaturedWords = new Property(15, Integer.class, "featuredWords", false, "FEATURED_WORDS");
        public final static Property ViewsCount = new Property(16, Integer.class, "viewsCount", false, "VIEWS_COUNT");
        public final static Property Ordering = new Property(17, Integer.class, "ordering", false, "ORDERING");
    }


    public FContentDao(DaoConfig config) {
        super(config);
    }

    public FContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Both statements share this prefix, so with true neither the table nor the index creation
        // fails when they already exist; the index statement runs second because it refers to the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUCONTENT\" (" + //
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"ARECAPTDOWNL\" INTEGER," + // 1: areCaptDownl
                "\"DIFFICULTY\" INTEGER," + // 2: difficulty
                "\"FULLDESCRIPTION\" INTEGER," + // 3: fullDescription
                "\"PREMIUM_PLAN\" INTEGER," + // 4: premiumPlan
                "\"UNIQUE_WORDS\" INTEGER," + // 5: uniqueWords
                "\"DURATIONSEC\" REAL," + // 6: durationSec
                "\"PUBLIC\" TIMESTAMP," + // 7: publicTime
                "\"STARTSEC\" REAL," + // 8: startSec
                "\"CONTENT_TYPE\" TEXT," + // 9: contentType
                "\"DURATIONHMS\" TEXT," + // 10: durationHMC
                "\"SUMMARY\" TEXT," + // 11: summary
                "\"TITLE_ENG\" TEXT," + // 12: titleEng
                "\"FORMAT\" INTEGER," + // 13: format
                "\"YOUTUBEID\" TEXT," + // 14: youtubeId
                "\"FEATURED_WORDS\" INTEGER," + // 15: featuredWords
                "\"VIEWS_COUNT\" INTEGER," + // 16: viewsCount
                "\"ORDERING\" INTEGER);"); // 17: ordering
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FUCONTENT_PUBLIC_DIFFICULTY ON "
                + "\"FUCONTENT\""
                + " (\"PUBLIC\",\"DIFFICULTY\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes only the table; SQLite drops the table's indexes, including
        // IDX_FUCONTENT_PUBLIC_DIFFICULTY, along with it.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCONTENT\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FContent entity) {
        // Cleared first because null fields are skipped below; otherwise a reused statement would
        // keep the last entity's value in that slot instead of writing NULL.
        stmt.clearBindings();

        Long pk = entity.getPk();
        // An unbound pk stays NULL, so SQLite assigns a row id to the INTEGER PRIMARY KEY column
        // on insert.
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer areCaptDownl = entity.getAreCaptDownl();
        if (areCaptDownl != null) {
            // Integer fields go through bindLong, widening to long; difficulty 3, for example, is
            // stored as the integer 3.
            stmt.bindLong(2, areCaptDownl);
        }

        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(3, difficulty);
        }

        Integer fullDescription = entity.getFullDescription();
        if (fullDescription != null) {
            stmt.bindLong(4, fullDescription);
        }

        Integer premiumPlan = entity.getPremiumPlan();
        if (premiumPlan != null) {
            stmt.bindLong(5, premiumPlan);
        }

        Integer uniqueWords = entity.getUniqueWords();
        if (uniqueWords != null) {
            stmt.bindLong(6, uniqueWords);
        }

        Float durationSec = entity.getDurationSec();
        if (durationSec != null) {
            // Float goes through bindDouble: 1.5f is stored as exactly 1.5, while 0.1f is stored
            // as its double widening 0.10000000149011612, which getFloat in readEntity narrows
            // back to 0.1f.
            stmt.bindDouble(7, durationSec);
        }

        Long publicTime = entity.getPublicTime();
        if (publicTime != null) {
            // publicTime is bound as a plain long into the TIMESTAMP column, stored as given with
            // no date conversion here.
            stmt.bindLong(8, publicTime);
        }

        Float startSec = entity.getStartSec();
        if (startSec != null) {
            stmt.bindDouble(9, startSec);
        }

        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(10, contentType);
        }

        String durationHMC = entity.getDurationHMC();
        if (durationHMC != null) {
            stmt.bindString(11, durationHMC);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(12, summary);
        }

        String titleEng = entity.getTitleEng();
        if (titleEng != null) {
            // A null titleEng leaves TITLE_ENG as NULL; FContent's transient titleAnalyticEn is
            // never bound, so it is lost on a round trip through the database.
            stmt.bindString(13, titleEng);
        }

        Integer format = entity.getFormat();
        if (format != null) {
            stmt.bindLong(14, format);
        }

        String youtubeId = entity.getYoutubeId();
        if (youtubeId != null) {
            stmt.bindString(15, youtubeId);
        }

        Integer featuredWords = entity.getFeaturedWords();
        if (featuredWords != null) {
            stmt.bindLong(16, featuredWords);
        }

        Integer viewsCount = entity.getViewsCount();
        if (viewsCount != null) {
            stmt.bindLong(17, viewsCount);
        }

        Integer ordering = entity.getOrdering();
        if (ordering != null) {
            // Parameter 18 is the last one, and it must equal the column count in createTable.
            stmt.bindLong(18, ordering);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FContent entity) {
        // The same sequence as the DatabaseStatement variant, for the platform SQLiteStatement;
        // both must bind identical indexes, or writes through the two paths would disagree.
        stmt.clearBindings();

        Long pk = entity.getPk();
        if (pk != null) {
            stmt.bindLong(1, pk);
        }

        Integer areCaptDownl = entity.getAreCaptDownl();
        if (areCaptDownl != null) {
            stmt.bindLong(2, areCaptDownl);
        }

        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(3, difficulty);
        }

        Integer fullDescription = entity.getFullDescription();
        if (fullDescription != null) {
            stmt.bindLong(4, fullDescription);
        }

        Integer premiumPlan = entity.getPremiumPlan();
        if (premiumPlan != null) {
            stmt.bindLong(5, premiumPlan);
        }

        Integer uniqueWords = entity.getUniqueWords();
        if (uniqueWords != null) {
            stmt.bindLong(6, uniqueWords);
        }

        Float durationSec = entity.getDurationSec();
        if (durationSec != null) {
            stmt.bindDouble(7, durationSec);
        }

        Long publicTime = entity.getPublicTime();
        if (publicTime != null) {
            stmt.bindLong(8, publicTime);
        }

        Float startSec = entity.getStartSec();
        if (startSec != null) {
            stmt.bindDouble(9, startSec);
        }

        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(10, contentType);
        }

        String durationHMC = entity.getDurationHMC();
        if (durationHMC != null) {
            stmt.bindString(11, durationHMC);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(12, summary);
        }

        String titleEng = entity.getTitleEng();
        if (titleEng != null) {
            stmt.bindString(13, titleEng);
        }

        Integer format = entity.getFormat();
        if (format != null) {
            stmt.bindLong(14, format);
        }

        String youtubeId = entity.getYoutubeId();
        if (youtubeId != null) {
            stmt.bindString(15, youtubeId);
        }

        Integer featuredWords = entity.getFeaturedWords();
        if (featuredWords != null) {
            stmt.bindLong(16, featuredWords);
        }

        Integer viewsCount = entity.getViewsCount();
        if (viewsCount != null) {
            stmt.bindLong(17, viewsCount);
        }

        Integer ordering = entity.getOrdering();
        if (ordering != null) {
            stmt.bindLong(18, ordering);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset; offset is nonzero when this entity's
        // columns sit after others in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FContent readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull before reading, because the typed cursor getters
        // return primitives and cannot express NULL; a row with NULL DIFFICULTY gives
        // getDifficulty() == null.
        FContent entity = new FContent( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // areCaptDownl
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // difficulty
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // fullDescription
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // premiumPlan
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // uniqueWords
                cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // durationSec
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // publicTime
                cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // startSec
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contentType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // durationHMC
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // summary
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // titleEng
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // format
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // youtubeId
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // featuredWords
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // viewsCount
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // ordering
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FContent entity, int offset) {
        // Overwrites every field of an existing object with the row at offset, including pk;
        // fields whose column is NULL are set to null, not kept.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreCaptDownl(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDifficulty(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFullDescription(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPremiumPlan(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUniqueWords(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDurationSec(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setPublicTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setStartSec(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setContentType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDurationHMC(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitleEng(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFormat(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setYoutubeId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFeaturedWords(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setViewsCount(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOrdering(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
    }

    @Override
    public final Long updateKeyAfterInsert(FContent entity, long rowId) {
        // Copies the row id of a fresh insert into pk and returns it as the key: rowId 42 makes
        // getPk() return 42, so hasKey now reports true.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FContent entity) {
        // Accepts null and returns null; an entity whose pk is null also yields null, meaning it
        // has no key yet.
        if (entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FContent entity) {
        // Requires a non-null entity, unlike getKey; the result is true exactly when pk is set.
        return entity.getPk() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class that FContent objects may be changed, which
        // updateKeyAfterInsert and the in-place readEntity depend on.
        return true;
    }
}
