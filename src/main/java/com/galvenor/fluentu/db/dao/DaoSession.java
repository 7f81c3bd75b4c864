/*
 * Builds one greenDAO session that holds a data access object for each of 44 entity types. The
 * constructor reads a shared map of per-DAO configurations and clones each entry. It gives every
 * clone an identity scope of the requested type, builds the DAO from that clone, and registers the
 * DAO under its entity class with the base session. Callers then get DAOs through the getters, or
 * use the base session's generic entity methods, which find the DAO through that registration.
 * clear() empties every identity scope this session created, and it is the only method here that
 * changes state after construction.
 */
package com.galvenor.fluentu.db.dao;


import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Each instance owns its own set of config clones and DAOs. Two sessions built from the same map
 * get separate clones, so their identity scopes are kept apart, and this class never calls
 * initIdentityScope on the map's own entries.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config clones, one per DAO field below, each paired with the DAO built from it.
     * They are kept as fields, not only passed to the DAO constructors, because clear() needs them
     * to reach every identity scope. Adding an entity takes a config field, a DAO field, a
     * lookup-clone-scope block, a construction line, a registerDao call, a clearIdentityScope call
     * and a getter. Leaving out the clear() line leaves that entity's cache in place after
     * clear().
     */
    private final DaoConfig fUserDaoConfig;
    private final DaoConfig fContentDaoConfig;
    private final DaoConfig fFormatDaoConfig;
    private final DaoConfig fTopicDaoConfig;
    private final DaoConfig fContentTopicDaoConfig;
    private final DaoConfig fuVocabDaoConfig;
    private final DaoConfig fCharacterMappingDaoConfig;
    private final DaoConfig fuOfflineConnectionDaoConfig;
    private final DaoConfig fuOfflineListDaoConfig;
    private final DaoConfig fuContentStatusDaoConfig;
    private final DaoConfig fuProgressDaoConfig;
    private final DaoConfig fuLearningDaoConfig;
    private final DaoConfig fuRatingDaoConfig;
    private final DaoConfig fQuantityDaoConfig;
    private final DaoConfig fTenseDaoConfig;
    private final DaoConfig fPersonDaoConfig;
    private final DaoConfig fStyleDaoConfig;
    private final DaoConfig fPartOfSpeechDaoConfig;
    private final DaoConfig fDefinitionDaoConfig;
    private final DaoConfig fExampleDaoConfig;
    private final DaoConfig fCaptionDaoConfig;
    private final DaoConfig fWordDaoConfig;
    private final DaoConfig fuFluencyDaoConfig;
    private final DaoConfig fuFlashcardDaoConfig;
    private final DaoConfig fuFlashcardWordDaoConfig;
    private final DaoConfig fuUserFlashcardDaoConfig;
    private final DaoConfig fuCourseDaoConfig;
    private final DaoConfig fuCourseEntityDaoConfig;
    private final DaoConfig fGamePointsDaoConfig;
    private final DaoConfig fDailyStreakDaoConfig;
    private final DaoConfig fUDailyGoalCalendarDaoConfig;
    private final DaoConfig fuOfflineDataDaoConfig;
    private final DaoConfig fuAlternativeWordDaoConfig;
    private final DaoConfig fuWordItemDaoConfig;
    private final DaoConfig fuComprehensibleDaoConfig;
    private final DaoConfig fuDefPreviewCaptionsDaoConfig;
    private final DaoConfig fuDownloadedDaoConfig;
    private final DaoConfig fuPlaylistDaoConfig;
    private final DaoConfig fuPlaylistItemDaoConfig;
    private final DaoConfig fuCTRsortContentDaoConfig;
    private final DaoConfig fURecombeeDaoConfig;
    private final DaoConfig fuFluencySqCountsDaoConfig;
    private final DaoConfig quizStartedDaoConfig;
    private final DaoConfig dialogueViewedDaoConfig;

    /**
     * One DAO per config field above, created once in the constructor and handed out unchanged by
     * the getters, so every caller shares the same instance and the same identity scope. The
     * fields are final, so Java requires each to be assigned exactly once before the constructor
     * returns.
     */
    private final FUserDao fUserDao;
    private final FContentDao fContentDao;
    private final FFormatDao fFormatDao;
    private final FTopicDao fTopicDao;
    private final FContentTopicDao fContentTopicDao;
    private final FuVocabDao fuVocabDao;
    private final FCharacterMappingDao fCharacterMappingDao;
    private final FuOfflineConnectionDao fuOfflineConnectionDao;
    private final FuOfflineListDao fuOfflineListDao;
    private final FuContentStatusDao fuContentStatusDao;
    private final FuProgressDao fuProgressDao;
    private final FuLearningDao fuLearningDao;
    private final FuRatingDao fuRatingDao;
    private final FQuantityDao fQuantityDao;
    private final FTenseDao fTenseDao;
    private final FPersonDao fPersonDao;
    private final FStyleDao fStyleDao;
    private final FPartOfSpeechDao fPartOfSpeechDao;
    private final FDefinitionDao fDefinitionDao;
    private final FExampleDao fExampleDao;
    private final FCaptionDao fCaptionDao;
    private final FWordDao fWordDao;
    private final FuFluencyDao fuFluencyDao;
    private final FuFlashcardDao fuFlashcardDao;
    private final FuFlashcardWordDao fuFlashcardWordDao;
    private final FuUserFlashcardDao fuUserFlashcardDao;
    private final FuCourseDao fuCourseDao;
    private final FuCourseEntityDao fuCourseEntityDao;
    private final FGamePointsDao fGamePointsDao;
    private final FDailyStreakDao fDailyStreakDao;
    private final FUDailyGoalCalendarDao fUDailyGoalCalendarDao;
    private final FuOfflineDataDao fuOfflineDataDao;
    private final FuAlternativeWordDao fuAlternativeWordDao;
    private final FuWordItemDao fuWordItemDao;
    private final FuComprehensibleDao fuComprehensibleDao;
    private final FuDefPreviewCaptionsDao fuDefPreviewCaptionsDao;
    private final FuDownloadedDao fuDownloadedDao;
    private final FuPlaylistDao fuPlaylistDao;
    private final FuPlaylistItemDao fuPlaylistItemDao;
    private final FuCTRsortContentDao fuCTRsortContentDao;
    private final FURecombeeDao fURecombeeDao;
    private final FuFluencySqCountsDao fuFluencySqCountsDao;
    private final QuizStartedDao quizStartedDao;
    private final DialogueViewedDao dialogueViewedDao;

    /**
     * daoConfigMap must hold an entry for every one of the 44 DAO classes looked up below. A
     * missing key makes get return null, the following clone() call throws NullPointerException,
     * and no session is built. The type argument is applied to every config alike, so all 44 DAOs
     * use the same kind of identity scope; extra entries in the map are ignored.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the superclass constructor first; the base session keeps db and sets up
        // the entity-class-to-DAO map that the registerDao calls at the end of this constructor
        // fill.
        super(db);

        // Reused as a scratch holder for each map lookup. Only the value returned by clone() is kept
        // in a field.
        DaoConfig sourceConfig;

        // Lookup is by the DAO's Class object, so the key must be exactly FUserDao.class. For
        // example, a map of 43 entries that lacks this key fails right here with
        // NullPointerException, before any DAO exists.
        sourceConfig = daoConfigMap.get(FUserDao.class);
        // Cloning gives this session its own config, so the identity scope attached on the next
        // line belongs to the clone, while other sessions built from the same map attach theirs to
        // their own clones.
        fUserDaoConfig = sourceConfig.clone();
        // This must run after the clone and before FUserDao is constructed from this config
        // further down, because the DAO takes its identity scope from the config it receives.
        fUserDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FContentDao.class);
        fContentDaoConfig = sourceConfig.clone();
        fContentDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FFormatDao.class);
        fFormatDaoConfig = sourceConfig.clone();
        fFormatDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FTopicDao.class);
        fTopicDaoConfig = sourceConfig.clone();
        fTopicDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FContentTopicDao.class);
        fContentTopicDaoConfig = sourceConfig.clone();
        fContentTopicDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuVocabDao.class);
        fuVocabDaoConfig = sourceConfig.clone();
        fuVocabDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FCharacterMappingDao.class);
        fCharacterMappingDaoConfig = sourceConfig.clone();
        fCharacterMappingDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuOfflineConnectionDao.class);
        fuOfflineConnectionDaoConfig = sourceConfig.clone();
        fuOfflineConnectionDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuOfflineListDao.class);
        fuOfflineListDaoConfig = sourceConfig.clone();
        fuOfflineListDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuContentStatusDao.class);
        fuContentStatusDaoConfig = sourceConfig.clone();
        fuContentStatusDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuProgressDao.class);
        fuProgressDaoConfig = sourceConfig.clone();
        fuProgressDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuLearningDao.class);
        fuLearningDaoConfig = sourceConfig.clone();
        fuLearningDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuRatingDao.class);
        fuRatingDaoConfig = sourceConfig.clone();
        fuRatingDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FQuantityDao.class);
        fQuantityDaoConfig = sourceConfig.clone();
        fQuantityDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FTenseDao.class);
        fTenseDaoConfig = sourceConfig.clone();
        fTenseDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FPersonDao.class);
        fPersonDaoConfig = sourceConfig.clone();
        fPersonDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FStyleDao.class);
        fStyleDaoConfig = sourceConfig.clone();
        fStyleDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FPartOfSpeechDao.class);
        fPartOfSpeechDaoConfig = sourceConfig.clone();
        fPartOfSpeechDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FDefinitionDao.class);
        fDefinitionDaoConfig = sourceConfig.clone();
        fDefinitionDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FExampleDao.class);
        fExampleDaoConfig = sourceConfig.clone();
        fExampleDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FCaptionDao.class);
        fCaptionDaoConfig = sourceConfig.clone();
        fCaptionDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FWordDao.class);
        fWordDaoConfig = sourceConfig.clone();
        fWordDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuFluencyDao.class);
        fuFluencyDaoConfig = sourceConfig.clone();
        fuFluencyDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuFlashcardDao.class);
        fuFlashcardDaoConfig = sourceConfig.clone();
        fuFlashcardDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuFlashcardWordDao.class);
        fuFlashcardWordDaoConfig = sourceConfig.clone();
        fuFlashcardWordDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuUserFlashcardDao.class);
        fuUserFlashcardDaoConfig = sourceConfig.clone();
        fuUserFlashcardDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuCourseDao.class);
        fuCourseDaoConfig = sourceConfig.clone();
        fuCourseDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuCourseEntityDao.class);
        fuCourseEntityDaoConfig = sourceConfig.clone();
        fuCourseEntityDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FGamePointsDao.class);
        fGamePointsDaoConfig = sourceConfig.clone();
        fGamePointsDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FDailyStreakDao.class);
        fDailyStreakDaoConfig = sourceConfig.clone();
        fDailyStreakDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FUDailyGoalCalendarDao.class);
        fUDailyGoalCalendarDaoConfig = sourceConfig.clone();
        fUDailyGoalCalendarDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuOfflineDataDao.class);
        fuOfflineDataDaoConfig = sourceConfig.clone();
        fuOfflineDataDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuAlternativeWordDao.class);
        fuAlternativeWordDaoConfig = sourceConfig.clone();
        fuAlternativeWordDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuWordItemDao.class);
        fuWordItemDaoConfig = sourceConfig.clone();
        fuWordItemDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuComprehensibleDao.class);
        fuComprehensibleDaoConfig = sourceConfig.clone();
        fuComprehensibleDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuDefPreviewCaptionsDao.class);
        fuDefPreviewCaptionsDaoConfig = sourceConfig.clone();
        fuDefPreviewCaptionsDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuDownloadedDao.class);
        fuDownloadedDaoConfig = sourceConfig.clone();
        fuDownloadedDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuPlaylistDao.class);
        fuPlaylistDaoConfig = sourceConfig.clone();
        fuPlaylistDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuPlaylistItemDao.class);
        fuPlaylistItemDaoConfig = sourceConfig.clone();
        fuPlaylistItemDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuCTRsortContentDao.class);
        fuCTRsortContentDaoConfig = sourceConfig.clone();
        fuCTRsortContentDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FURecombeeDao.class);
        fURecombeeDaoConfig = sourceConfig.clone();
        fURecombeeDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(FuFluencySqCountsDao.class);
        fuFluencySqCountsDaoConfig = sourceConfig.clone();
        fuFluencySqCountsDaoConfig.initIdentityScope(type);

        // Each block reassigns sourceConfig before reading it. A block copied without its own get
        // call would silently clone the previous DAO's config instead of failing.
        sourceConfig = daoConfigMap.get(QuizStartedDao.class);
        quizStartedDaoConfig = sourceConfig.clone();
        quizStartedDaoConfig.initIdentityScope(type);

        // This is the last config block, so all 44 configs carry identity scopes of the same type
        // before any DAO is constructed below.
        sourceConfig = daoConfigMap.get(DialogueViewedDao.class);
        dialogueViewedDaoConfig = sourceConfig.clone();
        dialogueViewedDaoConfig.initIdentityScope(type);

        // DAO construction starts only after every config has its scope. Passing this hands each
        // DAO the session while the constructor is still running, so any code reached from these
        // constructors sees the DAO fields assigned on later lines as still null.
        fUserDao = new FUserDao(fUserDaoConfig, this);
        fContentDao = new FContentDao(fContentDaoConfig, this);
        fFormatDao = new FFormatDao(fFormatDaoConfig, this);
        fTopicDao = new FTopicDao(fTopicDaoConfig, this);
        fContentTopicDao = new FContentTopicDao(fContentTopicDaoConfig, this);
        fuVocabDao = new FuVocabDao(fuVocabDaoConfig, this);
        fCharacterMappingDao = new FCharacterMappingDao(fCharacterMappingDaoConfig, this);
        fuOfflineConnectionDao = new FuOfflineConnectionDao(fuOfflineConnectionDaoConfig, this);
        fuOfflineListDao = new FuOfflineListDao(fuOfflineListDaoConfig, this);
        fuContentStatusDao = new FuContentStatusDao(fuContentStatusDaoConfig, this);
        fuProgressDao = new FuProgressDao(fuProgressDaoConfig, this);
        fuLearningDao = new FuLearningDao(fuLearningDaoConfig, this);
        fuRatingDao = new FuRatingDao(fuRatingDaoConfig, this);
        fQuantityDao = new FQuantityDao(fQuantityDaoConfig, this);
        fTenseDao = new FTenseDao(fTenseDaoConfig, this);
        fPersonDao = new FPersonDao(fPersonDaoConfig, this);
        fStyleDao = new FStyleDao(fStyleDaoConfig, this);
        fPartOfSpeechDao = new FPartOfSpeechDao(fPartOfSpeechDaoConfig, this);
        fDefinitionDao = new FDefinitionDao(fDefinitionDaoConfig, this);
        fExampleDao = new FExampleDao(fExampleDaoConfig, this);
        fCaptionDao = new FCaptionDao(fCaptionDaoConfig, this);
        fWordDao = new FWordDao(fWordDaoConfig, this);
        fuFluencyDao = new FuFluencyDao(fuFluencyDaoConfig, this);
        fuFlashcardDao = new FuFlashcardDao(fuFlashcardDaoConfig, this);
        fuFlashcardWordDao = new FuFlashcardWordDao(fuFlashcardWordDaoConfig, this);
        fuUserFlashcardDao = new FuUserFlashcardDao(fuUserFlashcardDaoConfig, this);
        fuCourseDao = new FuCourseDao(fuCourseDaoConfig, this);
        fuCourseEntityDao = new FuCourseEntityDao(fuCourseEntityDaoConfig, this);
        fGamePointsDao = new FGamePointsDao(fGamePointsDaoConfig, this);
        fDailyStreakDao = new FDailyStreakDao(fDailyStreakDaoConfig, this);
        fUDailyGoalCalendarDao = new FUDailyGoalCalendarDao(fUDailyGoalCalendarDaoConfig, this);
        fuOfflineDataDao = new FuOfflineDataDao(fuOfflineDataDaoConfig, this);
        fuAlternativeWordDao = new FuAlternativeWordDao(fuAlternativeWordDaoConfig, this);
        fuWordItemDao = new FuWordItemDao(fuWordItemDaoConfig, this);
        fuComprehensibleDao = new FuComprehensibleDao(fuComprehensibleDaoConfig, this);
        fuDefPreviewCaptionsDao = new FuDefPreviewCaptionsDao(fuDefPreviewCaptionsDaoConfig, this);
        fuDownloadedDao = new FuDownloadedDao(fuDownloadedDaoConfig, this);
        fuPlaylistDao = new FuPlaylistDao(fuPlaylistDaoConfig, this);
        fuPlaylistItemDao = new FuPlaylistItemDao(fuPlaylistItemDaoConfig, this);
        fuCTRsortContentDao = new FuCTRsortContentDao(fuCTRsortContentDaoConfig, this);
        fURecombeeDao = new FURecombeeDao(fURecombeeDaoConfig, this);
        fuFluencySqCountsDao = new FuFluencySqCountsDao(fuFluencySqCountsDaoConfig, this);
        quizStartedDao = new QuizStartedDao(quizStartedDaoConfig, this);
        // This is the last DAO built, and from here every DAO field is assigned, so the
        // registration below can use all of them.
        dialogueViewedDao = new DialogueViewedDao(dialogueViewedDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session, whose generic
        // methods, such as insert or load by entity class, use that map to find the DAO. The key
        // is the entity class, not the DAO class, and each entity class appears once here. An
        // entity class left out of this list is unknown to those generic methods even though its
        // getter still works.
        registerDao(FUser.class, fUserDao);
        registerDao(FContent.class, fContentDao);
        registerDao(FFormat.class, fFormatDao);
        registerDao(FTopic.class, fTopicDao);
        registerDao(FContentTopic.class, fContentTopicDao);
        registerDao(FuVocab.class, fuVocabDao);
        registerDao(FCharacterMapping.class, fCharacterMappingDao);
        registerDao(FuOfflineConnection.class, fuOfflineConnectionDao);
        registerDao(FuOfflineList.class, fuOfflineListDao);
        registerDao(FuContentStatus.class, fuContentStatusDao);
        registerDao(FuProgress.class, fuProgressDao);
        registerDao(FuLearning.class, fuLearningDao);
        registerDao(FuRating.class, fuRatingDao);
        registerDao(FQuantity.class, fQuantityDao);
        registerDao(FTense.class, fTenseDao);
        registerDao(FPerson.class, fPersonDao);
        registerDao(FStyle.class, fStyleDao);
        registerDao(FPartOfSpeech.class, fPartOfSpeechDao);
        registerDao(FDefinition.class, fDefinitionDao);
        registerDao(FExample.class, fExampleDao);
        registerDao(FCaption.class, fCaptionDao);
        registerDao(FWord.class, fWordDao);
        registerDao(FuFluency.class, fuFluencyDao);
        registerDao(FuFlashcard.class, fuFlashcardDao);
        registerDao(FuFlashcardWord.class, fuFlashcardWordDao);
        registerDao(FuUserFlashcard.class, fuUserFlashcardDao);
        registerDao(FuCourse.class, fuCourseDao);
        registerDao(FuCourseEntity.class, fuCourseEntityDao);
        registerDao(FGamePoints.class, fGamePointsDao);
        registerDao(FDailyStreak.class, fDailyStreakDao);
        registerDao(FUDailyGoalCalendar.class, fUDailyGoalCalendarDao);
        registerDao(FuOfflineData.class, fuOfflineDataDao);
        registerDao(FuAlternativeWord.class, fuAlternativeWordDao);
        registerDao(FuWordItem.class, fuWordItemDao);
        registerDao(FuComprehensible.class, fuComprehensibleDao);
        registerDao(FuDefPreviewCaptions.class, fuDefPreviewCaptionsDao);
        registerDao(FuDownloaded.class, fuDownloadedDao);
        registerDao(FuPlaylist.class, fuPlaylistDao);
        registerDao(FuPlaylistItem.class, fuPlaylistItemDao);
        registerDao(FuCTRsortContent.class, fuCTRsortContentDao);
        registerDao(FURecombee.class, fURecombeeDao);
        registerDao(FuFluencySqCounts.class, fuFluencySqCountsDao);
        registerDao(QuizStarted.class, quizStartedDao);
        // After this call the session is complete: all 44 DAOs are reachable through the getters
        // and registered by entity.
        registerDao(DialogueViewed.class, dialogueViewedDao);
    }
    
    /**
     * Empties the identity scope of each of the 44 configs, so later loads build fresh entity
     * objects from the database instead of returning cached ones. Database rows are not touched.
     * Entities that callers already hold stay usable, but they are no longer the instances the
     * DAOs hand back for their keys.
     */
    public void clear() {
        // The configs cleared here are the same objects each DAO received in the constructor, and
        // that shared scope is how clearing a config reaches the DAO's cache.
        fUserDaoConfig.clearIdentityScope();
        fContentDaoConfig.clearIdentityScope();
        fFormatDaoConfig.clearIdentityScope();
        fTopicDaoConfig.clearIdentityScope();
        fContentTopicDaoConfig.clearIdentityScope();
        fuVocabDaoConfig.clearIdentityScope();
        fCharacterMappingDaoConfig.clearIdentityScope();
        fuOfflineConnectionDaoConfig.clearIdentityScope();
        fuOfflineListDaoConfig.clearIdentityScope();
        fuContentStatusDaoConfig.clearIdentityScope();
        fuProgressDaoConfig.clearIdentityScope();
        fuLearningDaoConfig.clearIdentityScope();
        fuRatingDaoConfig.clearIdentityScope();
        fQuantityDaoConfig.clearIdentityScope();
        fTenseDaoConfig.clearIdentityScope();
        fPersonDaoConfig.clearIdentityScope();
        fStyleDaoConfig.clearIdentityScope();
        fPartOfSpeechDaoConfig.clearIdentityScope();
        fDefinitionDaoConfig.clearIdentityScope();
        fExampleDaoConfig.clearIdentityScope();
        fCaptionDaoConfig.clearIdentityScope();
        fWordDaoConfig.clearIdentityScope();
        fuFluencyDaoConfig.clearIdentityScope();
        fuFlashcardDaoConfig.clearIdentityScope();
        fuFlashcardWordDaoConfig.clearIdentityScope();
        fuUserFlashcardDaoConfig.clearIdentityScope();
        fuCourseDaoConfig.clearIdentityScope();
        fuCourseEntityDaoConfig.clearIdentityScope();
        fGamePointsDaoConfig.clearIdentityScope();
        fDailyStreakDaoConfig.clearIdentityScope();
        fUDailyGoalCalendarDaoConfig.clearIdentityScope();
        fuOfflineDataDaoConfig.clearIdentityScope();
        fuAlternativeWordDaoConfig.clearIdentityScope();
        fuWordItemDaoConfig.clearIdentityScope();
        fuComprehensibleDaoConfig.clearIdentityScope();
        fuDefPreviewCaptionsDaoConfig.clearIdentityScope();
        fuDownloadedDaoConfig.clearIdentityScope();
        fuPlaylistDaoConfig.clearIdentityScope();
        fuPlaylistItemDaoConfig.clearIdentityScope();
        fuCTRsortContentDaoConfig.clearIdentityScope();
        fURecombeeDaoConfig.clearIdentityScope();
        fuFluencySqCountsDaoConfig.clearIdentityScope();
        quizStartedDaoConfig.clearIdentityScope();
        // The order of these calls has no effect, since each one touches only the scope created
        // for its own config.
        dialogueViewedDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the fields set once in the constructor, which are never null after
     * construction completes, and never create a new DAO. They are listed alphabetically, unlike
     * the fields and the constructor steps.
     */
    public DialogueViewedDao getDialogueViewedDao() {
        return dialogueViewedDao;
    }

    /**
     * Returns the DAO built from fCaptionDaoConfig, whose cache is among those that clear()
     * empties.
     */
    public FCaptionDao getFCaptionDao() {
        return fCaptionDao;
    }

    public FCharacterMappingDao getFCharacterMappingDao() {
        return fCharacterMappingDao;
    }

    public FContentDao getFContentDao() {
        return fContentDao;
    }

    public FContentTopicDao getFContentTopicDao() {
        return fContentTopicDao;
    }

    public FDailyStreakDao getFDailyStreakDao() {
        return fDailyStreakDao;
    }

    public FDefinitionDao getFDefinitionDao() {
        return fDefinitionDao;
    }

    public FExampleDao getFExampleDao() {
        return fExampleDao;
    }

    public FFormatDao getFFormatDao() {
        return fFormatDao;
    }

    public FGamePointsDao getFGamePointsDao() {
        return fGamePointsDao;
    }

    public FPartOfSpeechDao getFPartOfSpeechDao() {
        return fPartOfSpeechDao;
    }

    public FPersonDao getFPersonDao() {
        return fPersonDao;
    }

    public FQuantityDao getFQuantityDao() {
        return fQuantityDao;
    }

    public FStyleDao getFStyleDao() {
        return fStyleDao;
    }

    public FTenseDao getFTenseDao() {
        return fTenseDao;
    }

    public FTopicDao getFTopicDao() {
        return fTopicDao;
    }

    /**
     * Returns the DAO registered under FUDailyGoalCalendar.class, so the base session's generic
     * methods use this same instance for that entity.
     */
    public FUDailyGoalCalendarDao getFUDailyGoalCalendarDao() {
        return fUDailyGoalCalendarDao;
    }

    public FURecombeeDao getFURecombeeDao() {
        return fURecombeeDao;
    }

    /**
     * Returns the DAO built first in the constructor; once construction has finished, that order
     * makes no difference to what any getter returns.
     */
    public FUserDao getFUserDao() {
        return fUserDao;
    }

    public FWordDao getFWordDao() {
        return fWordDao;
    }

    public FuAlternativeWordDao getFuAlternativeWordDao() {
        return fuAlternativeWordDao;
    }

    /**
     * Returns the shared instance. Holding on to it across a clear() call keeps working, since
     * clear() empties the DAO's cache but does not replace the DAO.
     */
    public FuCTRsortContentDao getFuCTRsortContentDao() {
        return fuCTRsortContentDao;
    }

    public FuComprehensibleDao getFuComprehensibleDao() {
        return fuComprehensibleDao;
    }

    public FuContentStatusDao getFuContentStatusDao() {
        return fuContentStatusDao;
    }

    public FuCourseDao getFuCourseDao() {
        return fuCourseDao;
    }

    public FuCourseEntityDao getFuCourseEntityDao() {
        return fuCourseEntityDao;
    }

    public FuDefPreviewCaptionsDao getFuDefPreviewCaptionsDao() {
        return fuDefPreviewCaptionsDao;
    }

    public FuDownloadedDao getFuDownloadedDao() {
        return fuDownloadedDao;
    }

    public FuFlashcardDao getFuFlashcardDao() {
        return fuFlashcardDao;
    }

    public FuFlashcardWordDao getFuFlashcardWordDao() {
        return fuFlashcardWordDao;
    }

    public FuFluencyDao getFuFluencyDao() {
        return fuFluencyDao;
    }

    public FuFluencySqCountsDao getFuFluencySqCountsDao() {
        return fuFluencySqCountsDao;
    }

    public FuLearningDao getFuLearningDao() {
        return fuLearningDao;
    }

    public FuOfflineConnectionDao getFuOfflineConnectionDao() {
        return fuOfflineConnectionDao;
    }

    public FuOfflineDataDao getFuOfflineDataDao() {
        return fuOfflineDataDao;
    }

    public FuOfflineListDao getFuOfflineListDao() {
        return fuOfflineListDao;
    }

    public FuPlaylistDao getFuPlaylistDao() {
        return fuPlaylistDao;
    }

    public FuPlaylistItemDao getFuPlaylistItemDao() {
        return fuPlaylistItemDao;
    }

    public FuProgressDao getFuProgressDao() {
        return fuProgressDao;
    }

    public FuRatingDao getFuRatingDao() {
        return fuRatingDao;
    }

    public FuUserFlashcardDao getFuUserFlashcardDao() {
        return fuUserFlashcardDao;
    }

    public FuVocabDao getFuVocabDao() {
        return fuVocabDao;
    }

    public FuWordItemDao getFuWordItemDao() {
        return fuWordItemDao;
    }

    /**
     * The last getter returns the DAO built from quizStartedDaoConfig and registered under
     * QuizStarted.class, and clear() empties its cache like those of the other 43.
     */
    public QuizStartedDao getQuizStartedDao() {
        return quizStartedDao;
    }

}
