/*
 * Builds and manages a greenDAO schema of 44 tables over one SQLite database. Each table appears
 * three times, as a registerDaoClass call, a createTable call and a dropTable call, all in the
 * same order; a table left out of one list is missing from sessions, never created, or never
 * dropped. The constructors wrap a database and register the DAO classes, and newSession then
 * hands the shared database and config map to a DaoSession. OpenHelper ties the platform open
 * cycle to createAllTables on a fresh database and to drop-then-recreate on any version increase,
 * so upgrades lose all rows.
 */
package com.galvenor.fluentu.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Schema version, passed to the base class here and in both OpenHelper constructors.
     */
    public static final int SCHEMA_VERSION = 40;

    /**
     * Wraps the platform database in greenDAO's StandardDatabase and delegates, so both
     * constructors register the same DAO classes.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Passes SCHEMA_VERSION to the base class and registers one DAO class per table; sessions
     * get a config only for classes registered here.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        this.registerDaoClass(FUserDao.class);
        this.registerDaoClass(FContentDao.class);
        this.registerDaoClass(FFormatDao.class);
        this.registerDaoClass(FTopicDao.class);
        this.registerDaoClass(FContentTopicDao.class);
        this.registerDaoClass(FuVocabDao.class);
        this.registerDaoClass(FCharacterMappingDao.class);
        this.registerDaoClass(FuOfflineConnectionDao.class);
        this.registerDaoClass(FuOfflineListDao.class);
        this.registerDaoClass(FuContentStatusDao.class);
        this.registerDaoClass(FuProgressDao.class);
        this.registerDaoClass(FuLearningDao.class);
        this.registerDaoClass(FuRatingDao.class);
        this.registerDaoClass(FQuantityDao.class);
        this.registerDaoClass(FTenseDao.class);
        this.registerDaoClass(FPersonDao.class);
        this.registerDaoClass(FStyleDao.class);
        this.registerDaoClass(FPartOfSpeechDao.class);
        this.registerDaoClass(FDefinitionDao.class);
        this.registerDaoClass(FExampleDao.class);
        this.registerDaoClass(FCaptionDao.class);
        this.registerDaoClass(FWordDao.class);
        this.registerDaoClass(FuFluencyDao.class);
        this.registerDaoClass(FuFlashcardDao.class);
        this.registerDaoClass(FuFlashcardWordDao.class);
        this.registerDaoClass(FuUserFlashcardDao.class);
        this.registerDaoClass(FuCourseDao.class);
        this.registerDaoClass(FuCourseEntityDao.class);
        this.registerDaoClass(FGamePointsDao.class);
        this.registerDaoClass(FDailyStreakDao.class);
        this.registerDaoClass(FUDailyGoalCalendarDao.class);
        this.registerDaoClass(FuOfflineDataDao.class);
        this.registerDaoClass(FuAlternativeWordDao.class);
        this.registerDaoClass(FuWordItemDao.class);
        this.registerDaoClass(FuComprehensibleDao.class);
        this.registerDaoClass(FuDefPreviewCaptionsDao.class);
        this.registerDaoClass(FuDownloadedDao.class);
        this.registerDaoClass(FuPlaylistDao.class);
        this.registerDaoClass(FuPlaylistItemDao.class);
        this.registerDaoClass(FuCTRsortContentDao.class);
        this.registerDaoClass(FURecombeeDao.class);
        this.registerDaoClass(FuFluencySqCountsDao.class);
        this.registerDaoClass(QuizStartedDao.class);
        this.registerDaoClass(DialogueViewedDao.class);
    }

    /**
     * Uses the Session identity scope, so within one returned session a row loaded twice by key
     * maps to the same entity object; each call builds a new session that shares this master's
     * database and DAO configs.
     */
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    /**
     * Same as newSession() but lets the caller pick the identity scope, e.g.
     * IdentityScopeType.None to get a fresh entity object on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Calls each DAO's createTable in turn. With ifNotExists true, a table that already exists is
     * left as it is, old columns included. With false, an existing table makes its CREATE
     * statement fail, and the tables after it in the list are not created.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        FUserDao.createTable(db, ifNotExists);
        FContentDao.createTable(db, ifNotExists);
        FFormatDao.createTable(db, ifNotExists);
        FTopicDao.createTable(db, ifNotExists);
        FContentTopicDao.createTable(db, ifNotExists);
        FuVocabDao.createTable(db, ifNotExists);
        FCharacterMappingDao.createTable(db, ifNotExists);
        FuOfflineConnectionDao.createTable(db, ifNotExists);
        FuOfflineListDao.createTable(db, ifNotExists);
        FuContentStatusDao.createTable(db, ifNotExists);
        FuProgressDao.createTable(db, ifNotExists);
        FuLearningDao.createTable(db, ifNotExists);
        FuRatingDao.createTable(db, ifNotExists);
        FQuantityDao.createTable(db, ifNotExists);
        FTenseDao.createTable(db, ifNotExists);
        FPersonDao.createTable(db, ifNotExists);
        FStyleDao.createTable(db, ifNotExists);
        FPartOfSpeechDao.createTable(db, ifNotExists);
        FDefinitionDao.createTable(db, ifNotExists);
        FExampleDao.createTable(db, ifNotExists);
        FCaptionDao.createTable(db, ifNotExists);
        FWordDao.createTable(db, ifNotExists);
        FuFluencyDao.createTable(db, ifNotExists);
        FuFlashcardDao.createTable(db, ifNotExists);
        FuFlashcardWordDao.createTable(db, ifNotExists);
        FuUserFlashcardDao.createTable(db, ifNotExists);
        FuCourseDao.createTable(db, ifNotExists);
        FuCourseEntityDao.createTable(db, ifNotExists);
        FGamePointsDao.createTable(db, ifNotExists);
        FDailyStreakDao.createTable(db, ifNotExists);
        FUDailyGoalCalendarDao.createTable(db, ifNotExists);
        FuOfflineDataDao.createTable(db, ifNotExists);
        FuAlternativeWordDao.createTable(db, ifNotExists);
        FuWordItemDao.createTable(db, ifNotExists);
        FuComprehensibleDao.createTable(db, ifNotExists);
        FuDefPreviewCaptionsDao.createTable(db, ifNotExists);
        FuDownloadedDao.createTable(db, ifNotExists);
        FuPlaylistDao.createTable(db, ifNotExists);
        FuPlaylistItemDao.createTable(db, ifNotExists);
        FuCTRsortContentDao.createTable(db, ifNotExists);
        FURecombeeDao.createTable(db, ifNotExists);
        FuFluencySqCountsDao.createTable(db, ifNotExists);
        QuizStartedDao.createTable(db, ifNotExists);
        DialogueViewedDao.createTable(db, ifNotExists);
    }

    /**
     * Mirrors createAllTables. With ifExists false, a missing table makes its DROP fail and stops
     * the sequence there, leaving the tables after it in place.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        FUserDao.dropTable(db, ifExists);
        FContentDao.dropTable(db, ifExists);
        FFormatDao.dropTable(db, ifExists);
        FTopicDao.dropTable(db, ifExists);
        FContentTopicDao.dropTable(db, ifExists);
        FuVocabDao.dropTable(db, ifExists);
        FCharacterMappingDao.dropTable(db, ifExists);
        FuOfflineConnectionDao.dropTable(db, ifExists);
        FuOfflineListDao.dropTable(db, ifExists);
        FuContentStatusDao.dropTable(db, ifExists);
        FuProgressDao.dropTable(db, ifExists);
        FuLearningDao.dropTable(db, ifExists);
        FuRatingDao.dropTable(db, ifExists);
        FQuantityDao.dropTable(db, ifExists);
        FTenseDao.dropTable(db, ifExists);
        FPersonDao.dropTable(db, ifExists);
        FStyleDao.dropTable(db, ifExists);
        FPartOfSpeechDao.dropTable(db, ifExists);
        FDefinitionDao.dropTable(db, ifExists);
        FExampleDao.dropTable(db, ifExists);
        FCaptionDao.dropTable(db, ifExists);
        FWordDao.dropTable(db, ifExists);
        FuFluencyDao.dropTable(db, ifExists);
        FuFlashcardDao.dropTable(db, ifExists);
        FuFlashcardWordDao.dropTable(db, ifExists);
        FuUserFlashcardDao.dropTable(db, ifExists);
        FuCourseDao.dropTable(db, ifExists);
        FuCourseEntityDao.dropTable(db, ifExists);
        FGamePointsDao.dropTable(db, ifExists);
        FDailyStreakDao.dropTable(db, ifExists);
        FUDailyGoalCalendarDao.dropTable(db, ifExists);
        FuOfflineDataDao.dropTable(db, ifExists);
        FuAlternativeWordDao.dropTable(db, ifExists);
        FuWordItemDao.dropTable(db, ifExists);
        FuComprehensibleDao.dropTable(db, ifExists);
        FuDefPreviewCaptionsDao.dropTable(db, ifExists);
        FuDownloadedDao.dropTable(db, ifExists);
        FuPlaylistDao.dropTable(db, ifExists);
        FuPlaylistItemDao.dropTable(db, ifExists);
        FuCTRsortContentDao.dropTable(db, ifExists);
        FURecombeeDao.dropTable(db, ifExists);
        FuFluencySqCountsDao.dropTable(db, ifExists);
        QuizStartedDao.dropTable(db, ifExists);
        DialogueViewedDao.dropTable(db, ifExists);
    }

    /**
     * Opens a writable database through a new DevOpenHelper, which creates tables or drops and
     * recreates them as the stored version requires, then returns a Session-scoped session over
     * it; each call builds a new helper and master, and the helper is not kept.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = (new DaoMaster.DevOpenHelper(context, name)).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * The platform helper calls onCreate when the database has no stored version yet and onUpgrade
     * when the stored version is below SCHEMA_VERSION, e.g. stored 39 against SCHEMA_VERSION 40.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // A higher stored version than SCHEMA_VERSION makes the platform helper treat the open
            // as a downgrade.
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument constructor, but passes a cursor factory through to the
         * platform helper.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * IF NOT EXISTS lets this run right after dropAllTables in onUpgrade and not fail on any
         * table that is already present.
         */
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, true);
        }

        /**
         * Any upgrade, whatever the old version, discards all stored rows and rebuilds empty
         * tables at SCHEMA_VERSION; there are no per-version migration steps.
         */
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come before onCreate: onCreate skips tables that exist, so recreating
            // without dropping would keep the old table layouts.
            dropAllTables(db, true);
            this.onCreate(db);
        }
    }

    /**
     * Declares its own onUpgrade, which repeats OpenHelper's drop-and-recreate step for step, so a
     * database opened with either helper ends up the same after an upgrade.
     */
    public static class DevOpenHelper extends DaoMaster.OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            this.onCreate(db);
        }
    }
}
