/*
 * Binds the data and sync layer: repositories, loaders and interactors that mostly combine the
 * ApiClient, a DaoSession provider, a lazily created AccessTokenLoader and the shared RxBus. The
 * session is injected as a Provider so each object fetches it when used rather than once at
 * construction. Lazy defers building the token loader until its first get. Singleton bindings keep
 * whatever unscoped dependencies they received when first built. RatingInteractor,
 * ContentRepository, ResultStore and UserStatus feed the list loaders, and provideSyncRepository
 * gathers most sync pieces into one OfflineSyncManager.
 */
package app.di2;

import android.content.Context;

import app.api.ApiClient;
import app.content.audio.AudioContentRepository;
import app.content2.ContentListLoader;
import app.content.audio.FlashcardListRepository;
import app.content.audio.VideoListQuery;
import app.db.schema.EntityTables;
import app.settings.LocalStore;
import app.sync.AccessTokenLoader;
import app.sync.AssignmentRepository;
import app.sync.AuthInteractor;
import app.sync.BestContentLoader;
import app.sync.ComprehensibleRepository;
import app.sync.ContentRemoteSource;
import app.sync.ContentStatusRepository;
import app.sync.CoursesSyncRepository;
import app.sync.DailyGoalRepository;
import app.sync.DaoDataSource;
import app.sync.FlashcardDownloader;
import app.sync.FlashcardSync;
import app.sync.FluencySyncer;
import app.sync.LanguageParamsUpdater;
import app.sync.OfflineContentRepository;
import app.sync.OfflineLearnProgressRepository;
import sync.OfflineSyncManager;
import app.sync.PlaylistInteractor;
import app.sync.ProgressManager;
import sync.RatingInteractor;
import app.sync.SchoolProgressSource;
import app.sync.SubscriptionChecker;
import app.sync.VisitorHashInteractor;
import app.sync.VisitorHashListener;
import app.sync.VocabSyncRepository;
import ads.AdsSource;
import ads.AdsStatusProvider;
import audio.AudioStore;
import data.api.AccountService;
import data.api.ContentInteractor;
import data.api.ContentRepository;
import data.api.FlashcardRepository;
import data.api.IdRepository;
import data.api.LessonStore;
import data.api.OfflineStore;
import data.api.ProgressRepository;
import data.SettingsInteractor;
import data.api.StatsRepository;
import data.api.SyncStatus;
import data.api.UserStatus;
import data.api.VocabCacheRepository;
import data.api.VocabRepository;
import definitions.DefinitionDataSource;
import definitions.DefinitionRepository;
import cache.ResultCache;
import cache.ResultStore;
import app.recommend.RecommenderClient;
import app.stats.UserModel;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

@dagger.Module
public final class ServiceModule {
    /**
     * Singleton, so every Lazy wrapper elsewhere resolves to this one loader; unlike its consumers
     * it takes the ApiClient directly.
     */
    @Provides
    @Singleton
    public AccessTokenLoader provideProfileRepository(ApiClient apiClient, RxBus rxBus) {
        return new AccessTokenLoader(apiClient, rxBus);
    }

    /**
     * The RatingInteractor and ContentRepository it gets are singletons, but ResultStore and
     * UserStatus are unscoped, so this singleton keeps its own copies.
     */
    @Provides
    @Singleton
    public VideoListQuery provideProgressRepository(Provider<DaoSession> daoSessionProvider, RatingInteractor ratingInteractor, ContentRepository contentRepository, ResultStore resultCache, UserStatus userStatus) {
        return new VideoListQuery(daoSessionProvider, ratingInteractor, contentRepository, resultCache, userStatus);
    }

    /**
     * Bound as VocabCacheRepository while building a VocabSyncRepository; the constructor takes
     * the bus first, unlike this method's parameters.
     */
    @Provides
    @Singleton
    public VocabCacheRepository provideContentRepository(Provider<DaoSession> daoSessionProvider, ApiClient apiClient, RxBus rxBus, Lazy<AccessTokenLoader> accessTokenLoaderLazy) {
        return new VocabSyncRepository(rxBus, apiClient, daoSessionProvider, accessTokenLoaderLazy);
    }

