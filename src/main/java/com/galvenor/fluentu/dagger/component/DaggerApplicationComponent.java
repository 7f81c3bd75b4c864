package com.galvenor.fluentu.dagger.component;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindAlreadyKnownActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCheatModeActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCheatModeDetailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindChineseLanguageActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindContentCompleteActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindContentDetailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCourseCompleteActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDailyGoalActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDailyReminderActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDealsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionMyVocabActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionRfrActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindFiltersActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindGenresActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindHelpActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenCourseActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenFlashcardActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenMyVocabActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindLoginActivityChineseLanguageActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindMenuActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindPlayerBaseActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindPopularContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindPricingActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindQuestionsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSearchActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSelectDailyGoalActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSelectLevelActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsNotificationsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsQuestionsTypesActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsQuizActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsSoundActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSignEmailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSignPasswordActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindStartEmptyActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindStartTabHostActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindUpdatingActivity;
import com.galvenor.fluentu.dagger.module.AppModule;
import com.galvenor.fluentu.dagger.module.DBModule;
import com.galvenor.fluentu.dagger.module.ObveNiaModule;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.dagger.module.NetworkModule;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.IPreloadImagesInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICoursesInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.learn_progress.ProgressParamConfig;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import com.galvenor.fluentu.utils.DatabaseInitializer;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.AudioRepository;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import com.galvenor.fluentu.utils.speech.ISpeechEngine;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSEngine;
import com.recombee.api_client.RecombeeClient;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point for the Dagger application graph. It holds no state of its own, and all bindings
 * live in ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
  /**
   * A private constructor prevents instances; the class only exposes builder().
   */
  private DaggerApplicationComponent() {}

  /**
   * This is the only way to get a component. The Builder collects the modules and the Application
   * before it builds the implementation.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This is the one implementation of ApplicationComponent. It is reachable only through
   * builder(), so each instance comes from a fully supplied set of modules.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Provider fields are not final because initialize and initialize2 assign them after the
     * constructor has set the modules. They stay null until those passes finish, so nothing may
     * read them earlier.
     */
    private Provider<Application> applicationProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<AppRoomDatabase> provideAppRoomDatabaseProvider;

    private Provider<SharedHelper> provideSharedHelperProvider;

    private Provider<RxBus> provideBusProvider;

    /**
     * Each activity has its own subcomponent factory provider. The factories form the map used for
     * per-activity injection, so an activity without an entry here cannot be injected.
     */
    private Provider<ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent.Factory>
        startActivitySubcomponentFactoryProvider;

    /**
     * Several bindings share the type Provider<String>: server URL, language, revision, host,
     * relative URL, device class, database name and locale. Only the field name tells them apart,
     * so the right field must be picked by name when wiring a new consumer.
     */
    private Provider<String> provideServerUrlProvider;

    private Provider<ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.Factory>
        questionsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory>
        dealsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.Factory>
        selectDailyGoalActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory>
        dailyGoalActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent.Factory>
        selectDailyReminderActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent.Factory>
        selectLevelActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory>
        inbetweenContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.Factory>
        inbetweenCourseActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.Factory>
        contentCompleteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory>
        contentDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.Factory>
        courseCompleteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory>
        inbetweenFlashcardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.Factory>
        pricingActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent.Factory>
        popularContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory>
        chineseLanguageActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory>
        loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent.Factory>
        signPasswordActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent.Factory>
        signEmailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent.Factory>
        startTabHostActivitySubcomponentFactoryProvider;

    /**
     * The REST client takes the HTTP client as an input, so this provider has to be set up before
     * provideNetManagerProvider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<RestClient> provideNetManagerProvider;

    private Provider<String> provideLanguageProvider;

    private Provider<ISpeechEngine> provideSpeechEngineProvider;

    private Provider<TTSEngine> provideTTSEngineProvider;

    private Provider<SpeechFacade> provideSpeechFacadeProvider;

    private Provider<IDefinitionSyncInteractor> provideDefinitionInteractorProvider;

    private Provider<ImageUrlBuilder> provideImageUrlBuilderProvider;

    private Provider<String> provideRevisionProvider;

    /**
     * audioRepositoryProvider is bound to the interface IAudioRepository, and
     * audioRepositoryProvider2 to the concrete AudioRepository. The two fields are distinct
     * bindings, and callers must use the type they ask for.
     */
    private Provider<IAudioRepository> audioRepositoryProvider;

    /**
     * Holds the concrete AudioRepository type, as distinct from the interface binding above.
     */
    private Provider<AudioRepository> audioRepositoryProvider2;

    private Provider<DatabaseInitializer> provideDatabaseInitializerProvider;

    private Provider<IAnaliticManager> provideAnalyticManagerProvider;

    private Provider<IFlashcardInteractor> provideFlashcardInteractorProvider;

    /**
     * The game plan variants are keyed by Integer, and each key holds a list of int arrays.
     * ObveNiaConfig is built from this value, so its provider has to exist first.
     */
    private Provider<Map<Integer, List<int[]>>> getGamePlanvariantsProvider;

    private Provider<ObveNiaConfig> provideObveNiaConfigProvider;

    private Provider<ObveNiaManager> provideObveNiaManagerProvider;

    private Provider<ProgressParamConfig> provideProgressParamConfigProvider;

    private Provider<ObveNiaSessionBuilder> provideObveNiaBuilderProvider;

    private Provider<FakeDefinitionBuilder> provideFakeDefinitionBuilderProvider;

    private Provider<FTSearchManager> provideFTSearchManagerProvider;

    /**
     * The character mappings are injected as a list, separate from the search manager.
     */
    private Provider<List<FCharacterMapping>> provideFCharacterMappingsProvider;

    private Provider<String> provideHostProvider;

    private Provider<String> provideRelativeUrlProvider;

    private Provider<ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory>
        searchActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.Factory>
        cheatModeActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.Factory>
        cheatModeDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory>
        menuActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent.Factory>
        updatingActivitySubcomponentFactoryProvider;

    private Provider<String> provideDeviceClassProvider;

    private Provider<ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.Factory>
        filtersActivitySubcomponentFactoryProvider;

    private Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider;

    /**
     * The current user is injected like any other dependency. Consumers get whatever the provider
     * returns at the moment they ask for it.
     */
    private Provider<FUser> provideUserProvider;

    private Provider<ICCaptionsInteractor> ccaptionsInteractorProvider;

    private Provider<EventsInteractor> provideEventsInteractorProvider;

    private Provider<SyncCaptionsInteractor> provideSyncCaptionInteractorProvider;

    private Provider<DailyGoalInteractor> provideDailyGoalInteractorProvider;

    private Provider<DailyGoalAlarmManager> provideAlarmManagerProvider;

    private Provider<BrowseAudioInteractor> provideAudioInteractorProvider;

    private Provider<BrowseVideoInteractor> provideVideoInteractorProvider;

    private Provider<BrowseAllInteractor> provideBrowseAllInteractorProvider;

    private Provider<BrowseFlashcardInteractor> provideBrowseFlashcardInteractorProvider;

    private Provider<SyncInteractor> provideSyncInteractorProvider;

    /**
     * DaoSession, DaoMaster and the raw SQLiteDatabase are separate bindings over the same local
     * store. Room is exposed through provideAppRoomDatabaseProvider alongside them.
     */
    private Provider<DaoSession> provideDaoSessionProvider;

    private Provider<ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory>
        inbetweenMyVocabActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.Factory>
        endOfSessionMyVocabActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent.Factory>
        selectGenresActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.Factory>
        endOfSessionRfrActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory>
        inbetweenRfrSetActivitySubcomponentFactoryProvider;

    private Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider;

    private Provider<TokenInteractor> provideTokenInteractorProvider;

    private Provider<IBestContentInteractor> bestContentInteractorProvider;

    private Provider<ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.Factory>
        endOfSessionActivitySubcomponentFactoryProvider;

    private Provider<VocabInteractor> vocabInteractorProvider;

    private Provider<IPreloadImagesInteractor> providePreloadImageInteractorProvider;

    private Provider<IContentDataInteractor> contentDataInteractorProvider;

    private Provider<ICoursesInteractor> provideCoursesInteractorProvider;

    private Provider<IAssignmentsInteractor> provideAssigmentsInteractorProvider;

    private Provider<SettingsInteractor> provideSettingsInteractorProvider;

    private Provider<IVocabInteractor> provideVocabInteractorProvider;

    private Provider<ContentStatusInteractor> provideContentStatusInteractorProvider;

    private Provider<IGetPricingConfugInteractor> providePricingConfigInteractorProvider;

    private Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

    private Provider<FluencyInteractor> provideFluencyInteractorProvider;

    private Provider<IAdsInfoInteractor> provideAdsInteractorProvider;

    private Provider<ProgressInteractor> provideProgressInteractorProvider;

    private Provider<ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory>
        alreadyKnownActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent.Factory>
        settingsQuizActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent.Factory>
        settingsQuestionsTypesActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.Factory>
        playerBaseActivitySubcomponentFactoryProvider;

    private Provider<IRatingInteractor> ratingInteractorProvider;

    private Provider<RatingContentInteractor> provideRatingContentInteractorProvider;

    private Provider<UserVocabRFRInteractor> provideVocabRFRInteractorProvider;

    private Provider<ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent.Factory>
        settingsNotificationsActivitySubcomponentFactoryProvider;

    private Provider<IPlaylistInteractor> playlistInteractorProvider;

    private Provider<ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Factory>
        settingsSoundActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory>
        helpActivitySubcomponentFactoryProvider;

    private Provider<IAlternativeWordInteractor> alternativeWordInteractorProvider;

    /**
     * The DaoMaster is kept apart from the DaoSession provider. Consumers that need schema-level
     * access take this one, and the rest take the session.
     */
    private Provider<DaoMaster> provideDaoMasterProvider;

    private Provider<SQLiteDatabase> provideDatabaseProvider;

    private Provider<String> provideDatabaseNameProvider;

    private Provider<IABTestInteractor> iabTestInteractorProvider;

    private Provider<ILearnProgressUtil> provideLearnProgressUtilProvider;

    private Provider<String> provideLocaleProvider;

    private Provider<RecombeeClient> provideRecombeeClientProvider;

    /**
     * Self reference for the subcomponent factories. Each activity subcomponent holds it so it can
     * reach the application-wide providers, and all of them share one set of singletons instead of
     * building their own.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * The modules below are stored next to the providers. Bindings created on request, rather than
     * cached in a provider, call their module methods directly.
     */
    private final AppModule appModule;

    private final DBModule dBModule;

    private final Application application;

    private final InteractorModule interactorModule;

    private final NetworkModule networkModule;

    private final ObveNiaModule obveNiaModule;

    /**
     * Every module and the Application must be set before this constructor runs; the Builder
     * passes them in. The parameter order differs from the field assignment order, so match
     * arguments by name, not by position.
     */
    private ApplicationComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        DBModule dBModuleParam, ObveNiaModule obveNiaModuleParam,
        InteractorModule interactorModuleParam, Application applicationParam) {
      // Modules are kept in final fields, so each is fixed once the component exists. Methods that
      // build objects on demand read them here rather than through a Provider.
      this.appModule = appModuleParam;
      this.dBModule = dBModuleParam;
      this.application = applicationParam;
      this.interactorModule = interactorModuleParam;
      this.networkModule = networkModuleParam;
      this.obveNiaModule = obveNiaModuleParam;
      // The two initialize passes run only after every module and the Application field is
      // assigned, because the provider setup reads those fields. initialize must run before
      // initialize2: the second pass wires providers that take providers built in the first pass
      // as inputs. Swapping the calls, or moving a provider's creation into the other pass, would
      // hand a null Provider to the providers that depend on it.
      initialize(appModuleParam, networkModuleParam, dBModuleParam, obveNiaModuleParam, interactorModuleParam, applicationParam);
      // Dependency setup is split over two methods, and the order of their calls is part of the
      // contract. Anything added to initialize2 may depend on providers from initialize, but not
      // the other way round.
      initialize2(appModuleParam, networkModuleParam, dBModuleParam, obveNiaModuleParam, interactorModuleParam, applicationParam);
    }

  }
}
