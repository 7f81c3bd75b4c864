/*
 * Maps FUser objects to rows of the SQLite table FUUSER_A, as the entity-specific half of a
 * greenDAO AbstractDao; the base class runs queries, inserts, updates and caching and calls back
 * here for each row. The Properties ordinals, the column order in createTable, the bind indexes in
 * both bindValues methods and the cursor offsets in both readEntity methods form one fixed layout:
 * the value with ordinal i is bound at index i + 1 and read at offset + i. The userId column PK is
 * the table's INTEGER PRIMARY KEY, so SQLite supplies a key when an insert binds none, and
 * updateKeyAfterInsert copies that row id back onto the entity. Each value is stored and read as a
 * nullable number or string, with isTrial the one boolean that is converted to and from 1 and 0.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The key type is Long because userId is the only primary-key property; a null key marks an entity
 * that has not been stored yet, which is what hasKey and getKey report.
 */
public class FUserDao extends AbstractDao<FUser, Long> {

    /**
     * Must stay equal to the table name written literally in createTable and dropTable, because
     * neither method reads this constant.
     */
    public static final String TABLENAME = "FUUSER_A";

    /**
     * Properties of entity FUser.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes this the primary-key property; its column is PK, not a name derived
         * from userId, so queries must use the Property's column name rather than the Java field
         * name.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "PK");
        public final static Property BrowseLevel = new Property(1, Integer.class, "browseLevel", false, "BROWSE_LEVEL");
        /**
         * Column names follow no single pattern: some put underscores between words (BROWSE_LEVEL)
         * and some run them together (CONTENTPAGE), so each name here has to match createTable
         * letter for letter.
         */
        public final static Property ContentPage = new Property(2, Integer.class, "contentPage", false, "CONTENTPAGE");
        public final static Property LanguageLevel = new Property(3, Integer.class, "languageLevel", false, "LANGUAGE_LEVEL");
        public final static Property PremiumPlan = new Property(4, Integer.class, "premiumPlan", false, "PREMIUMPLAN");
        public final static Property UseChineseCharQuestions = new Property(5, Integer.class, "useChineseCharQuestions", false, "USECHINESECHARQUESTIONS");
        public final static Property UsePinyInQuestions = new Property(6, Integer.class, "usePinyInQuestions", false, "USEPINYINQUESTIONS");
        public final static Property UseTraditional = new Property(7, Integer.class, "useTraditional", false, "USETRADITIONAL");
        /**
         * Here the Java name and the column differ (createDate against CREATEDDATE). Long
         * properties in TIMESTAMP columns are bound and read as plain long values, with no date
         * conversion in this class.
         */
        public final static Property CreateDate = new Property(8, Long.class, "createDate", false, "CREATEDDATE");
        public final static Property EndDate = new Property(9, Long.class, "endDate", false, "ENDDATE");
        public final static Property LastComprehSync = new Property(10, Long.class, "lastComprehSync", false, "LASTCOMPREHSYNC");
        public final static Property LastFluencSync = new Property(11, Long.class, "lastFluencSync", false, "LASTFLUENCYSYNC");
        public final static Property LastVocSync = new Property(12, Long.class, "lastVocSync", false, "LASTVOCSYNC");
        public final static Property ListSyncDate = new Property(13, Long.class, "listSyncDate", false, "LISTSYNCDATE");
        /**
         * The type given here must agree with the bind and read calls: String properties use
         * bindString and getString, Integer ones bindLong and getInt, Long ones bindLong and
         * getLong.
         */
        public final static Property Email = new Property(14, String.class, "email", false, "EMAIL");
        public final static Property Name = new Property(15, String.class, "name", false, "NAME");
        public final static Property PlanName = new Property(16, String.class, "planName", false, "PLAN_NAME");
        public final static Property PlanType = new Property(17, String.class, "planType", false, "PLAN_TYPE");
        public final static Property PlanCancelled = new Property(18, Integer.class, "planCancelled", false, "PLAN_CANCELLED");
        /**
         * The column IS_EXPECTS_PAYMENT_DATA cannot be derived from the name expects_payment;
         * queries built from this constant get the right column, while hand-written SQL must use
         * the column name itself.
         */
        public final static Property Expects_payment = new Property(19, Integer.class, "expects_payment", false, "IS_EXPECTS_PAYMENT_DATA");
        public final static Property PlanAmount = new Property(20, Integer.class, "planAmount", false, "PLAN_AMOUNT");
        public final static Property PaymentSystem = new Property(21, String.class, "paymentSystem", false, "PAYMENT_SYSTEM");
        public final static Property RoleCode = new Property(22, String.class, "roleCode", false, "ROLE_CODE");
        public final static Property PresetStep = new Property(23, Integer.class, "presetStep", false, "PRESET_STEP");
        public final static Property MobileHelp = new Property(24, String.class, "mobileHelp", false, "MOBILE_HELP");
        public final static Property ReviewSessionsStatus = new Property(25, String.class, "reviewSessionsStatus", false, "REVIEW_SESSIONS_STATUS");
        public final static Property LastCoursesSync = new Property(26, Long.class, "lastCoursesSync", false, "LASTCOURSESYNC");
        public final static Property LastContentStatusSync = new Property(27, Long.class, "lastContentStatusSync", false, "LASTCONTENTSTATUSSYNC");
        public final static Property LastFlashCardSync = new Property(28, Long.class, "lastFlashCardSync", false, "LASTFLASHCARDSYNC");
        public final static Property LastUserFleshCardSync = new Property(29, Long.class, "lastUserFleshCardSync", false, "LASTUSERFLASHCARDSYNC");
        public final static Property LastUserAssignmentSync = new Property(30, Long.class, "lastUserAssignmentSync", false, "LASTUSERASSIGNMENTSYNC");
        public final static Property LastUserDailyGoalSync = new Property(31, Long.class, "lastUserDailyGoalSync", false, "LASTUSERDAILYGOALSYNC");
        public final static Property LastUserRatingSync = new Property(32, Long.class, "lastUserRatingSync", false, "LASTUSERRATINGSYNC");
        public final static Property Seats = new Property(33, Integer.class, "seats", false, "SEATS");
        /**
         * The only Boolean property; its INTEGER column holds 1 or 0, written by bindValues and
         * turned back into a Boolean by a non-zero test in readEntity.
         */
        public final static Property IsTrial = new Property(34, Boolean.class, "isTrial", false, "IS_TRIAL");
        public final static Property PurchasedBy = new Property(35, String.class, "purchasedBy", false, "PURCHASED_BY");
        public final static Property TrialEnd = new Property(36, Long.class, "trialEnd", false, "TRIAL_END");
        public final static Property PurchaseToken = new Property(37, String.class, "purchaseToken", false, "PURCHASE_TOKEN");
        public final static Property OrderId = new Property(38, String.class, "orderId", false, "ORDER_ID");
        public final static Property Dailygoal = new Property(39, Integer.class, "dailygoal", false, "DAILYGOAL");
        public final static Property Gamepoints = new Property(40, Integer.class, "gamepoints", false, "GAMEPOINTS");
        public final static Property Is_verified = new Property(41, Integer.class, "is_verified", false, "IS_VERIFIED");
        /**
         * The column LASTUNLOCKSTATUSSYNC spells out STATUS where the property says Stat, so the
         * two names cannot be swapped for each other in SQL.
         */
        public final static Property LastUnlockStatSync = new Property(42, Long.class, "lastUnlockStatSync", false, "LASTUNLOCKSTATUSSYNC");
        public final static Property LastPlaylistSync = new Property(43, Long.class, "lastPlaylistSync", false, "LASTPLAYLISTSYNC");
        public final static Property Streakdays = new Property(44, Integer.class, "streakdays", false, "STREAK_DAYS");
        public final static Property BestStreak = new Property(45, Integer.class, "bestStreak", false, "BEST_STREAK");
        public final static Property WordsLearned = new Property(46, Integer.class, "wordsLearned", false, "WORDS_LEARNED");
        public final static Property CaptionsLearned = new Property(47, Integer.class, "captionsLearned", false, "CAPTIONS_LEARNED");
        public final static Property Lastexamplessync = new Property(48, Long.class, "lastexamplessync", false, "LASTEXAMPLESSYNC");
        /**
         * The property name and the column PLAN_LOCALIZED_NAME share no root; this line and
         * createTable are the only places in the class that fix the pairing.
         */
        public final static Property ProductNameLocalized = new Property(49, String.class, "productNameLocalized", false, "PLAN_LOCALIZED_NAME");
        /**
         * An end time and a flag are kept in separate nullable columns, so either can be stored
         * without the other.
         */
        public final static Property SubscriptionPauseEnd = new Property(50, Long.class, "subscriptionPauseEnd", false, "SUBSCRIPTION_PAUSE_ENDDATE");
        public final static Property SubscriptionPaused = new Property(51, Integer.class, "subscriptionPaused", false, "IS_SUBSCRIPTION_PAUSED");
        /**
         * Ordinal 52 is the last. A new property would take ordinal 53, a new final column in
         * createTable, bind index 54 in both bindValues methods and offset + 53 in both readEntity
         * methods, all changed together.
         */
        public final static Property Paywall = new Property(52, Long.class, "paywall", false, "PAYWALL");
    }


    /**
     * Hands the config, which carries the table, its properties and the database, to AbstractDao;
     * no session is attached in this form.
     */
    public FUserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware form, which passes the DaoSession up to AbstractDao together with the config.
     */
    @SuppressWarnings("unused")
    public FUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // An ifNotExists of true gives CREATE TABLE IF NOT EXISTS "FUUSER_A" (...), which lets the
        // call be repeated on an existing database; false gives a plain CREATE TABLE, which SQLite
        // rejects with an error when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in ordinal order, and the positional binds and reads depend on
        // that. Every identifier is quoted, so names are used exactly as written. Because PK is
        // declared INTEGER PRIMARY KEY, SQLite treats it as the row id and assigns one when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FUUSER_A\" (" +
                "\"PK\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"BROWSE_LEVEL\" INTEGER," + // 1: browseLevel
                "\"CONTENTPAGE\" INTEGER," + // 2: contentPage
                "\"LANGUAGE_LEVEL\" INTEGER," + // 3: languageLevel
                "\"PREMIUMPLAN\" INTEGER," + // 4: premiumPlan
                "\"USECHINESECHARQUESTIONS\" INTEGER," + // 5: useChineseCharQuestions
                "\"USEPINYINQUESTIONS\" INTEGER," + // 6: usePinyInQuestions
                "\"USETRADITIONAL\" INTEGER," + // 7: useTraditional
                "\"CREATEDDATE\" TIMESTAMP," + // 8: createDate
                "\"ENDDATE\" TIMESTAMP," + // 9: endDate
                "\"LASTCOMPREHSYNC\" TIMESTAMP," + // 10: lastComprehSync
                "\"LASTFLUENCYSYNC\" TIMESTAMP," + // 11: lastFluencSync
                "\"LASTVOCSYNC\" TIMESTAMP," + // 12: lastVocSync
                "\"LISTSYNCDATE\" TIMESTAMP," + // 13: listSyncDate
                "\"EMAIL\" TEXT," + // 14: email
                "\"NAME\" TEXT," + // 15: name
                "\"PLAN_NAME\" TEXT," + // 16: planName
                "\"PLAN_TYPE\" TEXT," + // 17: planType
                "\"PLAN_CANCELLED\" INTEGER," + // 18: planCancelled
                "\"IS_EXPECTS_PAYMENT_DATA\" INTEGER," + // 19: expects_payment
                "\"PLAN_AMOUNT\" INTEGER," + // 20: planAmount
                "\"PAYMENT_SYSTEM\" TEXT," + // 21: paymentSystem
                "\"ROLE_CODE\" TEXT," + // 22: roleCode
                "\"PRESET_STEP\" INTEGER," + // 23: presetStep
                "\"MOBILE_HELP\" TEXT," + // 24: mobileHelp
                "\"REVIEW_SESSIONS_STATUS\" TEXT," + // 25: reviewSessionsStatus
                "\"LASTCOURSESYNC\" TIMESTAMP," + // 26: lastCoursesSync
                "\"LASTCONTENTSTATUSSYNC\" TIMESTAMP," + // 27: lastContentStatusSync
                "\"LASTFLASHCARDSYNC\" TIMESTAMP," + // 28: lastFlashCardSync
                "\"LASTUSERFLASHCARDSYNC\" TIMESTAMP," + // 29: lastUserFleshCardSync
                "\"LASTUSERASSIGNMENTSYNC\" TIMESTAMP," + // 30: lastUserAssignmentSync
                "\"LASTUSERDAILYGOALSYNC\" TIMESTAMP," + // 31: lastUserDailyGoalSync
                "\"LASTUSERRATINGSYNC\" TIMESTAMP," + // 32: lastUserRatingSync
                "\"SEATS\" INTEGER," + // 33: seats
                "\"IS_TRIAL\" INTEGER," + // 34: isTrial
                "\"PURCHASED_BY\" TEXT," + // 35: purchasedBy
                "\"TRIAL_END\" TIMESTAMP," + // 36: trialEnd
                "\"PURCHASE_TOKEN\" TEXT," + // 37: purchaseToken
                "\"ORDER_ID\" TEXT," + // 38: orderId
                "\"DAILYGOAL\" INTEGER," + // 39: dailygoal
                "\"GAMEPOINTS\" INTEGER," + // 40: gamepoints
                "\"IS_VERIFIED\" INTEGER," + // 41: is_verified
                "\"LASTUNLOCKSTATUSSYNC\" TIMESTAMP," + // 42: lastUnlockStatSync
                "\"LASTPLAYLISTSYNC\" TIMESTAMP," + // 43: lastPlaylistSync
                "\"STREAK_DAYS\" INTEGER," + // 44: streakdays
                "\"BEST_STREAK\" INTEGER," + // 45: bestStreak
                "\"WORDS_LEARNED\" INTEGER," + // 46: wordsLearned
                "\"CAPTIONS_LEARNED\" INTEGER," + // 47: captionsLearned
                "\"LASTEXAMPLESSYNC\" TIMESTAMP," + // 48: lastexamplessync
                "\"PLAN_LOCALIZED_NAME\" TEXT," + // 49: productNameLocalized
                "\"SUBSCRIPTION_PAUSE_ENDDATE\" TIMESTAMP," + // 50: subscriptionPauseEnd
                "\"IS_SUBSCRIPTION_PAUSED\" INTEGER," + // 51: subscriptionPaused
                "\"PAYWALL\" TIMESTAMP);"); // 52: paywall
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this runs DROP TABLE "FUUSER_A", which fails when the table is
        // absent; true adds IF EXISTS, so the call then does nothing. All stored rows are lost
        // with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUSER_A\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO statement for an insert or update: parameter n receives the property with
     * ordinal n - 1, in the table's column order. A null field is skipped, so after clearBindings
     * its parameter stays SQL NULL. This overload serves greenDAO's Database wrapper, and the next
     * one serves a raw Android SQLiteStatement; both must bind the same indexes.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FUser entity) {
        // Compiled statements are reused from row to row, and bindings persist until cleared;
        // without this call, a field that is null now would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        // A null userId leaves parameter 1 unbound, so on insert SQLite picks the key itself; a
        // non-null id is stored as given and collides with any existing row that already has that
        // key.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        // Integer fields widen to long for bindLong; every int fits in a long, so no value changes
        // on the way in.
        Integer browseLevel = entity.getBrowseLevel();
        if (browseLevel != null) {
            stmt.bindLong(2, browseLevel);
        }

        Integer contentPage = entity.getContentPage();
        if (contentPage != null) {
            stmt.bindLong(3, contentPage);
        }

        Integer languageLevel = entity.getLanguageLevel();
        if (languageLevel != null) {
            stmt.bindLong(4, languageLevel);
        }

        Integer premiumPlan = entity.getPremiumPlan();
        if (premiumPlan != null) {
            stmt.bindLong(5, premiumPlan);
        }

        Integer useChineseCharQuestions = entity.getUseChineseCharQuestions();
        if (useChineseCharQuestions != null) {
            stmt.bindLong(6, useChineseCharQuestions);
        }

        Integer usePinyInQuestions = entity.getUsePinyInQuestions();
        if (usePinyInQuestions != null) {
            stmt.bindLong(7, usePinyInQuestions);
        }

        Integer useTraditional = entity.getUseTraditional();
        if (useTraditional != null) {
            stmt.bindLong(8, useTraditional);
        }

        // Dates and sync times are Long values stored as they are: a createDate of 1000 lands in
        // CREATEDDATE as 1000, with no unit attached by this class.
        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(9, createDate);
        }

        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(10, endDate);
        }

        Long lastComprehSync = entity.getLastComprehSync();
        if (lastComprehSync != null) {
            stmt.bindLong(11, lastComprehSync);
        }

        // The local is named lastFluencySync but holds getLastFluencSync; it goes to parameter 12,
        // the column LASTFLUENCYSYNC.
        Long lastFluencySync = entity.getLastFluencSync();
        if (lastFluencySync != null) {
            stmt.bindLong(12, lastFluencySync);
        }

        Long lastVocSync = entity.getLastVocSync();
        if (lastVocSync != null) {
            stmt.bindLong(13, lastVocSync);
        }

        Long listSyncDate = entity.getListSyncDate();
        if (listSyncDate != null) {
            stmt.bindLong(14, listSyncDate);
        }

        // Strings go through bindString only when non-null, so a stored text value and SQL NULL
        // stay distinct when the row is read back.
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(15, email);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }

        String planName = entity.getPlanName();
        if (planName != null) {
            stmt.bindString(17, planName);
        }

        String planType = entity.getPlanType();
        if (planType != null) {
            stmt.bindString(18, planType);
        }

        // A flag like planCancelled is an Integer, not a Boolean, so whatever int the entity holds
        // is stored unchanged rather than folded to 0 or 1.
        Integer planCancelled = entity.getPlanCancelled();
        if (planCancelled != null) {
            stmt.bindLong(19, planCancelled);
        }

        // Parameter 20 is the column IS_EXPECTS_PAYMENT_DATA despite the property name; the index
        // alone decides where each value lands.
        Integer expects_payment = entity.getExpects_payment();
        if (expects_payment != null) {
            stmt.bindLong(20, expects_payment);
        }

        Integer planAmount = entity.getPlanAmount();
        if (planAmount != null) {
            stmt.bindLong(21, planAmount);
        }

        String paymentSystem = entity.getPaymentSystem();
        if (paymentSystem != null) {
            stmt.bindString(22, paymentSystem);
        }

        String roleCode = entity.getRoleCode();
        if (roleCode != null) {
            stmt.bindString(23, roleCode);
        }

        Integer presetStep = entity.getPresetStep();
        if (presetStep != null) {
            stmt.bindLong(24, presetStep);
        }

        String mobileHelp = entity.getMobileHelp();
        if (mobileHelp != null) {
            stmt.bindString(25, mobileHelp);
        }

        String reviewSessionsStatus = entity.getReviewSessionsStatus();
        if (reviewSessionsStatus != null) {
            stmt.bindString(26, reviewSessionsStatus);
        }

        // From ordinal 26 on, the blocks follow the Properties order, not any grouping by meaning,
        // which is why sync times, counts and plan fields alternate.
        Long lastCoursesSync = entity.getLastCoursesSync();
        if (lastCoursesSync != null) {
            stmt.bindLong(27, lastCoursesSync);
        }

        Long lastContentStatusSync = entity.getLastContentStatusSync();
        if (lastContentStatusSync != null) {
            stmt.bindLong(28, lastContentStatusSync);
        }

        Long lastFlashCardSync = entity.getLastFlashCardSync();
        if (lastFlashCardSync != null) {
            stmt.bindLong(29, lastFlashCardSync);
        }

        Long lastUserFleshCardSync = entity.getLastUserFleshCardSync();
        if (lastUserFleshCardSync != null) {
            stmt.bindLong(30, lastUserFleshCardSync);
        }

        Long lastUserAssignmentSync = entity.getLastUserAssignmentSync();
        if (lastUserAssignmentSync != null) {
            stmt.bindLong(31, lastUserAssignmentSync);
        }

        Long lastUserDailyGoalSync = entity.getLastUserDailyGoalSync();
        if (lastUserDailyGoalSync != null) {
            stmt.bindLong(32, lastUserDailyGoalSync);
        }

        Long lastUserRatingSync = entity.getLastUserRatingSync();
        if (lastUserRatingSync != null) {
            stmt.bindLong(33, lastUserRatingSync);
        }

        Integer seats = entity.getSeats();
        if (seats != null) {
            stmt.bindLong(34, seats);
        }

        // The one boolean: true binds 1, false binds 0, and null leaves the parameter NULL, giving
        // three stored states that readEntity can tell apart.
        Boolean isTrial = entity.getIsTrial();
        if (isTrial != null) {
            stmt.bindLong(35, isTrial ? 1L : 0L);
        }

        String purchasedBy = entity.getPurchasedBy();
        if (purchasedBy != null) {
            stmt.bindString(36, purchasedBy);
        }

        // trialEnd binds at 37, between the Strings at 36 and 38; the type changes from one index
        // to the next, so each block's bind call must match its own property's type.
        Long trialEnd = entity.getTrialEnd();
        if (trialEnd != null) {
            stmt.bindLong(37, trialEnd);
        }

        String purchaseToken = entity.getPurchaseToken();
        if (purchaseToken != null) {
            stmt.bindString(38, purchaseToken);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(39, orderId);
        }

        Integer dailygoal = entity.getDailygoal();
        if (dailygoal != null) {
            stmt.bindLong(40, dailygoal);
        }

        Integer gamepoints = entity.getGamepoints();
        if (gamepoints != null) {
            stmt.bindLong(41, gamepoints);
        }

        Integer is_verified = entity.getIs_verified();
        if (is_verified != null) {
            stmt.bindLong(42, is_verified);
        }

        Long lastUnlockStatSync = entity.getLastUnlockStatSync();
        if (lastUnlockStatSync != null) {
            stmt.bindLong(43, lastUnlockStatSync);
        }

        Long lastPlaylistSync = entity.getLastPlaylistSync();
        if (lastPlaylistSync != null) {
            stmt.bindLong(44, lastPlaylistSync);
        }

        Integer streakdays = entity.getStreakdays();
        if (streakdays != null) {
            stmt.bindLong(45, streakdays);
        }

        Integer bestStreak = entity.getBestStreak();
        if (bestStreak != null) {
            stmt.bindLong(46, bestStreak);
        }

        Integer wordsLearned = entity.getWordsLearned();
        if (wordsLearned != null){
            stmt.bindLong(47, wordsLearned);
        }

        Integer captionsLearned = entity.getCaptionsLearned();
        if (captionsLearned != null){
            stmt.bindLong(48, captionsLearned);
        }

        Long lastexamplessync = entity.getLastexamplessync();
        if (lastexamplessync != null){
            stmt.bindLong(49, lastexamplessync);
        }

        // Index 50, the column PLAN_LOCALIZED_NAME, for the property named productNameLocalized.
        String productNameLocalized = entity.getProductNameLocalized();
        if (productNameLocalized != null) {
            stmt.bindString(50, productNameLocalized);
        }

        Long subscriptionPauseEnd = entity.getSubscriptionPauseEnd();
        if (subscriptionPauseEnd != null){
            stmt.bindLong(51, subscriptionPauseEnd);
        }

        Integer subscriptionPaused = entity.getSubscriptionPaused();
        if (subscriptionPaused != null){
            stmt.bindLong(52, subscriptionPaused);
        }

        // Parameter 53 is the last, ordinal 52 plus one, matching the 53 columns of the table.
        Long paywall = entity.getPaywall();
        if (paywall != null){
            stmt.bindLong(53, paywall);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against
     * android.database.sqlite.SQLiteStatement directly. Any change of index, order or conversion
     * in one must be copied to the other, or rows would be stored differently depending on which
     * statement type greenDAO passes in.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FUser entity) {
        // clearBindings resets every parameter to NULL, including the key at index 1, so an entity
        // without a userId reaches SQLite with no key at all.
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        Integer browseLevel = entity.getBrowseLevel();
        if (browseLevel != null) {
            stmt.bindLong(2, browseLevel);
        }

        Integer contentPage = entity.getContentPage();
        if (contentPage != null) {
            stmt.bindLong(3, contentPage);
        }

        Integer languageLevel = entity.getLanguageLevel();
        if (languageLevel != null) {
            stmt.bindLong(4, languageLevel);
        }

        Integer premiumPlan = entity.getPremiumPlan();
        if (premiumPlan != null) {
            stmt.bindLong(5, premiumPlan);
        }

        Integer useChineseCharQuestions = entity.getUseChineseCharQuestions();
        if (useChineseCharQuestions != null) {
            stmt.bindLong(6, useChineseCharQuestions);
        }

        Integer usePinyInQuestions = entity.getUsePinyInQuestions();
        if (usePinyInQuestions != null) {
            stmt.bindLong(7, usePinyInQuestions);
        }

        Integer useTraditional = entity.getUseTraditional();
        if (useTraditional != null) {
            stmt.bindLong(8, useTraditional);
        }

        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(9, createDate);
        }

        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(10, endDate);
        }

        Long lastComprehSync = entity.getLastComprehSync();
        if (lastComprehSync != null) {
            stmt.bindLong(11, lastComprehSync);
        }

        // Index 12 here must match index 12 in the other overload and offset 11 in both readEntity
        // methods.
        Long lastFluencySync = entity.getLastFluencSync();
        if (lastFluencySync != null) {
            stmt.bindLong(12, lastFluencySync);
        }

        Long lastVocSync = entity.getLastVocSync();
        if (lastVocSync != null) {
            stmt.bindLong(13, lastVocSync);
        }

        Long listSyncDate = entity.getListSyncDate();
        if (listSyncDate != null) {
            stmt.bindLong(14, listSyncDate);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(15, email);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }

        String planName = entity.getPlanName();
        if (planName != null) {
            stmt.bindString(17, planName);
        }

        String planType = entity.getPlanType();
        if (planType != null) {
            stmt.bindString(18, planType);
        }

        Integer planCancelled = entity.getPlanCancelled();
        if (planCancelled != null) {
            stmt.bindLong(19, planCancelled);
        }

        Integer expects_payment = entity.getExpects_payment();
        if (expects_payment != null) {
            stmt.bindLong(20, expects_payment);
        }

        Integer planAmount = entity.getPlanAmount();
        if (planAmount != null) {
            stmt.bindLong(21, planAmount);
        }

        String paymentSystem = entity.getPaymentSystem();
        if (paymentSystem != null) {
            stmt.bindString(22, paymentSystem);
        }

        String roleCode = entity.getRoleCode();
        if (roleCode != null) {
            stmt.bindString(23, roleCode);
        }

        Integer presetStep = entity.getPresetStep();
        if (presetStep != null) {
            stmt.bindLong(24, presetStep);
        }

        String mobileHelp = entity.getMobileHelp();
        if (mobileHelp != null) {
            stmt.bindString(25, mobileHelp);
        }

        String reviewSessionsStatus = entity.getReviewSessionsStatus();
        if (reviewSessionsStatus != null) {
            stmt.bindString(26, reviewSessionsStatus);
        }

        Long lastCoursesSync = entity.getLastCoursesSync();
        if (lastCoursesSync != null) {
            stmt.bindLong(27, lastCoursesSync);
        }

        Long lastContentStatusSync = entity.getLastContentStatusSync();
        if (lastContentStatusSync != null) {
            stmt.bindLong(28, lastContentStatusSync);
        }

        Long lastFlashCardSync = entity.getLastFlashCardSync();
        if (lastFlashCardSync != null) {
            stmt.bindLong(29, lastFlashCardSync);
        }

        Long lastUserFleshCardSync = entity.getLastUserFleshCardSync();
        if (lastUserFleshCardSync != null) {
            stmt.bindLong(30, lastUserFleshCardSync);
        }

        Long lastUserAssignmentSync = entity.getLastUserAssignmentSync();
        if (lastUserAssignmentSync != null) {
            stmt.bindLong(31, lastUserAssignmentSync);
        }

        Long lastUserDailyGoalSync = entity.getLastUserDailyGoalSync();
        if (lastUserDailyGoalSync != null) {
            stmt.bindLong(32, lastUserDailyGoalSync);
        }

        Long lastUserRatingSync = entity.getLastUserRatingSync();
        if (lastUserRatingSync != null) {
            stmt.bindLong(33, lastUserRatingSync);
        }

        Integer seats = entity.getSeats();
        if (seats != null) {
            stmt.bindLong(34, seats);
        }

        // Unboxing happens only after the null check, so a null isTrial never reaches the
        // conditional and cannot throw here.
        Boolean isTrial = entity.getIsTrial();
        if (isTrial != null) {
            stmt.bindLong(35, isTrial ? 1L : 0L);
        }

        String purchasedBy = entity.getPurchasedBy();
        if (purchasedBy != null) {
            stmt.bindString(36, purchasedBy);
        }

        Long trialEnd = entity.getTrialEnd();
        if (trialEnd != null) {
            stmt.bindLong(37, trialEnd);
        }

        String purchaseToken = entity.getPurchaseToken();
        if (purchaseToken != null) {
            stmt.bindString(38, purchaseToken);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(39, orderId);
        }

        Integer dailygoal = entity.getDailygoal();
        if (dailygoal != null) {
            stmt.bindLong(40, dailygoal);
        }

        Integer gamepoints = entity.getGamepoints();
        if (gamepoints != null) {
            stmt.bindLong(41, gamepoints);
        }

        Integer is_verified = entity.getIs_verified();
        if (is_verified != null) {
            stmt.bindLong(42, is_verified);
        }

        Long lastUnlockStatSync = entity.getLastUnlockStatSync();
        if (lastUnlockStatSync != null) {
            stmt.bindLong(43, lastUnlockStatSync);
        }

        Long lastPlaylistSync = entity.getLastPlaylistSync();
        if (lastPlaylistSync != null) {
            stmt.bindLong(44, lastPlaylistSync);
        }

        Integer streakdays = entity.getStreakdays();
        if (streakdays != null) {
            stmt.bindLong(45, streakdays);
        }

        Integer bestStreak = entity.getBestStreak();
        if (bestStreak != null) {
            stmt.bindLong(46, bestStreak);
        }

        Integer wordsLearned = entity.getWordsLearned();
        if (wordsLearned != null){
            stmt.bindLong(47, wordsLearned);
        }

        Integer captionsLearned = entity.getCaptionsLearned();
        if (captionsLearned != null){
            stmt.bindLong(48, captionsLearned);
        }

        Long lastexamplessync = entity.getLastexamplessync();
        if (lastexamplessync != null){
            stmt.bindLong(49, lastexamplessync);
        }

        String productNameLocalized = entity.getProductNameLocalized();
        if (productNameLocalized != null) {
            stmt.bindString(50, productNameLocalized);
        }

        // Indexes 51 to 53 are the last three, in the same order as the last three Properties.
        Long subscriptionPauseEnd = entity.getSubscriptionPauseEnd();
        if (subscriptionPauseEnd != null){
            stmt.bindLong(51, subscriptionPauseEnd);
        }

        Integer subscriptionPaused = entity.getSubscriptionPaused();
        if (subscriptionPaused != null){
            stmt.bindLong(52, subscriptionPaused);
        }

        // For example, a paywall of 5 binds 5 at index 53 into the column PAYWALL, the slot for
        // ordinal 52.
        Long paywall = entity.getPaywall();
        if (paywall != null){
            stmt.bindLong(53, paywall);
        }
    }

    /**
     * Reads only the first column of the block that starts at offset, so the key can come from a
     * query where FUser's columns begin later; with offset 10 it reads column 10. The isNull test
     * keeps a NULL key as null rather than letting getLong turn it into a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new FUser from the 53 consecutive columns starting at offset, passing them to the
     * constructor in ordinal order 0 through 52, so that constructor's parameters must follow the
     * Properties order. Each column is tested with isNull first, so a NULL becomes a null field
     * rather than 0. isTrial is read with getShort, and any non-zero value, such as 1 or 2,
     * becomes true.
     */
    @Override
    public FUser readEntity(Cursor cursor, int offset) {
        // With offset 0, userId comes from column 0 and paywall from column 52; with offset 53, as
        // when another entity's block comes first, paywall comes from column 105.
        FUser entity = new FUser(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // browseLevel
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // contentPage
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // languageLevel
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // premiumPlan
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // useChineseCharQuestions
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // usePinyInQuestions
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // useTraditional
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createDate
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // endDate
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // lastComprehSync
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // lastFluencSync
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // lastVocSync
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // listSyncDate
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // email
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // name
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // planName
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // planType
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // planCancelled
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // expects_payment
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // planAmount
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // paymentSystem
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // roleCode
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // presetStep
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // mobileHelp
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // reviewSessionsStatus
                cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // lastCoursesSync
                cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // lastContentStatusSync
                cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // lastFlashCardSync
                cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // lastUserFleshCardSync
                cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // lastUserAssignmentSync
                cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // lastUserDailyGoalSync
                cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // lastUserRatingSync
                cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // seats
                cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // isTrial
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // purchasedBy
                cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36), // trialEnd
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // purchaseToken
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // orderId
                cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // dailygoal
                cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // gamepoints
                cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // is_verified
                cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42), // lastUnlockStatSync
                cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43), // lastPlaylistSync
                cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // streakdays
                cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // bestStreak
                cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // wordsLearned
                cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // captionsLearned
                cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48), // lastexamplessync
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // productNameLocalized
                cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50), // subscriptionPauseEnd
                cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51), // subscriptionPaused
                cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52) // paywall
        );
        // A fresh object is created on each call, and this method keeps no reference to it.
        return entity;
    }

    /**
     * Overwrites every field of an existing FUser from the cursor, using the same offsets and
     * conversions as the constructing overload, so an object can be reloaded in place. A NULL
     * column sets its field to null, so no value from before the reload survives.
     */
    @Override
    public void readEntity(Cursor cursor, FUser entity, int offset) {
        // The key is overwritten too, so loading a different row into the same object changes
        // which row the object stands for.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBrowseLevel(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContentPage(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLanguageLevel(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPremiumPlan(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUseChineseCharQuestions(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUsePinyInQuestions(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUseTraditional(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEndDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLastComprehSync(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLastFluencSync(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setLastVocSync(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setListSyncDate(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        // String fields use the same null test, so a NULL EMAIL clears any email the entity held
        // before.
        entity.setEmail(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPlanName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlanType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // getInt mirrors the bindLong of an int in bindValues, so a value written through this DAO
        // comes back unchanged.
        entity.setPlanCancelled(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setExpects_payment(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setPlanAmount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPaymentSystem(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRoleCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPresetStep(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setMobileHelp(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReviewSessionsStatus(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLastCoursesSync(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setLastContentStatusSync(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setLastFlashCardSync(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setLastUserFleshCardSync(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setLastUserAssignmentSync(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setLastUserDailyGoalSync(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setLastUserRatingSync(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setSeats(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        // Uses the same non-zero test as the constructing overload; the two must agree, or a
        // reloaded entity could differ from a newly built one.
        entity.setIsTrial(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setPurchasedBy(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTrialEnd(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        entity.setPurchaseToken(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOrderId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setDailygoal(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setGamepoints(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setIs_verified(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setLastUnlockStatSync(cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42));
        entity.setLastPlaylistSync(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
        entity.setStreakdays(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setBestStreak(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setWordsLearned(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setCaptionsLearned(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setLastexamplessync(cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48));
        entity.setProductNameLocalized(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // Long-typed columns such as this end time use getLong, so the full 64-bit value written
        // by bindLong comes back intact.
        entity.setSubscriptionPauseEnd(cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50));
        entity.setSubscriptionPaused(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        // paywall closes the block; in a cursor that holds more columns, the next block would
        // begin at offset + 53.
        entity.setPaywall(cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52));
    }

    /**
     * Called after an insert with SQLite's row id. Because PK is the INTEGER PRIMARY KEY, the row
     * id is the key, so it is written into userId and returned as the DAO key. For example,
     * inserting an FUser with a null userId into a table whose largest key is 41 usually yields
     * row id 42, and getUserId then returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(FUser entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }

    /**
     * Tolerates null: a null entity gives a null key instead of throwing, and so does an entity
     * that has no userId yet.
     */
    @Override
    public Long getKey(FUser entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Tests only whether userId is set, not whether a row with that key exists; it dereferences
     * the entity, so callers must pass a non-null FUser.
     */
    @Override
    public boolean hasKey(FUser entity) {
        return entity.getUserId() != null;
    }

    /**
     * Returning true tells AbstractDao that this DAO may set FUser's fields, which
     * updateKeyAfterInsert and the in-place readEntity rely on.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