    /**
     * Singleton that needs only the session provider.
     */
    @Provides
    @Singleton
    public LocalStore provideLocalStore(Provider<DaoSession> daoSessionProvider) {
        return new LocalStore(daoSessionProvider);
    }

    /**
     * Unscoped: every injection gets a new ResultCache, so two consumers share cached results only
     * if they share the instance.
     */
    @Provides
    public ResultStore provideTimeSource() {
        return new ResultCache();
    }

    /**
     * OfflineLearnProgressRepository fulfils SchoolProgressSource; unscoped, so each consumer,
     * e.g. ContentStatusRepository, gets its own.
     */
    @Provides
    public SchoolProgressSource provideSessionHelper(RxBus rxBus, ApiClient apiClient, Provider<DaoSession> provider, Lazy<AccessTokenLoader> accessTokenLoaderLazy) {
        return new OfflineLearnProgressRepository(apiClient, provider, accessTokenLoaderLazy, rxBus);
    }

    /**
     * A new SubscriptionChecker per injection; ProvideInteractorFactory reaches this method too.
     */
    @Provides
    public UserStatus provideDaoGateway(Provider<DaoSession> daoSessionProvider) {
        return new SubscriptionChecker(daoSessionProvider);
    }

    /**
     * Unscoped; ServiceFactory's case 0 also calls this method.
     */
    @Provides
    public ProgressRepository provideLessonSource(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus) {
        return new OfflineContentRepository(apiClient, daoSessionProvider, accessTokenLoader, rxBus);
    }

    /**
     * Takes the session as Lazy and the token loader directly, so injecting this builds the token
     * loader at once.
     */
    @Provides
    public AccountService provideCourseService(RxBus rxBus, ApiClient apiClient, Lazy<DaoSession> daoSessionLazy, Context context, VisitorHashListener visitorHashListener, AccessTokenLoader accessTokenLoader) {
        return new AuthInteractor(rxBus, apiClient, daoSessionLazy, context, visitorHashListener, accessTokenLoader);
    }

    /**
     * Singleton here, also reached through ManagerFactory case 0.
     */
    @Provides
    @Singleton
    public ContentRepository provideSettingsStore(Provider<DaoSession> daoSessionProvider, ApiClient apiClient, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus) {
        return new BestContentLoader(daoSessionProvider, apiClient, accessTokenLoader, rxBus);
    }

    /**
     * A new ComprehensibleRepository on each injection.
     */
    @Provides
    public VocabRepository provideCardRepository(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus) {
        return new ComprehensibleRepository(apiClient, daoSessionProvider, accessTokenLoader, rxBus);
    }

    /**
     * AudioStore is unscoped in AppModule, so this downloader gets its own AudioStorage.
     */
    @Provides
    public ContentInteractor provideStudyRepository(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus, AudioStore audioStore) {
        return new FlashcardDownloader(apiClient, daoSessionProvider, accessTokenLoader, rxBus, audioStore);
    }

    /**
     * New VisitorHashInteractor per injection; AppModule's SettingsInteractor binding and this
     * module's sync manager each take one.
     */
    @Provides
    public VisitorHashListener provideAuthHelper(ApiClient apiClient, Context context) {
        return new VisitorHashInteractor(apiClient, context);
    }

    /**
     * PlaylistInteractor wants the session provider first, ahead of the ApiClient.
     */
    @Provides
    public LessonStore provideLessonStore(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus) {
        return new PlaylistInteractor(daoSessionProvider, apiClient, accessTokenLoader, rxBus);
    }

    /**
     * deviceClass is the phone or tablet label from AppModule.
     */
    @Provides
    public AdsSource provideDeviceInfo(ApiClient apiClient, Context context, @Named("deviceClass") String deviceClass) {
        return new AdsStatusProvider(apiClient, context, deviceClass);
    }

    /**
     * Besides the usual four, this one also gets the Room database.
     */
    @Provides
    @Singleton
    public StatsRepository provideDatabaseRepository(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, RxBus rxBus, Lazy<AccessTokenLoader> accessTokenLoaderLazy, AppRoomDatabase appRoomDatabase) {
        return new AssignmentRepository(apiClient, daoSessionProvider, rxBus, accessTokenLoaderLazy, appRoomDatabase);
    }

