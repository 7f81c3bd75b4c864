/*
 * Builds and holds the app's object graph with Dagger's runtime helpers. The constructor creates a
 * network of providers, most of them only references to one another. Those wrapped in DoubleCheck
 * create their object once and hand the same one out on every later get(); plain factories and the
 * module-backed getter methods give a result on each call. The public getters expose these
 * objects. The members-injection methods set fields on the application object and on three
 * broadcast receivers. Each activity in the dispatch map has a small inner injector that fills its
 * presenter and helpers, reached through a factory that first checks the instance's type.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeDetailActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import app.startup.LoginPresenter;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerActivity;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.ui.start.SplashActivity;
import com.galvenor.fluentu.ui.start.SplashPresenter;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.AlarmBroadcastReceiver;
import com.galvenor.fluentu.utils.BootReceiver;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.google.common.collect.ImmutableMap;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter;
import app.analytics.AnalyticsManager;
import app.api.ApiClient;
import audio.AudioPlayer;
import app.audio.ContentStorage;
import app.audio.ContentStorageFactory;
import audio.SpeechPlayer;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenter;
import app.chinese.ChineseLanguagePresenter;
import app.course.progress.ContentCompletePresenter;
import com.galvenor.fluentu.ui.content_complete.CourseCompletePresenter;
import app.content.InbetweenContentPresenter;
import app.course.CoursePresenter;
import app.model.DailyGoalPresenter;
import app.ui.callbacks2.DealsPresenter;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import app.di2.AlreadyKnownInjectorFactory;
import app.di2.AppDbFactory;
import app.di2.AppModule;
import app.di2.AudioContentRepositoryFactory;
import app.di2.AudioPlayerFactory;
import app.di2.AuthTokenFactory;
import app.di2.CacheFactory;
import app.di2.CheatModeDetailInjectorFactory;
import app.di2.CheatModeInjectorFactory;
import app.di2.ChineseLanguageInjectorFactory;
import app.di2.ClockFactory;
import app.di2.ConfigValueFactory;
import app.di2.ContentCompleteInjectorFactory;
import app.di2.ContentDetailInjectorFactory;
import app.di2.ContentListLoaderFactory;
import app.di2.ContextFactory;
import app.di2.CourseCompleteInjectorFactory;
import app.di2.DailyGoalInjectorFactory;
import app.di2.DaoMasterProviderFactory;
import app.di2.DatabaseFactory;
import app.di2.DatabaseHelperProviderFactory;
import app.di2.DatabaseModule;
import app.di2.DbSessionProviderFactory;
import app.di2.DealsInjectorFactory;
import app.di2.DelegatingProvider;
import app.di2.DrawerInjectorFactory;
import app.di2.EndOfSessionInjectorFactory;
import app.di2.EndOfSessionMyVocabInjectorFactory;
import app.di2.EndOfSessionRfrInjectorFactory;
import app.di2.FiltersInjectorFactory;
import app.di2.FlashcardListRepositoryFactory;
import app.di2.ObveNiaConfigProvider;
import app.di2.ObveNiaManagerFactory;
import app.di2.ObveNiaModule;
import app.di2.ObveNiaSessionProvider;
import app.di2.HelpInjectorFactory;
import app.di2.HostFactory;
import app.di2.InbetweenContentInjectorFactory;
import app.di2.InbetweenCourseInjectorFactory;
import app.di2.InbetweenFlashcardInjectorFactory;
import app.di2.InbetweenMyVocabInjectorFactory;
import app.di2.InbetweenRfrSetInjectorFactory;
import app.di2.InteractorProviderFactory;
import app.di2.LanguageFactory;
import app.di2.LearnPresenterModule;
import app.di2.LoginInjectorFactory;
import app.di2.MainPresenterModule;
import app.di2.ManagerFactory;
import app.di2.MapperFactory;
import app.di2.MediaRepositoryProviderFactory;
import app.di2.MenuInjectorFactory;
import app.di2.NetworkModule;
import app.di2.OfflineStoreFactory;
import app.di2.PlanBuilderFactory;
import app.di2.PlanStoreFactory;
import app.di2.PlannerFactory;
import app.di2.PlayerBaseInjectorFactory;
import app.di2.PopularContentInjectorFactory;
import app.di2.PrefixFactory;
import app.di2.PresenterModule;
import app.di2.PricingInjectorFactory;
import app.di2.ProgressRepositoryFactory;
import app.di2.ProgressSyncFactory;
import app.di2.ProvideInteractorFactory;
import app.di2.QuestionsInjectorFactory;
import app.di2.RecommenderClientFactory;
import app.di2.ReviewRepositoryFactory;
import app.di2.RoomDatabaseFactory;
import app.di2.SearchInjectorFactory;
import app.di2.SelectDailyGoalInjectorFactory;
import app.di2.SelectDailyReminderInjectorFactory;
import app.di2.SelectLevelInjectorFactory;
import app.di2.ServiceFactory;
import app.di2.ServiceModule;
import app.di2.SessionServiceProvider;
import app.di2.SettingsFactory;
import app.di2.SettingsNotificationsInjectorFactory;
import app.di2.SettingsQuestionsTypesInjectorFactory;
import app.di2.SettingsQuizInjectorFactory;
import app.di2.SettingsSoundInjectorFactory;
import app.di2.SignEmailInjectorFactory;
import app.di2.SignPasswordInjectorFactory;
import app.di2.SpeechPlayerFactory;
import app.di2.SplashInjectorFactory;
import app.di2.StartTabHostInjectorFactory;
import app.di2.StorageFactory;
import app.di2.StoreProviderFactory;
import app.di2.SwitchingStringProviderFactory;
import app.di2.SyncCaptionsInteractorProviderFactory;
import app.di2.SyncFactory;
import app.di2.SyncRepositoryFactory;
import app.di2.UpdatingInjectorFactory;
import app.di2.UserRepositoryFactory;
import app.di2.ValueProvider;
import app.di2.VideoListQueryFactory;
import app.di2.VocabCacheRepositoryFactory;
import app.drawer.DrawerPresenter;
import app.feature.DefaultFeatureFlags;
import app.tooltips.FeatureFlags;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersPresenter;
import flashcard.callbacks.FlashcardPresenter;
import com.galvenor.fluentu.ui.settings.help.HelpPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenter;
import app.settings.LocalStore;
import app.login.UpdatingPresenter;
import app.ui.home.MenuPresenter;
import app.net.HttpClient;
import app.notifications.NotificationSettingsPresenter;
import app.player.PlayerPresenter;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentPresenter;
import app.pricing.BillingHelper;
import app.pricing.PricingPresenter;
import app.questions.QuestionsPresenter;
import app.questiontypes.QuestionTypesPresenter;
import app.quiz.QuizSettingsPresenter;
import app.recommend.RecommenderClient;
import app.notifications.ReminderPresenter;
import app.content.audio.AudioContentRepository;
import app.content2.ContentListLoader;
import app.content.audio.FlashcardListRepository;
import app.content.audio.VideoListQuery;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenter;
import app.settings.SettingsStore;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailPresenter;
import app.signup.SignPasswordPresenter;
import com.galvenor.fluentu.ui.start.StartPresenter;
import app.db.schema.EntityTables;
import app.sync.AccessTokenLoader;
import app.sync.ContentRemoteSource;
import app.sync.ContentStatusRepository;
import app.sync.DailyGoalRepository;
import app.sync.FluencySyncer;
import app.sync.ProgressManager;
import app.sync.RatingInteractor;
import app.sync.SchoolProgressSource;
import app.sync.SessionFactory;
import app.sync.VisitorHashListener;
import app.sync.VocabSyncRepository;
import app.stats.UserModel;
import app.stats.UserSettings;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import app.util.DatabaseHelper;
import app.util.ImageUrlBuilder;
import app.vocab.MyVocabPresenter;
import app.vocab.RfrSetPresenter;

import data.api.AccountService;
import data.api.ContentInteractor;
import data.api.ContentRepository;
import data.api.FlashcardRepository;
import data.api.IdRepository;
import data.api.LessonStore;
import data.api.OfflineStore;
import data.api.SettingsInteractor;
import data.api.StatsRepository;
import data.api.SyncStatus;
import data.api.UserStatus;
import data.api.VocabCacheRepository;
import data.api.VocabRepository;

import definitions.DefinitionDataSource;

/**
 * One component owns one set of shared objects: everything obtained through a DoubleCheck-wrapped
 * field is a single instance for as long as this component lives. A second component would hold a
 * second, separate set of those objects.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The modules are kept so that getter methods can call their provide methods on demand, long
   * after construction; all six are final and are assigned before any provider is built.
   */
  public final AppModule appModule;

  public final DatabaseModule databaseModule;

  public final Application application;

  /**
   * Typed as ServiceModule but stored as interactorModule; most repository, store and interactor
   * provide methods below are reached through this field.
   */
  public final ServiceModule interactorModule;

  public final NetworkModule networkModule;

  public final ObveNiaModule obveNiaModule;

  /**
   * The thirty-nine fields from here down to alreadyKnownInjectorFactory are each keyed to one
   * activity class in injectAlreadyKnown. Use that map to find a field's activity: for example,
   * getSyncCaptions holds the PricingActivity entry and getExerciseRepo the SplashActivity entry.
   */
  public DailyGoalFactoryProvider dailyGoalInjectorFactory;

  public PricingFactoryProvider getSyncCaptions;

  public DealsFactoryProvider dealsInjectorFactory;

  public SplashFactoryProvider getExerciseRepo;

  public StartTabHostFactoryProvider getWordRepo;

  public SignEmailFactoryProvider getTutorialRepo;

  /**
   * This field has the same name as the getDeviceId() method. Java keeps fields and methods apart,
   * so getDeviceId() calls the method while getDeviceId reads this SignPasswordActivity entry.
   */
  public SignPasswordFactoryProvider getDeviceId;

  public SelectLevelFactoryProvider getPackageName;

  public HelpFactoryProvider getAnalyticsTracker;

  public ChineseLanguageFactoryProvider chineseLanguageInjectorFactory;

  public SelectDailyGoalFactoryProvider getStreakStore;

  /**
   * This field holds the QuestionsActivity entry; the shared room database comes from
   * roomDatabase() and appRoomDatabaseProvider, not from here.
   */
  public QuestionsFactoryProvider getRoomDatabase;

  /**
   * This field holds the SettingsQuestionsTypesActivity entry; the shared manager object comes
   * from obveNiaManager() and obveNiaManagerProvider.
   */
  public SettingsQuestionsTypesFactoryProvider getObveNiaManager;

  public SettingsNotificationsFactoryProvider getContentRepo;

  public SettingsSoundFactoryProvider isKnownUser;

  public LoginFactoryProvider getLessonsRepo;

  public UpdatingFactoryProvider getWorkflowRepo;

  public DrawerFactoryProvider drawerInjectorFactory;

  public MenuFactoryProvider getDealsRepo;

  public InbetweenContentFactoryProvider getSubscriptionRepo;

  public ContentDetailFactoryProvider contentDetailInjectorFactory;

  public InbetweenRfrSetFactoryProvider getAccountService;

  public InbetweenMyVocabFactoryProvider getSubscriptionState;

  public InbetweenFlashcardFactoryProvider getGlobalAccess;

  public InbetweenCourseFactoryProvider getAuthToken;

  public SearchFactoryProvider getLastSync;

  public FiltersFactoryProvider filtersInjectorFactory;

  public EndOfSessionFactoryProvider endOfSessionInjectorFactory;

  public EndOfSessionRfrFactoryProvider endOfSessionRfrInjectorFactory;

  public EndOfSessionMyVocabFactoryProvider endOfSessionMyVocabInjectorFactory;

  public ContentCompleteFactoryProvider contentCompleteInjectorFactory;

  public CourseCompleteFactoryProvider courseCompleteInjectorFactory;

  public CheatModeFactoryProvider cheatModeInjectorFactory;

  public CheatModeDetailFactoryProvider cheatModeDetailInjectorFactory;

  /**
   * This field holds the entry for PlayerBaseActivity, the video player screen's injector.
   */
  public PlayerBaseFactoryProvider createUserRepository;

  public SettingsQuizFactoryProvider getPreferences;

  public PopularContentFactoryProvider getAppPreferences;

  public SelectDailyReminderFactoryProvider selectDailyReminderInjectorFactory;

  public AlreadyKnownFactoryProvider alreadyKnownInjectorFactory;

  /**
   * Scoped, so every get() returns the one bus that is handed to the application, repositories and
   * presenters. The rxBus() method shares its name but returns a UserModel and never reads this
   * field.
   */
  public Provider<RxBus> rxBus;

  /**
   * The Context source for many factories below. It is not wrapped in DoubleCheck, and it wraps
   * the Application passed to the constructor.
   */
  public ContextFactory contextFactory;

  /**
   * Scoped alarm scheduler shared by the application object, BootReceiver's lazy field and the
   * notification settings presenter, so all three act on the same scheduler instance.
   */
  public Provider<DailyGoalAlarmManager> dailyAlarmSchedulerProvider;

  public Provider<HttpClient> httpClientProvider;

  /**
   * Scoped API client; the fields from accessTokenLoaderProvider down take it, so it must be
   * assigned before any of them.
   */
  public Provider<ApiClient> apiClientProvider;

  /**
   * Unscoped database factory that is passed around raw or wrapped in DoubleCheck.lazy. Each lazy
   * caches only for its own holder, so two presenters with separate lazies each ask this factory
   * on their own.
   */
  public AppDbFactory appDbFactory;

  /**
   * Scoped loader for the access token. Getter methods usually wrap it in DoubleCheck.lazy so it
   * is not resolved until a repository first needs it.
   */
  public Provider<AccessTokenLoader> accessTokenLoaderProvider;

  public SessionFactory sessionFactory;

  public StorageFactory storageFactory;

  public Provider<DailyGoalRepository> dailyGoalRepositoryProvider;

  public PlanBuilderFactory planBuilderFactory;

  public Provider<FluencySyncer> fluencySyncerProvider;

  public SessionServiceProvider sessionServiceProvider;

  public SyncFactory syncFactory;

  public Provider<EntityTables> entityTablesProvider;

  public Provider<FlashcardRepository> flashcardRepositoryProvider;

  public Provider<SyncStatus> syncStatusProvider;

  public Provider<AppRoomDatabase> appRoomDatabaseProvider;

  public Provider<StatsRepository> statsRepositoryProvider;

  /**
   * Unscoped settings factory; ContentCompletePresenter and getProgressManager receive it through
   * DoubleCheck.lazy.
   */
  public SettingsFactory settingsFactory;

  public MediaRepositoryProviderFactory mediaRepositoryProviderFactory;

  public Provider<RatingInteractor> ratingInteractorProvider;

  /**
   * This is the third StorageFactory instance, built over appModule and the room database rather
   * than over the API client. It is the one given to definitions, caption sync, sync repository
   * and the offline store.
   */
  public StorageFactory storageFactory2;

  public Provider<DefinitionDataSource> definitionDataSourceProvider;

  public Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  public ProgressRepositoryFactory progressRepositoryFactory;

  /**
   * Built from interactorModule; a separate ValueProvider over networkModule lives only inside the
   * API client chain.
   */
  public ValueProvider valueProvider;

  /**
   * Scoped offline store. The application receives it as userSession, and UpdatingPresenter gets
   * the same instance.
   */
  public Provider<OfflineStore> offlineStoreProvider;

  public Provider<RecommenderClient> recommenderClientProvider;

  public Provider<AudioPlayer> audioPlayerProvider;

  public Provider<SpeechPlayer> speechPlayerProvider;

  public Provider<VocabCacheRepository> vocabCacheRepositoryProvider;

  public ProvideInteractorFactory provideInteractorFactory;

  public Provider<FlashcardListRepository> flashcardListRepositoryProvider;

  public Provider<ContentRepository> contentRepositoryProvider;

  public SyncRepositoryFactory syncRepositoryFactory;

  public Provider<AudioContentRepository> audioContentRepositoryProvider;

  public Provider<VideoListQuery> videoListQueryProvider;

  public Provider<ContentListLoader> contentListLoaderProvider;

  public DelegatingProvider delegatingProvider;

  /**
   * Scoped map from Integer keys to lists of int arrays, built from the ObveNia module and the
   * context. It is only consumed by the ObveNia plan builder.
   */
  public Provider<Map<Integer, List<int[]>>> planRangesProvider;

  public Provider<ObveNiaManager> obveNiaManagerProvider;

  /**
   * This DatabaseFactory sits apart from the one nested inside appDbFactory. Nine screens receive
   * it through DoubleCheck.lazy: menu, drawer, login, Chinese language, sign password, start tab
   * host, splash, deals and pricing.
   */
  public DatabaseFactory databaseFactory;

  public Provider<ContentRemoteSource> contentRemoteSourceProvider;

  /**
   * Scoped local store shared by the my-vocab and RFR-set presenters.
   */
  public Provider<LocalStore> localStoreProvider;

  /**
   * Field order in this body is a rule, not a style: Java passes each field's current value, so a
   * provider used as an argument before it is assigned would be captured as null. The constructor
   * itself calls no get(), so no dependency object is created here; objects appear only when a
   * getter or an injector first asks for them.
   */
  public AppComponentImpl(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      DatabaseModule databaseModuleParam,
      ObveNiaModule obveNiaModuleParam,
      ServiceModule interactorModuleParam,
      Application applicationParam) {

    // The modules are stored first because the injector factory providers below receive this and
    // read the component later.
    this.appModule = appModuleParam;
    this.databaseModule = databaseModuleParam;
    this.application = applicationParam;
    this.interactorModule = interactorModuleParam;
    this.networkModule = networkModuleParam;
    this.obveNiaModule = obveNiaModuleParam;

    // Initialize activity injector factory providers
    this.dailyGoalInjectorFactory = new DailyGoalFactoryProvider(this);
    // Each factory provider receives this while the constructor is still running. Nothing in the
    // constructor asks them for a factory, so they only reach the component's fields after
    // construction has finished.
    this.getSyncCaptions = new PricingFactoryProvider(this);
    this.dealsInjectorFactory = new DealsFactoryProvider(this);
    this.getExerciseRepo = new SplashFactoryProvider(this);
    this.getWordRepo = new StartTabHostFactoryProvider(this);
    this.getTutorialRepo = new SignEmailFactoryProvider(this);
    this.getDeviceId = new SignPasswordFactoryProvider(this);
    this.getPackageName = new SelectLevelFactoryProvider(this);
    this.getAnalyticsTracker = new HelpFactoryProvider(this);
    this.chineseLanguageInjectorFactory = new ChineseLanguageFactoryProvider(this);
    this.getStreakStore = new SelectDailyGoalFactoryProvider(this);
    this.getRoomDatabase = new QuestionsFactoryProvider(this);
    this.getObveNiaManager = new SettingsQuestionsTypesFactoryProvider(this);
    this.getContentRepo = new SettingsNotificationsFactoryProvider(this);
    this.isKnownUser = new SettingsSoundFactoryProvider(this);
    this.getLessonsRepo = new LoginFactoryProvider(this);
    this.getWorkflowRepo = new UpdatingFactoryProvider(this);
    this.drawerInjectorFactory = new DrawerFactoryProvider(this);
    this.getDealsRepo = new MenuFactoryProvider(this);
    this.getSubscriptionRepo = new InbetweenContentFactoryProvider(this);
    this.contentDetailInjectorFactory = new ContentDetailFactoryProvider(this);
    this.getAccountService = new InbetweenRfrSetFactoryProvider(this);
    this.getSubscriptionState = new InbetweenMyVocabFactoryProvider(this);
    this.getGlobalAccess = new InbetweenFlashcardFactoryProvider(this);
    this.getAuthToken = new InbetweenCourseFactoryProvider(this);
    this.getLastSync = new SearchFactoryProvider(this);
    this.filtersInjectorFactory = new FiltersFactoryProvider(this);
    this.endOfSessionInjectorFactory = new EndOfSessionFactoryProvider(this);
    this.endOfSessionRfrInjectorFactory = new EndOfSessionRfrFactoryProvider(this);
    this.endOfSessionMyVocabInjectorFactory = new EndOfSessionMyVocabFactoryProvider(this);
    this.contentCompleteInjectorFactory = new ContentCompleteFactoryProvider(this);
    this.courseCompleteInjectorFactory = new CourseCompleteFactoryProvider(this);
    this.cheatModeInjectorFactory = new CheatModeFactoryProvider(this);
    this.cheatModeDetailInjectorFactory = new CheatModeDetailFactoryProvider(this);
    this.createUserRepository = new PlayerBaseFactoryProvider(this);
    this.getPreferences = new SettingsQuizFactoryProvider(this);
    this.getAppPreferences = new PopularContentFactoryProvider(this);
    this.selectDailyReminderInjectorFactory = new SelectDailyReminderFactoryProvider(this);
    this.alreadyKnownInjectorFactory = new AlreadyKnownFactoryProvider(this);

    // Initialize dependency providers
    this.rxBus = DoubleCheck.provider(new ClockFactory(appModuleParam));
    // InstanceFactory.create throws NullPointerException for a null application, so a missing
    // Application fails here, during construction, rather than on first use.
    this.contextFactory =
        new ContextFactory(appModuleParam, InstanceFactory.create(applicationParam), 0);
    // This AppDbFactory over appModule only feeds the alarm scheduler; it is a different object
    // from the appDbFactory field built below over databaseModule.
    this.dailyAlarmSchedulerProvider =
        DoubleCheck.provider(new AppDbFactory(appModuleParam, contextFactory, 0));
    // The HTTP client takes rxBus, which is why the bus is assigned before it.
    this.httpClientProvider =
        DoubleCheck.provider(new PrefixFactory(networkModuleParam, rxBus, 2));
    // The server address parts come from the network module's host, language and auth-token
    // factories plus a ValueProvider. SwitchingStringProviderFactory combines them and hands them,
    // with the HTTP client, to the factory that makes the API client. The whole chain is scoped,
    // so it runs once.
    this.apiClientProvider =
        DoubleCheck.provider(
            new UserRepositoryFactory(
                networkModuleParam,
                httpClientProvider,
                new SwitchingStringProviderFactory(
                    networkModuleParam,
                    new HostFactory(networkModuleParam),
                    new ValueProvider(networkModuleParam, 1),
                    new LanguageFactory(networkModuleParam),
                    new AuthTokenFactory(networkModuleParam),
                    1)));
    // The nested chain runs as follows: a RoomDatabaseFactory and the context feed
    // DatabaseHelperProviderFactory, which feeds DatabaseFactory, then DaoMasterProviderFactory,
    // then this AppDbFactory. None of the inner factories is kept in a field, and the outer one is
    // not scoped.
    this.appDbFactory =
        new AppDbFactory(
            databaseModuleParam,
            new DaoMasterProviderFactory(
                databaseModuleParam,
                new DatabaseFactory(
                    databaseModuleParam,
                    new DatabaseHelperProviderFactory(
                        databaseModuleParam,
                        contextFactory,
                        new RoomDatabaseFactory(databaseModuleParam, contextFactory, 1)),
                    1)),
            1);
    // This needs both apiClientProvider and rxBus, so it has to follow them. Most repositories
    // below take it as well.
    this.accessTokenLoaderProvider =
        DoubleCheck.provider(
            new StorageFactory(interactorModuleParam, apiClientProvider, rxBus, 1));
    // The session factory is unscoped; it takes the bus, API client, database factory and token
    // loader, all of which must already be assigned.
    this.sessionFactory =
        new SessionFactory(rxBus, apiClientProvider, appDbFactory, accessTokenLoaderProvider);
    // The first StorageFactory is built over the API client and the context. It is given to the
    // plan builder and to the offline store.
    this.storageFactory =
        new StorageFactory(interactorModuleParam, apiClientProvider, contextFactory, 0);
    // The same SwitchingStringProviderFactory class used for the API address is built here over
    // interactorModule with repository inputs. Wrapped in DoubleCheck, it gives one daily goal
    // repository to the plan builder, the offline store, the ObveNia manager, receivers and
    // presenters.
    this.dailyGoalRepositoryProvider =
        DoubleCheck.provider(
            new SwitchingStringProviderFactory(
                interactorModuleParam,
                apiClientProvider,
                appDbFactory,
                accessTokenLoaderProvider,
                rxBus,
                0));
    // This plan builder is unscoped and consumes dailyGoalRepositoryProvider and storageFactory,
    // so it must come after both. Its cache input nests a PrefixFactory over appModule and the
    // context.
    this.planBuilderFactory =
        new PlanBuilderFactory(
            appModuleParam,
            rxBus,
            apiClientProvider,
            appDbFactory,
            accessTokenLoaderProvider,
            storageFactory,
            dailyGoalRepositoryProvider,
            new CacheFactory(
                interactorModuleParam,
                apiClientProvider,
                contextFactory,
                new PrefixFactory(appModuleParam, contextFactory, 0)),
            0);
    // Scoped fluency syncer, shared by the offline store and the ObveNia manager.
    this.fluencySyncerProvider =
        DoubleCheck.provider(
            new ServiceFactory(
                interactorModuleParam,
                appDbFactory,
                apiClientProvider,
                rxBus,
                accessTokenLoaderProvider,
                1));
    // It must be assigned before syncFactory, the offline store and the ObveNia manager, which all
    // take it.
    this.sessionServiceProvider =
        new SessionServiceProvider(
            interactorModuleParam, rxBus, apiClientProvider, appDbFactory, accessTokenLoaderProvider);
    this.syncFactory =
        new SyncFactory(
            interactorModuleParam,
            appDbFactory,
            apiClientProvider,
            accessTokenLoaderProvider,
            rxBus,
            sessionServiceProvider);
    // Scoped entity tables; the flashcard repository and sync status providers below take this
    // provider.
    this.entityTablesProvider =
        DoubleCheck.provider(new StoreProviderFactory(databaseModuleParam, appDbFactory));
    this.flashcardRepositoryProvider =
        DoubleCheck.provider(
            new InteractorProviderFactory(
                interactorModuleParam,
                rxBus,
                apiClientProvider,
                appDbFactory,
                accessTokenLoaderProvider,
                entityTablesProvider));
    this.syncStatusProvider =
        DoubleCheck.provider(
            new PlannerFactory(
                interactorModuleParam,
                rxBus,
                apiClientProvider,
                appDbFactory,
                accessTokenLoaderProvider,
                entityTablesProvider));
    // Scoped room database built over appModule. The appDbFactory chain has its own
    // RoomDatabaseFactory over databaseModule, so these are two separate factory instances.
    this.appRoomDatabaseProvider =
        DoubleCheck.provider(new RoomDatabaseFactory(appModuleParam, contextFactory, 0));
    this.statsRepositoryProvider =
        DoubleCheck.provider(
            new ReviewRepositoryFactory(
                interactorModuleParam,
                apiClientProvider,
                appDbFactory,
                rxBus,
                accessTokenLoaderProvider,
                appRoomDatabaseProvider));
    // The mapper is built over appModule and appDbFactory and is passed only into this settings
    // factory.
    this.settingsFactory =
        new SettingsFactory(appModuleParam, appDbFactory, new MapperFactory(appModuleParam, appDbFactory));
    this.mediaRepositoryProviderFactory =
        new MediaRepositoryProviderFactory(
            interactorModuleParam, rxBus, apiClientProvider, appDbFactory, settingsFactory, accessTokenLoaderProvider);
    // The ManagerFactory class appears twice: here for the rating interactor, and at
    // contentRepositoryProvider with its arguments in a different order. Both results are scoped.
    this.ratingInteractorProvider =
        DoubleCheck.provider(
            new ManagerFactory(
                interactorModuleParam, apiClientProvider, appDbFactory, accessTokenLoaderProvider, rxBus, 1));
    this.storageFactory2 =
        new StorageFactory(appModuleParam, appRoomDatabaseProvider, contextFactory, 2);
    // Definitions need storageFactory2, so this and the caption sync provider must follow it.
    this.definitionDataSourceProvider =
        DoubleCheck.provider(
            new DbSessionProviderFactory(
                interactorModuleParam, appDbFactory, apiClientProvider, rxBus, accessTokenLoaderProvider, storageFactory2));
    this.syncCaptionsInteractorProvider =
        DoubleCheck.provider(
            new SyncCaptionsInteractorProviderFactory(
                interactorModuleParam, appDbFactory, rxBus, apiClientProvider, accessTokenLoaderProvider, storageFactory2));
    // A local rather than a field; only the offline store keeps a reference to it.
    ServiceFactory serviceFactory =
        new ServiceFactory(
            interactorModuleParam, apiClientProvider, appDbFactory, accessTokenLoaderProvider, rxBus, 0);
    // Shared by the offline store and the ObveNia plan builder.
    this.progressRepositoryFactory =
        new ProgressRepositoryFactory(
            interactorModuleParam, apiClientProvider, appDbFactory, accessTokenLoaderProvider, rxBus);
    this.valueProvider = new ValueProvider(interactorModuleParam, 0);
    // Like serviceFactory, this is a local reachable only through the offline store.
    ProgressSyncFactory progressSyncFactory =
        new ProgressSyncFactory(
            interactorModuleParam, apiClientProvider, appDbFactory, accessTokenLoaderProvider, rxBus);
    // The offline store takes almost every sync piece built above, from the session and plan
    // factories to progress sync. Any new dependency it needs must be assigned before this
    // statement.
    this.offlineStoreProvider =
        DoubleCheck.provider(
            new OfflineStoreFactory(
                interactorModuleParam,
                rxBus,
                apiClientProvider,
                appDbFactory,
                sessionFactory,
                planBuilderFactory,
                fluencySyncerProvider,
                syncFactory,
                flashcardRepositoryProvider,
                syncStatusProvider,
                accessTokenLoaderProvider,
                statsRepositoryProvider,
                dailyGoalRepositoryProvider,
                mediaRepositoryProviderFactory,
                ratingInteractorProvider,
                storageFactory,
                definitionDataSourceProvider,
                syncCaptionsInteractorProvider,
                entityTablesProvider,
                appRoomDatabaseProvider,
                storageFactory2,
                serviceFactory,
                progressRepositoryFactory,
                sessionServiceProvider,
                valueProvider,
                progressSyncFactory));
    this.recommenderClientProvider =
        DoubleCheck.provider(new RecommenderClientFactory(networkModuleParam));
    // The audio player nests a ContentStorageFactory over the room database and the context, so
    // the room database provider must already exist.
    this.audioPlayerProvider =
        DoubleCheck.provider(
            new AudioPlayerFactory(
                appModuleParam,
                apiClientProvider,
                appRoomDatabaseProvider,
                new ContentStorageFactory(appRoomDatabaseProvider, contextFactory),
                contextFactory));
    // The speech player takes audioPlayerProvider, so on first use it also creates the audio
    // player.
    this.speechPlayerProvider =
        DoubleCheck.provider(
            new SpeechPlayerFactory(
                appModuleParam,
                new ConfigValueFactory(appModuleParam, contextFactory, 0),
                audioPlayerProvider,
                contextFactory,
                appDbFactory));
    this.vocabCacheRepositoryProvider =
        DoubleCheck.provider(
            new VocabCacheRepositoryFactory(
                interactorModuleParam, appDbFactory, apiClientProvider, rxBus, accessTokenLoaderProvider));
    // This unscoped factory is shared by the flashcard list, audio content, video list and content
    // list loaders.
    this.provideInteractorFactory =
        new ProvideInteractorFactory(interactorModuleParam, appDbFactory);
    this.flashcardListRepositoryProvider =
        DoubleCheck.provider(
            new FlashcardListRepositoryFactory(
                interactorModuleParam, appDbFactory, valueProvider, provideInteractorFactory));
    this.contentRepositoryProvider =
        DoubleCheck.provider(
            new ManagerFactory(
                interactorModuleParam, appDbFactory, apiClientProvider, accessTokenLoaderProvider, rxBus, 0));
    // Unscoped; the audio content and content list loaders take it, but the video list query does
    // not.
    this.syncRepositoryFactory =
        new SyncRepositoryFactory(
            interactorModuleParam, apiClientProvider, appDbFactory, accessTokenLoaderProvider, rxBus, storageFactory2);
    // The audio, video and content list providers have nearly the same inputs and each is scoped
    // separately, so they are three distinct objects.
    this.audioContentRepositoryProvider =
        DoubleCheck.provider(
            new AudioContentRepositoryFactory(
                interactorModuleParam,
                appDbFactory,
                ratingInteractorProvider,
                contentRepositoryProvider,
                syncRepositoryFactory,
                valueProvider,
                provideInteractorFactory));
    this.videoListQueryProvider =
        DoubleCheck.provider(
            new VideoListQueryFactory(
                interactorModuleParam,
                appDbFactory,
                ratingInteractorProvider,
                contentRepositoryProvider,
                valueProvider,
                provideInteractorFactory));
    this.contentListLoaderProvider =
        DoubleCheck.provider(
            new ContentListLoaderFactory(
                interactorModuleParam,
                appDbFactory,
                ratingInteractorProvider,
                contentRepositoryProvider,
                syncRepositoryFactory,
                valueProvider,
                provideInteractorFactory));
    // Built over the ObveNia module and appDbFactory; it is used only by the ObveNia plan builder
    // below.
    this.delegatingProvider = new DelegatingProvider(obveNiaModuleParam, appDbFactory);
    this.planRangesProvider =
        DoubleCheck.provider(new PrefixFactory(obveNiaModuleParam, contextFactory, 1));
    // The locals from here to obveNiaBuilderFactory form one chain: the config value feeds the
    // plan store, which feeds the config provider, which the builder then takes. None of them is a
    // field, so only the manager can reach them.
    ConfigValueFactory configValueFactory = new ConfigValueFactory(obveNiaModuleParam, appDbFactory, 1);
    PlanStoreFactory planStoreFactory = new PlanStoreFactory(obveNiaModuleParam, configValueFactory);
    ObveNiaConfigProvider obveNiaConfigProvider =
        new ObveNiaConfigProvider(obveNiaModuleParam, appDbFactory, planStoreFactory);
    // This second PlanBuilderFactory, over the ObveNia module, is unrelated to the
    // planBuilderFactory field. It collects definitions, plan ranges, config, progress and caption
    // sync for the manager.
    PlanBuilderFactory obveNiaBuilderFactory =
        new PlanBuilderFactory(
            obveNiaModuleParam,
            appDbFactory,
            definitionDataSourceProvider,
            delegatingProvider,
            planRangesProvider,
            obveNiaConfigProvider,
            progressRepositoryFactory,
            syncCaptionsInteractorProvider,
            1);
    // Scoped manager; it takes speechPlayerProvider and sessionServiceProvider, both assigned
    // above. Every screen that asks for it, eagerly or through a lazy, shares this one instance.
    this.obveNiaManagerProvider =
        DoubleCheck.provider(
            new ObveNiaManagerFactory(
                obveNiaModuleParam,
                obveNiaBuilderFactory,
                fluencySyncerProvider,
                sessionFactory,
                contextFactory,
                dailyGoalRepositoryProvider,
                appDbFactory,
                speechPlayerProvider,
                sessionServiceProvider));
    // Built late because nothing in the constructor takes it; only screen injectors use it,
    // through DoubleCheck.lazy.
    this.databaseFactory = new DatabaseFactory(appModuleParam, contextFactory, 0);
    // Scoped content remote source built by ObveNiaSessionProvider; the player, in-between and
    // detail presenters share it.
    this.contentRemoteSourceProvider =
        DoubleCheck.provider(
            new ObveNiaSessionProvider(
                interactorModuleParam, apiClientProvider, appDbFactory, accessTokenLoaderProvider, rxBus));
    // The same ContextFactory class used for the context is built here over interactorModule and
    // appDbFactory, and it yields the shared local store.
    this.localStoreProvider =
        DoubleCheck.provider(new ContextFactory(interactorModuleParam, appDbFactory, 1));
  }

  /**
   * Static helper used by five screens: login, sign password, sign email, start tab host and
   * pricing. Each call asks the module for a fresh result and creates a new lazy over
   * appDbFactory. appContext() and getVisitorHashListener() also run anew on each call.
   */
  public static AccountService createAccountService(AppComponentImpl component) {
    AccountService accountService =
        component.interactorModule.provideCourseService(
            component.rxBus.get(),
            component.apiClientProvider.get(),
            DoubleCheck.lazy(component.appDbFactory),
            component.appContext(),
            component.getVisitorHashListener(),
            component.accessTokenLoaderProvider.get());
    // A null from a provide method throws NullPointerException here, so callers never see null.
    // The same check follows every module call in this class.
    Preconditions.checkNotNullFromProvides(accountService);
    return accountService;
  }

  @Override
  public final Boolean getFlag() {
    // The flag is a boxed Boolean, so a null return fails the check below; isDatabaseReady and
    // isFeatureActive return a primitive and have no check.
    Boolean flag = networkModule.resetImageLoader();
    Preconditions.checkNotNullFromProvides(flag);
    return flag;
  }

  @Override
  public final ContentListLoader getContentListLoader() {
    return contentListLoaderProvider.get();
  }

  @Override
  public final VideoListQuery getVideoListQuery() {
    return videoListQueryProvider.get();
  }

  /**
   * The module is asked on every call; the token loader is handed over as a lazy, so it is
   * resolved only when the repository first uses it.
   */
  @Override
  public final VocabRepository getVocabRepository() {
    VocabRepository vocabRepository =
        interactorModule.provideCardRepository(
            apiClientProvider.get(),
            appDbFactory,
            DoubleCheck.lazy(accessTokenLoaderProvider),
            rxBus.get());
    Preconditions.checkNotNullFromProvides(vocabRepository);
    return vocabRepository;
  }

  /**
   * Four parts are fetched and null-checked in this fixed order: host, locale, language, revision.
   * A null in any one throws before provideServerUrl runs. The URL is rebuilt on every call,
   * including each call of getImageUrlBuilder.
   */
  @Override
  public final String getServerUrl() {
    NetworkModule module = networkModule;
    String host = module.provideHost();
    Preconditions.checkNotNullFromProvides(host);
    String locale = networkModule.provideLocale();
    Preconditions.checkNotNullFromProvides(locale);
    String language = networkModule.provideLanguage();
    Preconditions.checkNotNullFromProvides(language);
    String revision = networkModule.provideRevision();
    Preconditions.checkNotNullFromProvides(revision);
    String url = module.provideServerUrl(host, locale, language, revision);
    Preconditions.checkNotNullFromProvides(url);
    return url;
  }

  @Override
  public final VocabCacheRepository getVocabCacheRepository() {
    return vocabCacheRepositoryProvider.get();
  }

  @Override
  public final ApiClient getApiClient() {
    return apiClientProvider.get();
  }

  /**
   * The content storage is built and checked first and passed as the last argument. A failure
   * there stops the call before provideStudyRepository is reached.
   */
  @Override
  public final ContentInteractor getContentInteractor() {
    ServiceModule module = interactorModule;
    ApiClient apiClient = apiClientProvider.get();
    AppDbFactory dbFactory = appDbFactory;
    Lazy<AccessTokenLoader> accessTokenLoader = DoubleCheck.lazy(accessTokenLoaderProvider);
    RxBus bus = rxBus.get();
    ContentStorage contentStorage =
        appModule.provideContentStorage(appRoomDatabaseProvider.get(), appContext());
    Preconditions.checkNotNullFromProvides(contentStorage);
    ContentInteractor contentInteractor =
        module.provideStudyRepository(apiClient, dbFactory, accessTokenLoader, bus, contentStorage);
    Preconditions.checkNotNullFromProvides(contentInteractor);
    return contentInteractor;
  }

  @Override
  public final DefinitionDataSource getDefinitionDataSource() {
    return definitionDataSourceProvider.get();
  }

  @Override
  public final RxBus getRxBus() {
    return rxBus.get();
  }

  /**
   * Each call builds a new progress manager. Both the settings factory and the token loader arrive
   * as lazies, so neither is resolved until the manager needs it.
   */
  @Override
  public final ProgressManager getProgressManager() {
    ProgressManager progressStore =
        interactorModule.provideProgressStore(
            rxBus.get(),
            apiClientProvider.get(),
            appDbFactory,
            DoubleCheck.lazy(settingsFactory),
            DoubleCheck.lazy(accessTokenLoaderProvider));
    Preconditions.checkNotNullFromProvides(progressStore);
    return progressStore;
  }

  /**
   * Called during almost every injection; the module is asked each time and nothing is cached
   * here.
   */
  @Override
  public final Context appContext() {
    Context context = appModule.provideAppContext(application);
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public final LessonStore getLessonStore() {
    LessonStore lessonStore =
        interactorModule.provideLessonStore(
            apiClientProvider.get(), appDbFactory, DoubleCheck.lazy(accessTokenLoaderProvider), rxBus.get());
    Preconditions.checkNotNullFromProvides(lessonStore);
    return lessonStore;
  }

  /**
   * The inputs are gathered before the settings store. The store is built from the API client, the
   * context and getDeviceId(), then passed to appModule.provideLessonLoader with the rest.
   * apiClientProvider.get() runs twice here, but because it is scoped both calls return the same
   * client.
   */
  @Override
  public final SettingsInteractor getSettingsInteractor() {
    AppModule module = appModule;
    RxBus bus = rxBus.get();
    ApiClient apiClient = apiClientProvider.get();
    AppDbFactory dbFactory = appDbFactory;
    Lazy<AccessTokenLoader> accessTokenLoader = DoubleCheck.lazy(accessTokenLoaderProvider);
    VisitorHashListener visitorHashListener = getVisitorHashListener();
    DailyGoalRepository dailyGoalRepository = dailyGoalRepositoryProvider.get();
    SettingsStore settingsStore =
        interactorModule.provideSettingsStore(apiClientProvider.get(), appContext(), getDeviceId());
    Preconditions.checkNotNullFromProvides(settingsStore);
    SettingsInteractor settingsInteractor =
        module.provideLessonLoader(
            bus,
            apiClient,
            dbFactory,
            accessTokenLoader,
            visitorHashListener,
            dailyGoalRepository,
            settingsStore);
    Preconditions.checkNotNullFromProvides(settingsInteractor);
    return settingsInteractor;
  }

  /**
   * Not part of the interface; daoSession() calls it each time. appContext() runs twice, once to
   * look up the database name and once for the helper.
   */
  public final DatabaseHelper getDatabaseHelper() {
    DatabaseModule module = databaseModule;
    Context context = appContext();
    String databaseName = databaseModule.provideDatabaseName(appContext());
    Preconditions.checkNotNullFromProvides(databaseName);
    DatabaseHelper databaseHelper = module.provideDatabaseHelper(context, databaseName);
    Preconditions.checkNotNullFromProvides(databaseHelper);
    return databaseHelper;
  }

  public final AudioPlayer getAudioPlayer() {
    return audioPlayerProvider.get();
  }

  /**
   * Each call creates a new listener from the shared API client and the context; the start, splash
   * and settings paths, and createAccountService, all call it.
   */
  public final VisitorHashListener getVisitorHashListener() {
    VisitorHashListener visitorHashListener =
        interactorModule.provideAuthHelper(apiClientProvider.get(), appContext());
    Preconditions.checkNotNullFromProvides(visitorHashListener);
    return visitorHashListener;
  }

  /**
   * Each call builds a new source; getContentStatusRepository and two screen injectors take one
   * each.
   */
  public final SchoolProgressSource getSchoolProgressSource() {
    SchoolProgressSource schoolProgressSource =
        interactorModule.provideSessionHelper(
            rxBus.get(), apiClientProvider.get(), appDbFactory, DoubleCheck.lazy(accessTokenLoaderProvider));
    Preconditions.checkNotNullFromProvides(schoolProgressSource);
    return schoolProgressSource;
  }

  /**
   * Despite its name, this method injects the FluentUApplication. It builds the map from activity
   * class to injector factory provider, wraps it in a dispatching injector, and sets the bus,
   * alarm scheduler and offline store on the application.
   */
  public final void injectAlreadyKnown(FluentUApplication instance) {
    // The expected size of 39 matches the 39 put calls below; it only presizes the builder.
    // build() throws IllegalArgumentException if an activity class is put twice, so a new screen
    // needs a class that is not already a key.
    ImmutableMap.Builder map = ImmutableMap.builderWithExpectedSize(39);
    map.put(DailyGoalActivity.class, dailyGoalInjectorFactory);
    map.put(PricingActivity.class, getSyncCaptions);
    map.put(DealsActivity.class, dealsInjectorFactory);
    map.put(SplashActivity.class, getExerciseRepo);
    map.put(StartTabHostActivity.class, getWordRepo);
    map.put(SignEmailActivity.class, getTutorialRepo);
    map.put(SignPasswordActivity.class, getDeviceId);
    map.put(SelectLevelActivity.class, getPackageName);
    map.put(HelpActivity.class, getAnalyticsTracker);
    map.put(ChineseLanguageActivity.class, chineseLanguageInjectorFactory);
    map.put(SelectDailyGoalActivity.class, getStreakStore);
    map.put(QuestionsActivity.class, getRoomDatabase);
    map.put(SettingsQuestionsTypesActivity.class, getObveNiaManager);
    map.put(SettingsNotificationsActivity.class, getContentRepo);
    map.put(SettingsSoundActivity.class, isKnownUser);
    map.put(LoginActivity.class, getLessonsRepo);
    map.put(UpdatingActivity.class, getWorkflowRepo);
    map.put(DrawerActivity.class, drawerInjectorFactory);
    map.put(MenuActivity.class, getDealsRepo);
    map.put(InbetweenContentActivity.class, getSubscriptionRepo);
    map.put(ContentDetailActivity.class, contentDetailInjectorFactory);
    map.put(InbetweenRfrSetActivity.class, getAccountService);
    map.put(InbetweenMyVocabActivity.class, getSubscriptionState);
    map.put(InbetweenFlashcardActivity.class, getGlobalAccess);
    map.put(InbetweenCourseActivity.class, getAuthToken);
    map.put(SearchActivity.class, getLastSync);
    map.put(FiltersActivity.class, filtersInjectorFactory);
    map.put(EndOfSessionActivity.class, endOfSessionInjectorFactory);
    map.put(EndOfSessionRfrActivity.class, endOfSessionRfrInjectorFactory);
    map.put(EndOfSessionMyVocabActivity.class, endOfSessionMyVocabInjectorFactory);
    map.put(ContentCompleteActivity.class, contentCompleteInjectorFactory);
    map.put(CourseCompleteActivity.class, courseCompleteInjectorFactory);
    map.put(CheatModeActivity.class, cheatModeInjectorFactory);
    map.put(CheatModeDetailActivity.class, cheatModeDetailInjectorFactory);
    map.put(PlayerBaseActivity.class, createUserRepository);
    map.put(SettingsQuizActivity.class, getPreferences);
    map.put(PopularContentActivity.class, getAppPreferences);
    map.put(SelectDailyReminderActivity.class, selectDailyReminderInjectorFactory);
    map.put(AlreadyKnownActivity.class, alreadyKnownInjectorFactory);
    ImmutableMap androidInjectionMap = map.build();
    // The string-keyed map is empty, so the dispatcher only finds activities whose class is one of
    // the 39 keys above.
    ImmutableMap emptyInjectorFactories = ImmutableMap.of();
    instance.androidInjector =
        DispatchingAndroidInjector_Factory.newInstance(androidInjectionMap, emptyInjectorFactories);
    instance.rxBus = rxBus.get();
    instance.alarmManager = dailyAlarmSchedulerProvider.get();
    // The first get() here creates the shared offline store; UpdatingPresenter later receives the
    // same instance.
    instance.userSession = offlineStoreProvider.get();
  }

  /**
   * Despite its name, this method injects StreakAlarmReceiver. The repository is fetched at once
   * and is the same scoped instance the rest of the app uses.
   */
  public final void appDataModule(StreakAlarmReceiver instance) {
    instance.dailyGoalRepository = dailyGoalRepositoryProvider.get();
  }

  /**
   * The receiver gets a Lazy, so the repository is created only if the receiver actually calls
   * get().
   */
  public final void injectAlarmReceiver(AlarmBroadcastReceiver instance) {
    instance.dailyGoalRepository = DoubleCheck.lazy(dailyGoalRepositoryProvider);
  }

  /**
   * The boot receiver gets a lazy scheduler, which resolves to the same scoped scheduler given to
   * the application.
   */
  public final void injectBootReceiver(BootReceiver instance) {
    instance.alarmScheduler = DoubleCheck.lazy(dailyAlarmSchedulerProvider);
  }

  /**
   * Despite its name, this method returns a UserModel. daoSession() is called twice: once for the
   * session passed to provideUserModel, and once for provideUserSettings.
   */
  @Override
  public final UserModel rxBus() {
    AppModule module = appModule;
    DaoSession session = daoSession();
    UserSettings userSettings = appModule.provideUserSettings(daoSession());
    Preconditions.checkNotNullFromProvides(userSettings);
    UserModel userModel = module.provideUserModel(session, userSettings);
    Preconditions.checkNotNullFromProvides(userModel);
    return userModel;
  }

  /**
   * This builds the config from the current user in a new DAO session, by a path apart from the
   * ObveNiaConfigProvider chain in the constructor.
   */
  @Override
  public final ObveNiaConfig obveNiaConfig() {
    ObveNiaModule module = obveNiaModule;
    FUser user = module.provideUser(daoSession());
    Preconditions.checkNotNullFromProvides(user);
    ObveNiaConfig obveNiaConfig = module.provideObveNiaConfig(user);
    Preconditions.checkNotNullFromProvides(obveNiaConfig);
    return obveNiaConfig;
  }

  @Override
  public final RatingInteractor deviceTokenProvider() {
    return ratingInteractorProvider.get();
  }

  @Override
  public final boolean isFeatureEnabled() {
    // The module receives the context and the shared speech player; on the first get() anywhere,
    // that creates the speech and audio players.
    return appModule.resetTtsEngine(appContext(), speechPlayerProvider.get());
  }

  /**
   * Each call rebuilds the chain from a new getDatabaseHelper(): SQLite database, then DaoMaster,
   * then DaoSession, with a null check after each step. Screens that call daoSession() directly
   * get whatever the module returns on that call.
   */
  @Override
  public final DaoSession daoSession() {
    DatabaseModule module = databaseModule;
    SQLiteDatabase sqLiteDatabase = module.provideSQLiteDatabase(getDatabaseHelper());
    Preconditions.checkNotNullFromProvides(sqLiteDatabase);
    DaoMaster daoMaster = module.provideDaoMaster(sqLiteDatabase);
    Preconditions.checkNotNullFromProvides(daoMaster);
    DaoSession daoSession = module.provideDaoSession(daoMaster);
    Preconditions.checkNotNullFromProvides(daoSession);
    return daoSession;
  }

  @Override
  public final FlashcardListRepository getFlashcardListRepository() {
    return flashcardListRepositoryProvider.get();
  }

  @Override
  public final RecommenderClient getRecommenderClient() {
    return recommenderClientProvider.get();
  }

  @Override
  public final SyncCaptionsInteractor syncCaptionsInteractor() {
    return syncCaptionsInteractorProvider.get();
  }

  @Override
  public final ImageUrlBuilder getImageUrlBuilder() {
    // The server URL is rebuilt for each image URL builder, so a change in any of its four parts
    // shows up on the next call.
    ImageUrlBuilder imageUrlBuilder =
        networkModule.provideImageLoader(appContext(), getServerUrl());
    Preconditions.checkNotNullFromProvides(imageUrlBuilder);
    return imageUrlBuilder;
  }

  @Override
  public final StatsRepository getStatsRepository() {
    return statsRepositoryProvider.get();
  }

  @Override
  public final FlashcardRepository getFlashcardRepository() {
    return flashcardRepositoryProvider.get();
  }

  @Override
  public final IdRepository getIdRepository() {
    IdRepository idRepository = interactorModule.provideIdRepository(appDbFactory);
    Preconditions.checkNotNullFromProvides(idRepository);
    return idRepository;
  }

  @Override
  public final String getDeviceId() {
    // The device class from appModule is returned as the device id; getSettingsInteractor passes
    // it to the settings store.
    String serverUrl = appModule.provideDeviceClass(appContext());
    Preconditions.checkNotNullFromProvides(serverUrl);
    return serverUrl;
  }

  @Override
  public final AnalyticsManager getAnalyticsManager() {
    // The module's provideNotifications result is the AnalyticsManager the screens receive; each
    // call asks the module anew.
    AnalyticsManager analyticsManager = appModule.provideNotifications(appContext());
    Preconditions.checkNotNullFromProvides(analyticsManager);
    return analyticsManager;
  }

  @Override
  public final UserStatus getUserStatus() {
    UserStatus userStatus = interactorModule.provideUserStatus(appDbFactory);
    Preconditions.checkNotNullFromProvides(userStatus);
    return userStatus;
  }

  @Override
  public final AudioContentRepository getAudioContentRepository() {
    return audioContentRepositoryProvider.get();
  }

  @Override
  public final boolean isDatabaseReady() {
    // The result is a primitive boolean straight from the database module, with no null check.
    return databaseModule.resetDatabase();
  }

  @Override
  public final AppRoomDatabase roomDatabase() {
    return appRoomDatabaseProvider.get();
  }

  @Override
  public final ObveNiaManager obveNiaManager() {
    return obveNiaManagerProvider.get();
  }

  @Override
  public final ContentStatusRepository getContentStatusRepository() {
    // A fresh school progress source is built for each content status repository.
    ContentStatusRepository contentStatusRepository =
        interactorModule.provideSyncService(
            appDbFactory,
            apiClientProvider.get(),
            DoubleCheck.lazy(accessTokenLoaderProvider),
            rxBus.get(),
            getSchoolProgressSource());
    Preconditions.checkNotNullFromProvides(contentStatusRepository);
    return contentStatusRepository;
  }

  @Override
  public final boolean isFeatureActive() {
    return networkModule.resetNetConfig();
  }

  @Override
  public final ContentRepository getContentRepository() {
    return contentRepositoryProvider.get();
  }

  @Override
  public final FeatureFlags getFeatureFlags() {
    // Every call builds a whole settings interactor through getSettingsInteractor before calling
    // the module, so each screen that asks for feature flags pays that cost once.
    FeatureFlags featureFlags =
        appModule.provideVoiceRecorder(appContext(), getSettingsInteractor());
    Preconditions.checkNotNullFromProvides(featureFlags);
    return featureFlags;
  }

  @Override
  public final OfflineStore getOfflineStore() {
    return offlineStoreProvider.get();
  }

  @Override
  public final SpeechPlayer getSpeechPlayer() {
    return speechPlayerProvider.get();
  }

  @Override
  public final EntityTables getEntityTables() {
    return entityTablesProvider.get();
  }

  /**
   * Injector classes are non-static inner classes, so AppComponentImpl.this reaches the outer
   * component's providers. The presenter gets its bus, session and context through its
   * constructor; then its remaining fields are set.
   */
  public final class AlreadyKnownSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      AlreadyKnownActivity activity = (AlreadyKnownActivity) instance;
      RxBus bus = AppComponentImpl.this.rxBus.get();
      DaoSession session = AppComponentImpl.this.daoSession();
      Context context = AppComponentImpl.this.appContext();
      AlreadyKnownPresenter presenter = new AlreadyKnownPresenter(bus, session, context);
      AppComponentImpl component = AppComponentImpl.this;
      // The vocab sync repository is constructed directly rather than through a provider, so each
      // injection makes a new one with a lazy token loader.
      presenter.vocabSyncRepository =
          new VocabSyncRepository(
              component.rxBus.get(),
              component.apiClientProvider.get(),
              component.appDbFactory,
              DoubleCheck.lazy(component.accessTokenLoaderProvider));
      presenter.speechPlayer = AppComponentImpl.this.speechPlayerProvider.get();
      activity.presenter = presenter;
    }
  }

  /**
   * Each factory's create casts the instance to its activity type and calls getClass(). A wrong
   * type throws ClassCastException, and null throws NullPointerException, before any injector is
   * made.
   */
  public final class AlreadyKnownSubcomponentFactory implements AlreadyKnownInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((AlreadyKnownActivity) instance).getClass();
      return new AlreadyKnownSubcomponentImpl();
    }
  }

  /**
   * The PresenterModule is created fresh by the factory for each injection and kept only for that
   * injector's inject call.
   */
  public final class SelectDailyReminderSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public SelectDailyReminderSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      SelectDailyReminderActivity activity = (SelectDailyReminderActivity) instance;
      ReminderPresenter presenter = module.provideReminderPresenter();
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
      // The analytics manager goes through a setter rather than a field; it is set after the
      // presenter.
      activity.setAnalyticsManager(AppComponentImpl.this.getAnalyticsManager());
    }
  }

  public final class SelectDailyReminderSubcomponentFactory implements SelectDailyReminderInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SelectDailyReminderActivity) instance).getClass();
      return new SelectDailyReminderSubcomponentImpl(new PresenterModule());
    }
  }

  public final class PopularContentSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public PopularContentSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      PopularContentActivity activity = (PopularContentActivity) instance;
      // The popular content presenter receives the shared content repository from the module; the
      // image URL builder is then built fresh for this screen.
      PopularContentPresenter presenter =
          module.providePopularContentPresenter(AppComponentImpl.this.contentRepositoryProvider.get());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
      activity.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
    }
  }

  public final class PopularContentSubcomponentFactory implements PopularContentInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((PopularContentActivity) instance).getClass();
      return new PopularContentSubcomponentImpl(new PresenterModule());
    }
  }

  public final class SettingsQuizSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public SettingsQuizSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      SettingsQuizActivity activity = (SettingsQuizActivity) instance;
      // The quiz settings presenter is given a new DAO session from daoSession(), not a lazy over
      // appDbFactory.
      QuizSettingsPresenter presenter = module.provideQuizSettingsPresenter(AppComponentImpl.this.daoSession());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class SettingsQuizSubcomponentFactory implements SettingsQuizInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SettingsQuizActivity) instance).getClass();
      return new SettingsQuizSubcomponentImpl(new PresenterModule());
    }
  }

  /**
   * The player screen has the most wiring. The presenter is constructed with a session, the bus,
   * analytics and the room database, and then ten more fields are set. Only the plan builder and
   * the daily goal repository arrive as lazies; the rest are resolved at injection time.
   */
  public final class PlayerBaseSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      PlayerBaseActivity activity = (PlayerBaseActivity) instance;
      DaoSession session = AppComponentImpl.this.daoSession();
      RxBus bus = AppComponentImpl.this.rxBus.get();
      AnalyticsManager analyticsManager = AppComponentImpl.this.getAnalyticsManager();
      AppRoomDatabase database = AppComponentImpl.this.appRoomDatabaseProvider.get();
      PlayerPresenter presenter = new PlayerPresenter(session, bus, analyticsManager, database);
      presenter.planBuilder = DoubleCheck.lazy(AppComponentImpl.this.planBuilderFactory);
      presenter.syncCaptionsInteractor = AppComponentImpl.this.syncCaptionsInteractorProvider.get();
      presenter.dailyGoalRepository = DoubleCheck.lazy(AppComponentImpl.this.dailyGoalRepositoryProvider);
      presenter.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
      presenter.apiClient = AppComponentImpl.this.apiClientProvider.get();
      presenter.contentRepository = AppComponentImpl.this.contentRepositoryProvider.get();
      presenter.contentRemoteSource = AppComponentImpl.this.contentRemoteSourceProvider.get();
      presenter.userStatus = AppComponentImpl.this.getUserStatus();
      activity.presenter = presenter;
      Context context = AppComponentImpl.this.appContext();
      SettingsInteractor settingsInteractor = AppComponentImpl.this.getSettingsInteractor();
      // The feature flags are built directly as DefaultFeatureFlags rather than through
      // getFeatureFlags().
      DefaultFeatureFlags featureFlags = new DefaultFeatureFlags(context, settingsInteractor);
      // The two fields are then set again from new calls to appContext() and
      // getSettingsInteractor(), so they hold results of separate calls from those given to the
      // constructor.
      featureFlags.context = AppComponentImpl.this.appContext();
      featureFlags.settingsInteractor = AppComponentImpl.this.getSettingsInteractor();
      activity.featureFlags = featureFlags;
    }
  }

  public final class PlayerBaseSubcomponentFactory implements PlayerBaseInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((PlayerBaseActivity) instance).getClass();
      return new PlayerBaseSubcomponentImpl();
    }
  }

  /**
   * The only dependency is a lazy over appDbFactory, so injecting this screen does not touch the
   * database.
   */
  public final class CheatModeDetailSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ((CheatModeDetailActivity) instance).daoSession = DoubleCheck.lazy(AppComponentImpl.this.appDbFactory);
    }
  }

  public final class CheatModeDetailSubcomponentFactory implements CheatModeDetailInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((CheatModeDetailActivity) instance).getClass();
      return new CheatModeDetailSubcomponentImpl();
    }
  }

  /**
   * obveNiaManagerProvider is scoped, so cheat mode shares the manager used by the end-of-session
   * and in-between screens.
   */
  public final class CheatModeSubcomponentImpl implements AndroidInjector {
    /**
     * Unlike the in-between screens, which take a lazy, this injector calls get() on the manager
     * at once, so opening this screen creates the manager if it does not exist yet.
     */
    @Override
    public final void inject(Object instance) {
      ((CheatModeActivity) instance).presenter =
          new CheatModePresenter(
              DoubleCheck.lazy(AppComponentImpl.this.appDbFactory),
              AppComponentImpl.this.obveNiaManagerProvider.get());
    }
  }

  public final class CheatModeSubcomponentFactory implements CheatModeInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((CheatModeActivity) instance).getClass();
      return new CheatModeSubcomponentImpl();
    }
  }

  /**
   * The course complete presenter takes a lazy database handle and the context; the image URL
   * builder is set on the activity, not on the presenter.
   */
  public final class CourseCompleteSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      CourseCompleteActivity activity = (CourseCompleteActivity) instance;
      activity.presenter =
          new CourseCompletePresenter(
              DoubleCheck.lazy(AppComponentImpl.this.appDbFactory), AppComponentImpl.this.appContext());
      activity.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
    }
  }

  public final class CourseCompleteSubcomponentFactory implements CourseCompleteInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((CourseCompleteActivity) instance).getClass();
      return new CourseCompleteSubcomponentImpl();
    }
  }

  public final class ContentCompleteSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ContentCompleteActivity activity = (ContentCompleteActivity) instance;
      AppComponentImpl component = AppComponentImpl.this;
      // The raw appDbFactory is passed as is, while the settings factory is wrapped in a lazy.
      activity.presenter =
          new ContentCompletePresenter(component.appDbFactory, DoubleCheck.lazy(component.settingsFactory));
      activity.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
    }
  }

  public final class ContentCompleteSubcomponentFactory implements ContentCompleteInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((ContentCompleteActivity) instance).getClass();
      return new ContentCompleteSubcomponentImpl();
    }
  }

  /**
   * Each end-of-session injector receives a new LearnPresenterModule from its factory and passes
   * the shared manager into it.
   */
  public final class EndOfSessionMyVocabSubcomponentImpl implements AndroidInjector {
    public final LearnPresenterModule module;

    public EndOfSessionMyVocabSubcomponentImpl(LearnPresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      EndOfSessionMyVocabActivity activity = (EndOfSessionMyVocabActivity) instance;
      EndOfSessionMyVocabPresenter presenter =
          module.provideMyVocabPresenter(AppComponentImpl.this.obveNiaManagerProvider.get());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class EndOfSessionMyVocabSubcomponentFactory implements EndOfSessionMyVocabInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((EndOfSessionMyVocabActivity) instance).getClass();
      return new EndOfSessionMyVocabSubcomponentImpl(new LearnPresenterModule());
    }
  }

  public final class EndOfSessionRfrSubcomponentImpl implements AndroidInjector {
    public final LearnPresenterModule module;

    public EndOfSessionRfrSubcomponentImpl(LearnPresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      EndOfSessionRfrActivity activity = (EndOfSessionRfrActivity) instance;
      // The RFR presenter is built by the module around the same scoped manager as the other
      // end-of-session screens.
      EndOfSessionRfrPresenter presenter =
          module.provideRfrPresenter(AppComponentImpl.this.obveNiaManagerProvider.get());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class EndOfSessionRfrSubcomponentFactory implements EndOfSessionRfrInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((EndOfSessionRfrActivity) instance).getClass();
      return new EndOfSessionRfrSubcomponentImpl(new LearnPresenterModule());
    }
  }

  /**
   * Besides the presenter, this screen receives a fresh image URL builder and a fresh feature
   * flags object, which also builds a settings interactor.
   */
  public final class EndOfSessionSubcomponentImpl implements AndroidInjector {
    public final LearnPresenterModule module;

    public EndOfSessionSubcomponentImpl(LearnPresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      EndOfSessionActivity activity = (EndOfSessionActivity) instance;
      EndOfSessionPresenter presenter =
          module.provideEndOfSessionPresenter(AppComponentImpl.this.obveNiaManagerProvider.get());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
      activity.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
      activity.featureFlags = AppComponentImpl.this.getFeatureFlags();
    }
  }

  public final class EndOfSessionSubcomponentFactory implements EndOfSessionInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((EndOfSessionActivity) instance).getClass();
      return new EndOfSessionSubcomponentImpl(new LearnPresenterModule());
    }
  }

  /**
   * The filters presenter is built by a MainPresenterModule from a new DAO session.
   */
  public final class FiltersSubcomponentImpl implements AndroidInjector {
    public final MainPresenterModule module;

    public FiltersSubcomponentImpl(MainPresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      FiltersActivity activity = (FiltersActivity) instance;
      FiltersPresenter presenter = module.provideFiltersPresenter(AppComponentImpl.this.daoSession());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class FiltersSubcomponentFactory implements FiltersInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((FiltersActivity) instance).getClass();
      return new FiltersSubcomponentImpl(new MainPresenterModule());
    }
  }

  public final class SearchSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      // nothing to inject beyond the type check
      SearchActivity activity = (SearchActivity) instance;
    }
  }

  /**
   * The factory still casts and null-checks the activity even though its injector sets nothing.
   */
  public final class SearchSubcomponentFactory implements SearchInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SearchActivity) instance).getClass();
      return new SearchSubcomponentImpl();
    }
  }

  /**
   * The presenter is constructed with caption sync and the context; the remaining fields follow.
   * The manager and DAO session come as lazies, while the progress manager and content status
   * repository are built fresh for this screen.
   */
  public final class InbetweenCourseSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      InbetweenCourseActivity activity = (InbetweenCourseActivity) instance;
      SyncCaptionsInteractor interactor = AppComponentImpl.this.syncCaptionsInteractorProvider.get();
      Context context = AppComponentImpl.this.appContext();
      CoursePresenter presenter = new CoursePresenter(interactor, context);
      presenter.contentRepository = AppComponentImpl.this.contentRepositoryProvider.get();
      presenter.obveNiaManager = DoubleCheck.lazy(AppComponentImpl.this.obveNiaManagerProvider);
      presenter.progressManager = AppComponentImpl.this.getProgressManager();
      presenter.contentStatusRepository = AppComponentImpl.this.getContentStatusRepository();
      presenter.rxBus = AppComponentImpl.this.rxBus.get();
      presenter.daoSession = DoubleCheck.lazy(AppComponentImpl.this.appDbFactory);
      presenter.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
      presenter.contentRemoteSource = AppComponentImpl.this.contentRemoteSourceProvider.get();
      presenter.userStatus = AppComponentImpl.this.getUserStatus();
      activity.presenter = presenter;
      activity.featureFlags = AppComponentImpl.this.getFeatureFlags();
    }
  }

  public final class InbetweenCourseSubcomponentFactory implements InbetweenCourseInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((InbetweenCourseActivity) instance).getClass();
      return new InbetweenCourseSubcomponentImpl();
    }
  }

  /**
   * The flashcard presenter receives the same scoped flashcard repository, content repository,
   * speech player and remote source as other screens, plus a new content interactor and progress
   * manager.
   */
  public final class InbetweenFlashcardSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      InbetweenFlashcardActivity activity = (InbetweenFlashcardActivity) instance;
      Context context = AppComponentImpl.this.appContext();
      AppRoomDatabase database = AppComponentImpl.this.appRoomDatabaseProvider.get();
      FlashcardPresenter presenter = new FlashcardPresenter(context, database);
      presenter.obveNiaManager = DoubleCheck.lazy(AppComponentImpl.this.obveNiaManagerProvider);
      presenter.progressManager = AppComponentImpl.this.getProgressManager();
      presenter.flashcardRepository = AppComponentImpl.this.flashcardRepositoryProvider.get();
      presenter.rxBus = AppComponentImpl.this.rxBus.get();
      presenter.daoSession = DoubleCheck.lazy(AppComponentImpl.this.appDbFactory);
      presenter.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
      presenter.speechPlayer = AppComponentImpl.this.speechPlayerProvider.get();
      presenter.contentRepository = AppComponentImpl.this.contentRepositoryProvider.get();
      presenter.contentInteractor = AppComponentImpl.this.getContentInteractor();
      presenter.userStatus = AppComponentImpl.this.getUserStatus();
      presenter.contentRemoteSource = AppComponentImpl.this.contentRemoteSourceProvider.get();
      activity.presenter = presenter;
    }
  }

  public final class InbetweenFlashcardSubcomponentFactory implements InbetweenFlashcardInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((InbetweenFlashcardActivity) instance).getClass();
      return new InbetweenFlashcardSubcomponentImpl();
    }
  }

  /**
   * The local store here is the scoped one, so the my-vocab and RFR-set presenters share it.
   */
  public final class InbetweenMyVocabSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      InbetweenMyVocabActivity activity = (InbetweenMyVocabActivity) instance;
      RxBus bus = AppComponentImpl.this.rxBus.get();
      DaoSession session = AppComponentImpl.this.daoSession();
      Context context = AppComponentImpl.this.appContext();
      MyVocabPresenter presenter = new MyVocabPresenter(bus, session, context);
      presenter.obveNiaManager = DoubleCheck.lazy(AppComponentImpl.this.obveNiaManagerProvider);
      presenter.progressManager = AppComponentImpl.this.getProgressManager();
      presenter.vocabCacheRepository = AppComponentImpl.this.vocabCacheRepositoryProvider.get();
      presenter.localStore = AppComponentImpl.this.localStoreProvider.get();
      presenter.userStatus = AppComponentImpl.this.getUserStatus();
      presenter.contentRemoteSource = AppComponentImpl.this.contentRemoteSourceProvider.get();
      presenter.speechPlayer = AppComponentImpl.this.speechPlayerProvider.get();
      activity.presenter = presenter;
    }
  }

  public final class InbetweenMyVocabSubcomponentFactory implements InbetweenMyVocabInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((InbetweenMyVocabActivity) instance).getClass();
      return new InbetweenMyVocabSubcomponentImpl();
    }
  }

  /**
   * The RFR set presenter is built from caption sync and a new DAO session. A fresh id repository
   * and the shared vocab cache, speech player and local store follow.
   */
  public final class InbetweenRfrSetSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      InbetweenRfrSetActivity activity = (InbetweenRfrSetActivity) instance;
      SyncCaptionsInteractor interactor = AppComponentImpl.this.syncCaptionsInteractorProvider.get();
      DaoSession session = AppComponentImpl.this.daoSession();
      RfrSetPresenter presenter = new RfrSetPresenter(interactor, session);
      presenter.obveNiaManager = DoubleCheck.lazy(AppComponentImpl.this.obveNiaManagerProvider);
      presenter.vocabCacheRepository = AppComponentImpl.this.vocabCacheRepositoryProvider.get();
      presenter.idRepository = AppComponentImpl.this.getIdRepository();
      presenter.rxBus = AppComponentImpl.this.rxBus.get();
      presenter.context = AppComponentImpl.this.appContext();
      presenter.speechPlayer = AppComponentImpl.this.speechPlayerProvider.get();
      presenter.localStore = AppComponentImpl.this.localStoreProvider.get();
      presenter.userStatus = AppComponentImpl.this.getUserStatus();
      presenter.contentRemoteSource = AppComponentImpl.this.contentRemoteSourceProvider.get();
      activity.presenter = presenter;
    }
  }

  public final class InbetweenRfrSetSubcomponentFactory implements InbetweenRfrSetInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((InbetweenRfrSetActivity) instance).getClass();
      return new InbetweenRfrSetSubcomponentImpl();
    }
  }

  /**
   * The feature flags are set on the activity before the presenter is built; the presenter's
   * collaborators then go through setters rather than fields.
   */
  public final class ContentDetailSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ContentDetailActivity activity = (ContentDetailActivity) instance;
      activity.featureFlags = AppComponentImpl.this.getFeatureFlags();
      ContentRepository contentRepository = AppComponentImpl.this.contentRepositoryProvider.get();
      SyncCaptionsInteractor interactor = AppComponentImpl.this.syncCaptionsInteractorProvider.get();
      SchoolProgressSource schoolProgressSource = AppComponentImpl.this.getSchoolProgressSource();
      AppRoomDatabase database = AppComponentImpl.this.appRoomDatabaseProvider.get();
      ContentInteractor contentInteractor = AppComponentImpl.this.getContentInteractor();
      ContentDetailPresenter presenter =
          new ContentDetailPresenter(contentRepository, interactor, schoolProgressSource, database, contentInteractor);
      presenter.setImageUrlBuilder(AppComponentImpl.this.getImageUrlBuilder());
      presenter.setDaoSession(DoubleCheck.lazy(AppComponentImpl.this.appDbFactory));
      presenter.setUserStatus(AppComponentImpl.this.getUserStatus());
      presenter.setObveNiaManager(DoubleCheck.lazy(AppComponentImpl.this.obveNiaManagerProvider));
      presenter.setProgressManager(AppComponentImpl.this.getProgressManager());
      presenter.setContentStatusRepository(AppComponentImpl.this.getContentStatusRepository());
      presenter.setVocabCacheRepository(AppComponentImpl.this.vocabCacheRepositoryProvider.get());
      presenter.setRxBus(AppComponentImpl.this.rxBus.get());
      presenter.setLessonStore(AppComponentImpl.this.getLessonStore());
      presenter.setContentRemoteSource(AppComponentImpl.this.contentRemoteSourceProvider.get());
      activity.presenter = presenter;
    }
  }

  public final class ContentDetailSubcomponentFactory implements ContentDetailInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((ContentDetailActivity) instance).getClass();
      return new ContentDetailSubcomponentImpl();
    }
  }

  /**
   * The same inputs as the detail screen, passed in a different constructor order: caption sync,
   * school progress, room database, content repository, content interactor.
   */
  public final class InbetweenContentSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      InbetweenContentActivity activity = (InbetweenContentActivity) instance;
      SyncCaptionsInteractor interactor = AppComponentImpl.this.syncCaptionsInteractorProvider.get();
      SchoolProgressSource schoolProgressSource = AppComponentImpl.this.getSchoolProgressSource();
      AppRoomDatabase database = AppComponentImpl.this.appRoomDatabaseProvider.get();
      ContentRepository contentRepository = AppComponentImpl.this.contentRepositoryProvider.get();
      ContentInteractor contentInteractor = AppComponentImpl.this.getContentInteractor();
      InbetweenContentPresenter presenter =
          new InbetweenContentPresenter(interactor, schoolProgressSource, database, contentRepository, contentInteractor);
      presenter.obveNiaManager = DoubleCheck.lazy(AppComponentImpl.this.obveNiaManagerProvider);
      presenter.speechPlayer = AppComponentImpl.this.speechPlayerProvider.get();
      presenter.progressManager = AppComponentImpl.this.getProgressManager();
      presenter.contentStatusRepository = AppComponentImpl.this.getContentStatusRepository();
      presenter.vocabCacheRepository = AppComponentImpl.this.vocabCacheRepositoryProvider.get();
      presenter.rxBus = AppComponentImpl.this.rxBus.get();
      presenter.daoSession = DoubleCheck.lazy(AppComponentImpl.this.appDbFactory);
      presenter.imageUrlBuilder = AppComponentImpl.this.getImageUrlBuilder();
      presenter.userStatus = AppComponentImpl.this.getUserStatus();
      presenter.lessonStore = AppComponentImpl.this.getLessonStore();
      presenter.contentRemoteSource = AppComponentImpl.this.contentRemoteSourceProvider.get();
      activity.presenter = presenter;
      activity.featureFlags = AppComponentImpl.this.getFeatureFlags();
    }
  }

  public final class InbetweenContentSubcomponentFactory implements InbetweenContentInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((InbetweenContentActivity) instance).getClass();
      return new InbetweenContentSubcomponentImpl();
    }
  }

  /**
   * The menu and drawer presenters take the same three inputs: a lazy database handle, the shared
   * rating interactor and the shared content repository.
   */
  public final class MenuSubcomponentImpl implements AndroidInjector {
    public final MainPresenterModule module;

    public MenuSubcomponentImpl(MainPresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      MenuActivity activity = (MenuActivity) instance;
      MenuPresenter presenter =
          module.provideMenuPresenter(
              DoubleCheck.lazy(AppComponentImpl.this.databaseFactory),
              AppComponentImpl.this.ratingInteractorProvider.get(),
              AppComponentImpl.this.contentRepositoryProvider.get());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
      activity.featureFlags = AppComponentImpl.this.getFeatureFlags();
    }
  }

  public final class MenuSubcomponentFactory implements MenuInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((MenuActivity) instance).getClass();
      return new MenuSubcomponentImpl(new MainPresenterModule());
    }
  }

  public final class DrawerSubcomponentImpl implements AndroidInjector {
    public final MainPresenterModule module;

    public DrawerSubcomponentImpl(MainPresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      DrawerActivity activity = (DrawerActivity) instance;
      // The drawer presenter is built from a MainPresenterModule created for this injection only.
      DrawerPresenter presenter =
          module.provideDrawerPresenter(
              DoubleCheck.lazy(AppComponentImpl.this.databaseFactory),
              AppComponentImpl.this.ratingInteractorProvider.get(),
              AppComponentImpl.this.contentRepositoryProvider.get());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
      activity.featureFlags = AppComponentImpl.this.getFeatureFlags();
    }
  }

  public final class DrawerSubcomponentFactory implements DrawerInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((DrawerActivity) instance).getClass();
      return new DrawerSubcomponentImpl(new MainPresenterModule());
    }
  }

  public final class UpdatingSubcomponentImpl implements AndroidInjector {
    public final MainPresenterModule module;

    public UpdatingSubcomponentImpl(MainPresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      UpdatingActivity activity = (UpdatingActivity) instance;
      // This presenter receives the same scoped offline store that injectAlreadyKnown gave the
      // application as userSession.
      UpdatingPresenter presenter =
          module.provideUpdatingPresenter(
              AppComponentImpl.this.offlineStoreProvider.get(),
              AppComponentImpl.this.rxBus.get(),
              AppComponentImpl.this.appContext(),
              AppComponentImpl.this.contentRepositoryProvider.get());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class UpdatingSubcomponentFactory implements UpdatingInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((UpdatingActivity) instance).getClass();
      return new UpdatingSubcomponentImpl(new MainPresenterModule());
    }
  }

  /**
   * The login presenter gets a new account service from createAccountService together with a fresh
   * settings interactor.
   */
  public final class LoginSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ((LoginActivity) instance).presenter =
          new LoginPresenter(
              AppComponentImpl.createAccountService(AppComponentImpl.this),
              AppComponentImpl.this.rxBus.get(),
              AppComponentImpl.this.getSettingsInteractor(),
              DoubleCheck.lazy(AppComponentImpl.this.databaseFactory));
    }
  }

  public final class LoginSubcomponentFactory implements LoginInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((LoginActivity) instance).getClass();
      return new LoginSubcomponentImpl();
    }
  }

  /**
   * Only the shared speech player is set, so sound settings act on the same player the learning
   * screens use.
   */
  public final class SettingsSoundSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ((SettingsSoundActivity) instance).speechPlayer = AppComponentImpl.this.speechPlayerProvider.get();
    }
  }

  public final class SettingsSoundSubcomponentFactory implements SettingsSoundInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SettingsSoundActivity) instance).getClass();
      return new SettingsSoundSubcomponentImpl();
    }
  }

  public final class SettingsNotificationsSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public SettingsNotificationsSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      SettingsNotificationsActivity activity = (SettingsNotificationsActivity) instance;
      // The alarm scheduler is the scoped one shared with the application and BootReceiver.
      NotificationSettingsPresenter presenter =
          module.provideNotificationSettingsPresenter(
              AppComponentImpl.this.dailyAlarmSchedulerProvider.get(), AppComponentImpl.this.getSettingsInteractor());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class SettingsNotificationsSubcomponentFactory implements SettingsNotificationsInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SettingsNotificationsActivity) instance).getClass();
      return new SettingsNotificationsSubcomponentImpl(new PresenterModule());
    }
  }

  public final class SettingsQuestionsTypesSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public SettingsQuestionsTypesSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      SettingsQuestionsTypesActivity activity = (SettingsQuestionsTypesActivity) instance;
      // The question types presenter is built from a new DAO session.
      QuestionTypesPresenter presenter = module.provideQuestionTypesPresenter(AppComponentImpl.this.daoSession());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class SettingsQuestionsTypesSubcomponentFactory implements SettingsQuestionsTypesInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SettingsQuestionsTypesActivity) instance).getClass();
      return new SettingsQuestionsTypesSubcomponentImpl(new PresenterModule());
    }
  }

  public final class QuestionsSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public QuestionsSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      QuestionsActivity activity = (QuestionsActivity) instance;
      // The questions presenter receives a new DAO session and a fresh analytics manager.
      QuestionsPresenter presenter =
          module.provideQuestionsPresenter(
              AppComponentImpl.this.daoSession(), AppComponentImpl.this.getAnalyticsManager());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class QuestionsSubcomponentFactory implements QuestionsInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((QuestionsActivity) instance).getClass();
      return new QuestionsSubcomponentImpl(new PresenterModule());
    }
  }

  public final class SelectDailyGoalSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public SelectDailyGoalSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      SelectDailyGoalActivity activity = (SelectDailyGoalActivity) instance;
      // The order of arguments follows the module method: settings interactor, bus, analytics.
      SelectDailyGoalPresenter presenter =
          module.provideSelectDailyGoalPresenter(
              AppComponentImpl.this.getSettingsInteractor(),
              AppComponentImpl.this.rxBus.get(),
              AppComponentImpl.this.getAnalyticsManager());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class SelectDailyGoalSubcomponentFactory implements SelectDailyGoalInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SelectDailyGoalActivity) instance).getClass();
      return new SelectDailyGoalSubcomponentImpl(new PresenterModule());
    }
  }

  public final class ChineseLanguageSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public ChineseLanguageSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      ChineseLanguageActivity activity = (ChineseLanguageActivity) instance;
      // The Chinese language presenter takes the database as a lazy, so it is opened only when the
      // presenter first uses it.
      ChineseLanguagePresenter presenter =
          module.provideChineseLanguagePresenter(
              AppComponentImpl.this.getSettingsInteractor(),
              AppComponentImpl.this.rxBus.get(),
              DoubleCheck.lazy(AppComponentImpl.this.databaseFactory));
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class ChineseLanguageSubcomponentFactory implements ChineseLanguageInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((ChineseLanguageActivity) instance).getClass();
      return new ChineseLanguageSubcomponentImpl(new PresenterModule());
    }
  }

  public final class HelpSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public HelpSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      HelpActivity activity = (HelpActivity) instance;
      // The help presenter takes no component inputs; the module builds it alone.
      HelpPresenter presenter = module.provideHelpPresenter();
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class HelpSubcomponentFactory implements HelpInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((HelpActivity) instance).getClass();
      return new HelpSubcomponentImpl(new PresenterModule());
    }
  }

  public final class SelectLevelSubcomponentImpl implements AndroidInjector {
    public final PresenterModule module;

    public SelectLevelSubcomponentImpl(PresenterModule module) {
      this.module = module;
    }

    @Override
    public final void inject(Object instance) {
      SelectLevelActivity activity = (SelectLevelActivity) instance;
      // The select level presenter takes the bus first, then the settings interactor and
      // analytics, a different order from the daily goal screen.
      SelectLevelPresenter presenter =
          module.provideSelectLevelPresenter(
              AppComponentImpl.this.rxBus.get(),
              AppComponentImpl.this.getSettingsInteractor(),
              AppComponentImpl.this.getAnalyticsManager());
      Preconditions.checkNotNullFromProvides(presenter);
      activity.presenter = presenter;
    }
  }

  public final class SelectLevelSubcomponentFactory implements SelectLevelInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SelectLevelActivity) instance).getClass();
      return new SelectLevelSubcomponentImpl(new PresenterModule());
    }
  }

  /**
   * The order differs from login: here the lazy database handle comes before the settings
   * interactor.
   */
  public final class SignPasswordSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ((SignPasswordActivity) instance).presenter =
          new SignPasswordPresenter(
              AppComponentImpl.createAccountService(AppComponentImpl.this),
              AppComponentImpl.this.rxBus.get(),
              DoubleCheck.lazy(AppComponentImpl.this.databaseFactory),
              AppComponentImpl.this.getSettingsInteractor());
    }
  }

  public final class SignPasswordSubcomponentFactory implements SignPasswordInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SignPasswordActivity) instance).getClass();
      return new SignPasswordSubcomponentImpl();
    }
  }

  public final class SignEmailSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      SignEmailActivity activity = (SignEmailActivity) instance;
      // The presenter has a no-argument constructor; its account service is set afterwards as a
      // field.
      SignEmailPresenter presenter = new SignEmailPresenter();
      presenter.accountService = AppComponentImpl.createAccountService(AppComponentImpl.this);
      activity.presenter = presenter;
    }
  }

  public final class SignEmailSubcomponentFactory implements SignEmailInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SignEmailActivity) instance).getClass();
      return new SignEmailSubcomponentImpl();
    }
  }

  /**
   * Both the database and the API client are passed as lazies, so neither is resolved until the
   * start presenter uses it.
   */
  public final class StartTabHostSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ((StartTabHostActivity) instance).presenter =
          new StartPresenter(
              DoubleCheck.lazy(AppComponentImpl.this.databaseFactory),
              DoubleCheck.lazy(AppComponentImpl.this.apiClientProvider),
              AppComponentImpl.this.appContext(),
              AppComponentImpl.this.getVisitorHashListener(),
              AppComponentImpl.createAccountService(AppComponentImpl.this));
    }
  }

  public final class StartTabHostSubcomponentFactory implements StartTabHostInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((StartTabHostActivity) instance).getClass();
      return new StartTabHostSubcomponentImpl();
    }
  }

  /**
   * The splash presenter gets an eager DAO session and, in addition, a lazy database handle.
   */
  public final class SplashSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      ((SplashActivity) instance).presenter =
          new SplashPresenter(
              AppComponentImpl.this.daoSession(),
              DoubleCheck.lazy(AppComponentImpl.this.databaseFactory),
              AppComponentImpl.this.getSettingsInteractor(),
              AppComponentImpl.this.getVisitorHashListener());
    }
  }

  public final class SplashSubcomponentFactory implements SplashInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((SplashActivity) instance).getClass();
      return new SplashSubcomponentImpl();
    }
  }

  /**
   * A new BillingHelper is created for each injection, and its context is set by field before it
   * is handed to the presenter.
   */
  public final class DealsSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      DealsActivity activity = (DealsActivity) instance;
      DealsPresenter presenter = new DealsPresenter();
      presenter.database = DoubleCheck.lazy(AppComponentImpl.this.databaseFactory);
      BillingHelper billingHelper = new BillingHelper();
      billingHelper.context = AppComponentImpl.this.appContext();
      presenter.billingHelper = billingHelper;
      presenter.settingsInteractor = AppComponentImpl.this.getSettingsInteractor();
      presenter.daoSessionProvider = AppComponentImpl.this.appDbFactory;
      activity.presenter = presenter;
    }
  }

  public final class DealsSubcomponentFactory implements DealsInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((DealsActivity) instance).getClass();
      return new DealsSubcomponentImpl();
    }
  }

  /**
   * This follows the deals wiring, with the same four presenter inputs, plus a new account
   * service.
   */
  public final class PricingSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      PricingActivity activity = (PricingActivity) instance;
      PricingPresenter presenter = new PricingPresenter();
      presenter.daoSessionProvider = AppComponentImpl.this.appDbFactory;
      BillingHelper billingHelper = new BillingHelper();
      billingHelper.context = AppComponentImpl.this.appContext();
      presenter.billingHelper = billingHelper;
      presenter.settingsInteractor = AppComponentImpl.this.getSettingsInteractor();
      presenter.database = DoubleCheck.lazy(AppComponentImpl.this.databaseFactory);
      presenter.accountService = AppComponentImpl.createAccountService(AppComponentImpl.this);
      activity.presenter = presenter;
    }
  }

  public final class PricingSubcomponentFactory implements PricingInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((PricingActivity) instance).getClass();
      return new PricingSubcomponentImpl();
    }
  }

  /**
   * The daily goal repository is fetched at once, while the DAO session and the manager stay lazy
   * until the presenter needs them.
   */
  public final class DailyGoalSubcomponentImpl implements AndroidInjector {
    @Override
    public final void inject(Object instance) {
      DailyGoalActivity activity = (DailyGoalActivity) instance;
      activity.presenter =
          new DailyGoalPresenter(
              AppComponentImpl.this.dailyGoalRepositoryProvider.get(),
              DoubleCheck.lazy(AppComponentImpl.this.appDbFactory),
              DoubleCheck.lazy(AppComponentImpl.this.obveNiaManagerProvider),
              AppComponentImpl.this.getUserStatus());
      activity.featureFlags = AppComponentImpl.this.getFeatureFlags();
    }
  }

  public final class DailyGoalSubcomponentFactory implements DailyGoalInjectorFactory {
    @Override
    public final AndroidInjector create(Object instance) {
      ((DailyGoalActivity) instance).getClass();
      return new DailyGoalSubcomponentImpl();
    }
  }

  /**
   * Collects the Application before the component is made; application() returns this so calls can
   * be chained.
   */
  public static final class Builder implements AppComponent.Factory {
    public Application application;

    /**
     * The int argument is ignored and the call delegates to the private no-argument constructor.
     */
    public Builder(int ignored) {
      this();
    }

    @Override
    public final AppComponent.Factory application(Application application) {
      // A null application throws NullPointerException here, before it is stored.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    private Builder() {}
  }
}