    /**
     * This and provideQuizStore take the same six dependencies; as singletons each keeps the
     * ContentInteractor and other unscoped instances it first got.
     */
    @Provides
    @Singleton
    public AudioContentRepository provideProgressStore(Provider<DaoSession> daoSessionProvider, RatingInteractor ratingInteractor, ContentRepository contentRepository, ContentInteractor contentInteractor, ResultStore resultCache, UserStatus userStatus) {
        return new AudioContentRepository(daoSessionProvider, ratingInteractor, contentRepository, contentInteractor, resultCache, userStatus);
    }

    @Provides
    @Singleton
    public ContentListLoader provideQuizStore(Provider<DaoSession> daoSessionProvider, RatingInteractor ratingInteractor, ContentRepository contentRepository, ContentInteractor contentInteractor, ResultStore resultCache, UserStatus userStatus) {
        return new ContentListLoader(daoSessionProvider, ratingInteractor, contentRepository, contentInteractor, resultCache, userStatus);
    }

    /**
     * Unlike the other two list loaders it needs neither the rating nor the content binding.
     */
    @Provides
    @Singleton
    public FlashcardListRepository provideCacheStore(Provider<DaoSession> daoSessionProvider, ResultStore resultCache, UserStatus userStatus) {
        return new FlashcardListRepository(daoSessionProvider, resultCache, userStatus);
    }

    /**
     * Unscoped, and receives a fresh SchoolProgressSource each time.
     */
    @Provides
    public ContentStatusRepository provideFlashcardStore(Provider<DaoSession> daoSessionProvider, ApiClient apiClient, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus, SchoolProgressSource schoolProgressSource) {
        return new ContentStatusRepository(daoSessionProvider, apiClient, accessTokenLoader, rxBus, schoolProgressSource);
    }

    /**
     * Singleton with the EntityTables schema alongside the usual network and session pieces.
     */
    @Provides
    @Singleton
    public SyncStatus provideSyncService(RxBus rxBus, ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoaderLazy, EntityTables entityTables) {
        return new CoursesSyncRepository(rxBus, apiClient, daoSessionProvider, accessTokenLoaderLazy, entityTables);
    }

    /**
     * Singleton shared with AppModule's SettingsInteractor binding, which takes it directly.
     */
    @Provides
    @Singleton
    public DailyGoalRepository provideNetworkStore(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoaderLazy, RxBus rxBus) {
        return new DailyGoalRepository(apiClient, daoSessionProvider, accessTokenLoaderLazy, rxBus);
    }

    /**
     * DefinitionRepository's constructor wants the ApiClient first and the lazy loader before the
     * bus.
     */
    @Provides
    @Singleton
    public DefinitionDataSource provideTtsCache(Provider<DaoSession> daoSessionProvider, ApiClient apiClient, RxBus rxBus, Lazy<AccessTokenLoader> accessTokenLoaderLazy, AudioStore cacheUtil) {
        return new DefinitionRepository(apiClient, daoSessionProvider, accessTokenLoaderLazy, rxBus, cacheUtil);
    }

    /**
     * DaoDataSource needs only the session provider and is built anew per injection.
     */
    @Provides
    public IdRepository provideCourseRepository(Provider<DaoSession> daoSessionProvider) {
        return new DaoDataSource(daoSessionProvider);
    }

    /**
     * Bound under its own class, so consumers must ask for ContentRemoteSource itself.
     */
    @Provides
    @Singleton
    public ContentRemoteSource provideDownloadService(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoaderLazy, RxBus rxBus) {
        return new ContentRemoteSource(apiClient, daoSessionProvider, accessTokenLoaderLazy, rxBus);
    }

    /**
     * Bound as FlashcardRepository and, like provideSyncService, given EntityTables.
     */
    @Provides
    @Singleton
    public FlashcardRepository provideVideoRepository(RxBus rxBus, ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoaderLazy, EntityTables entityTables) {
        return new FlashcardSync(rxBus, apiClient, daoSessionProvider, accessTokenLoaderLazy, entityTables);
    }

    /**
     * ServiceFactory's default case reaches this method; the constructor takes the bus first.
     */
    @Provides
    @Singleton
    public FluencySyncer provideSubtitleRepository(Provider<DaoSession> provider, ApiClient apiClient, RxBus rxBus, Lazy<AccessTokenLoader> accessTokenLoaderLazy) {
        return new FluencySyncer(rxBus, apiClient, provider, accessTokenLoaderLazy);
    }

    /**
     * Takes a resolved DaoSession rather than a Provider, so the session is fixed when this object
     * is built.
     */
    @Provides
    public LanguageParamsUpdater provideHistoryService(RecommenderClient recommenderClient, DaoSession daoSession) {
        return new LanguageParamsUpdater(recommenderClient, daoSession);
    }

    /**
     * UserModel is Lazy, so the active-user lookup behind AppModule's provideUserSettings waits
     * until its first get.
     */
    @Provides
    public ProgressManager provideTranslationService(RxBus rxBus, ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<UserModel> userModelLazy, Lazy<AccessTokenLoader> accessTokenLoaderLazy) {
        return new ProgressManager(rxBus, apiClient, daoSessionProvider, userModelLazy, accessTokenLoaderLazy);
    }

    /**
     * Singleton; ManagerFactory's default case also calls this method.
     */
    @Provides
    @Singleton
    public RatingInteractor provideAccountStore(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoaderLazy, RxBus rxBus) {
        return new RatingInteractor(apiClient, daoSessionProvider, accessTokenLoaderLazy, rxBus);
    }

    /**
     * Like the downloader, the captions interactor gets its own AudioStorage through the unscoped
     * AudioStore binding.
     */
    @Provides
    @Singleton
    public SyncCaptionsInteractor provideCaptionsInteractor(Provider<DaoSession> provider, RxBus rxBus, ApiClient apiClient, Lazy<AccessTokenLoader> accessTokenLoaderLazy, AudioStore cacheUtil) {
        return new SyncCaptionsInteractor(apiClient, provider, accessTokenLoaderLazy, rxBus, cacheUtil);
    }

    /**
     * Singleton, so every unscoped dependency below, like ResultStore and ProgressRepository, is
     * captured once. The SettingsInteractor here is data.SettingsInteractor, not the data.api type
     * bound in AppModule, and VocabSyncRepository is asked for by class rather than through
     * VocabCacheRepository.
     */
    @Provides
    @Singleton
    public OfflineStore provideSyncRepository(RxBus rxBus, ApiClient apiClient, Provider<DaoSession> daoSessionProvider,
                                              VocabSyncRepository vocabSyncRepository, SettingsInteractor settingsInteractor,
                                              FluencySyncer fluencySyncer, ContentStatusRepository contentStatusRepository,
                                              FlashcardRepository flashcardRepository, SyncStatus syncStatus,
                                              Lazy<AccessTokenLoader> accessTokenLoaderLazy, StatsRepository statsRepository,
                                              DailyGoalRepository dailyGoalRepository, ProgressManager progressManager,
                                              RatingInteractor ratingInteractor, VisitorHashListener visitorHashListener,
                                              DefinitionDataSource definitionDataSource, SyncCaptionsInteractor syncCaptionsInteractor,
                                              EntityTables entityTables, AppRoomDatabase appRoomDatabase, AudioStore cacheUtil,
                                              ProgressRepository progressRepository, VocabRepository vocabRepository,
                                              SchoolProgressSource schoolProgressSource, ResultStore resultCache, LessonStore lessonStore) {
        // The constructor order differs from the parameter list, e.g. fluencySyncer comes before
        // settingsInteractor and statsRepository before the token loader, so edits must follow the
        // constructor.
        return new OfflineSyncManager(rxBus, apiClient, daoSessionProvider, vocabSyncRepository,
                fluencySyncer, contentStatusRepository, settingsInteractor, flashcardRepository,
                syncStatus, statsRepository, accessTokenLoaderLazy, dailyGoalRepository, progressManager, ratingInteractor,
                visitorHashListener, definitionDataSource, syncCaptionsInteractor, entityTables, appRoomDatabase, cacheUtil, progressRepository, vocabRepository
                , schoolProgressSource, resultCache, lessonStore);
    }
}
