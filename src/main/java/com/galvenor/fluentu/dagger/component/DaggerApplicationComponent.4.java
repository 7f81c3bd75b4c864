package com.galvenor.fluentu.dagger.component;

import android.app.Application;
import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.module.AppModule;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideAnalyticManagerFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideAppContextFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideDeviceClassFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideLearnProgressUtilFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvidePricingConfigInteractorFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideSettingsInteractorFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideTTSEngineFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideTooltipManagerFactory;
import com.galvenor.fluentu.dagger.module.DBModule;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDaoSessionFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseInitializerFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideFakeDefinitionBuilderFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideObveNiaBuilderFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideObveNiaConfigFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideObveNiaManagerFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideUserFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.dagger.module.InteractorModule_CcaptionsInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideContentStatusInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideDialogueInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideEventsInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvidePreloadImageInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideProgressInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideVocabRFRInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_RatingInteractorFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideImageUrlBuilderFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideServerUrlFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ResetImageBuilderFactory;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource_Factory;
import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.IPreloadImagesInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.AlarmBroadcastReceiver;
import com.galvenor.fluentu.utils.BootReceiver;
import com.galvenor.fluentu.utils.DatabaseInitializer;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.ISpeechEngine;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSEngine;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.recombee.api_client.RecombeeClient;
import dagger.internal.DoubleCheck;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerApplicationComponent {

    private static final class ApplicationComponentImpl implements ApplicationComponent {

        private Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

        private Provider<IBestContentInteractor> bestContentInteractorProvider;

        private Provider<ICCaptionsInteractor> ccaptionsInteractorProvider;

        private final DBModule dBModule;

        private Provider<List<FCharacterMapping>> provideFCharacterMappingsProvider;

        private Provider<DaoSession> provideDaoSessionProvider;

        private Provider<RestClient> provideNetManagerProvider;

        private Provider<ISpeechEngine> provideSpeechEngineProvider;

        private Provider<ObveNiaConfig> provideObveNiaConfigProvider;

        private Provider<String> provideServerUrlProvider;

        private Provider<ImageUrlBuilder> provideImageUrlBuilderProvider;

        private Provider<IPreloadImagesInteractor> providePreloadImageInteractorProvider;

        private Provider<SyncCaptionsInteractor> provideSyncCaptionInteractorProvider;

        private Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider;

        private Provider<ILearnProgressUtil> provideLearnProgressUtilProvider;

        private Provider<IAnaliticManager> provideAnalyticManagerProvider;

        private Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider;

        private Provider<VocabInteractor> vocabInteractorProvider;

        private Provider<IVocabInteractor> provideVocabInteractorProvider;

        private Provider<SharedHelper> provideSharedHelperProvider;

        private Provider<UserVocabRFRInteractor> provideVocabRFRInteractorProvider;

        private Provider<TokenInteractor> provideTokenInteractorProvider;

        private Provider<IFlashcardInteractor> provideFlashcardInteractorProvider;

        private Provider<FTSearchManager> provideFTSearchManagerProvider;

        private Provider<IAssignmentsInteractor> provideAssigmentsInteractorProvider;

        private Provider<IDefinitionSyncInteractor> provideDefinitionInteractorProvider;

        private Provider<FluencyInteractor> provideFluencyInteractorProvider;

        private Provider<EventsInteractor> provideEventsInteractorProvider;

        private Provider<DailyGoalInteractor> provideDailyGoalInteractorProvider;

        private Provider<FakeDefinitionBuilder> provideFakeDefinitionBuilderProvider;

        private Provider<Map<Integer, List<int[]>>> getGamePlanvariantsProvider;

        private Provider<ObveNiaSessionBuilder> provideObveNiaBuilderProvider;

        private Provider<ObveNiaManager> provideObveNiaManagerProvider;

        private final NetworkModule networkModule;

        private final InteractorModule interactorModule;

        private final Application application;

        private final ObveNiaModule obveNiaModule;

        private final AppModule appModule;

        private Provider<RecombeeClient> provideRecombeeClientProvider;

        private Provider<SpeechFacade> provideSpeechFacadeProvider;

        private Provider<RxBus> provideBusProvider;

        private Provider<RatingContentInteractor> provideRatingContentInteractorProvider;

        private Provider<BrowseFlashcardInteractor> provideBrowseFlashcardInteractorProvider;

        private Provider<BrowseVideoInteractor> provideVideoInteractorProvider;

        private Provider<BrowseAudioInteractor> provideAudioInteractorProvider;

        private Provider<BrowseAllInteractor> provideBrowseAllInteractorProvider;

        private Provider<SyncInteractor> provideSyncInteractorProvider;

        private Provider<FUser> provideUserProvider;

        private Provider<Context> provideAppContextProvider;

        private Provider<AppRoomDatabase> provideAppRoomDatabaseProvider;

        private void initialize2(final AppModule appModuleParam, final NetworkModule networkModuleParam, final DBModule dBModuleParam, final ObveNiaModule obveNiaModuleParam, final InteractorModule interactorModuleParam, final Application applicationParam) {
            // The user provider is assigned inside the argument list so that it is set before the
            // game plan config factory captures it. The providers read here must already be
            // assigned when this runs, because each factory keeps the reference it is given and a
            // null passed now stays null.
            this.provideObveNiaConfigProvider = ObveNiaModule_ProvideObveNiaConfigFactory.create(obveNiaModuleParam, this.provideUserProvider = ObveNiaModule_ProvideUserFactory.create(obveNiaModuleParam, this.provideDaoSessionProvider, this.provideSharedHelperProvider), this.provideSharedHelperProvider);
            // This is not wrapped in DoubleCheck, so every get() builds a new
            // FakeDefinitionBuilder from the current session and config.
            this.provideFakeDefinitionBuilderProvider = ObveNiaModule_ProvideFakeDefinitionBuilderFactory.create(obveNiaModuleParam, this.provideDaoSessionProvider, this.provideObveNiaConfigProvider);
            // The game plan manager is wrapped in DoubleCheck, so one instance is shared for the
            // life of this component. The session builder it receives is a plain factory, so the
            // manager can obtain fresh builders. The builder provider is assigned inline, which
            // makes it available to other fields once this line finishes.
            this.provideObveNiaManagerProvider = DoubleCheck.provider(ObveNiaModule_ProvideObveNiaManagerFactory.create(obveNiaModuleParam, this.provideObveNiaBuilderProvider = ObveNiaModule_ProvideObveNiaBuilderFactory.create(obveNiaModuleParam, this.provideDaoSessionProvider, this.provideDefinitionInteractorProvider, this.provideFCharacterMappingsProvider, this.getGamePlanvariantsProvider, this.provideFakeDefinitionBuilderProvider, this.ccaptionsInteractorProvider, this.provideSyncCaptionInteractorProvider, this.provideSharedHelperProvider), this.provideFluencyInteractorProvider, this.vocabInteractorProvider, this.provideAppContextProvider, this.provideDailyGoalInteractorProvider, this.provideDaoSessionProvider, this.provideSpeechFacadeProvider, this.schoolProgressInteractorProvider, this.provideSharedHelperProvider));
            // This is memoised by DoubleCheck, so all callers share one RFR interactor per
            // component.
            this.provideVocabRFRInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideVocabRFRInteractorFactory.create(interactorModuleParam, this.provideDaoSessionProvider, this.provideSharedHelperProvider));
            // This is a single events interactor per component. The token and bus providers must
            // be assigned before this line, because the factory keeps the references it is given.
            this.provideEventsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideEventsInteractorFactory.create(interactorModuleParam, this.provideSharedHelperProvider, this.provideNetManagerProvider, this.provideDaoSessionProvider, this.provideTokenInteractorProvider, this.provideBusProvider));
            // This is not memoised here, so each get() asks the module for an analytic manager
            // again.
            this.provideAnalyticManagerProvider = AppModule_ProvideAnalyticManagerFactory.create(appModuleParam, this.provideAppContextProvider);
            // The image URL builder is built from the context and server URL providers, which are
            // resolved on each get(). This line must therefore follow the assignment of both
            // providers.
            this.provideImageUrlBuilderProvider = NetworkModule_ProvideImageUrlBuilderFactory.create(networkModuleParam, this.provideAppContextProvider, this.provideServerUrlProvider);
            // This is a plain factory, so each injection gets its own FiltersLocalDataSource.
            this.filtersLocalDataSourceProvider = FiltersLocalDataSource_Factory.create(this.provideDaoSessionProvider, this.provideSharedHelperProvider);
            // This is memoised, so the preload interactor and the filters data source it pulls on
            // first use are fixed for this component. It depends on the image URL builder and
            // filters providers, which are assigned just above.
            this.providePreloadImageInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePreloadImageInteractorFactory.create(interactorModuleParam, this.provideDaoSessionProvider, this.provideImageUrlBuilderProvider, this.accessCheckInteractorProvider, this.provideSharedHelperProvider, this.filtersLocalDataSourceProvider));
        }

        @Override
        public RxBus getRxBus() {
            return provideBusProvider.get();
        }

        @Override
        public ILearnProgressUtil getLearnProgressUtil() {
            // This builds a new ILearnProgressUtil on every call. It does not use
            // provideLearnProgressUtilProvider.
            return AppModule_ProvideLearnProgressUtilFactory.provideLearnProgressUtil(appModule, getDaoSession(), progressParamConfig());
        }

        @Override
        public DaoSession getDaoSession() {
            // This goes to the module on every call instead of a cached provider, so each call can
            // reflect the current daoMaster().
            return DBModule_ProvideDaoSessionFactory.provideDaoSession(dBModule, daoMaster());
        }

        @Override
        public FTSearchManager getFtSearchManager() {
            return provideFTSearchManagerProvider.get();
        }

        @Override
        public RestClient restClient() {
            return provideNetManagerProvider.get();
        }

        @Override
        public RecombeeClient recombeeclient() {
            return provideRecombeeClientProvider.get();
        }

        @Override
        public Context getAppContext() {
            // The context always comes from the application that this component holds.
            return AppModule_ProvideAppContextFactory.provideAppContext(appModule, application);
        }

        @Override
        public ISpeechEngine getISpeechEngine() {
            return provideSpeechEngineProvider.get();
        }

        @Override
        public SpeechFacade getSpeechFacadel() {
            return provideSpeechFacadeProvider.get();
        }

        @Override
        public IRatingInteractor getRatingInteractor() {
            // Each call builds a new rating interactor from the current SharedHelper.
            return InteractorModule_RatingInteractorFactory.ratingInteractor(interactorModule, provideSharedHelperProvider.get());
        }

        @Override
        public ImageUrlBuilder getImageUrlBuilderContent() {
            // This builds a fresh ImageUrlBuilder on each call, using the server URL as it is
            // resolved now. It does not reuse provideImageUrlBuilderProvider.
            return NetworkModule_ProvideImageUrlBuilderFactory.provideImageUrlBuilder(networkModule, getAppContext(), getServerUrl());
        }

        @Override
        public DatabaseInitializer getDatabaseInitializer() {
            // This resolves the named string and SharedHelper at call time, so a new initializer
            // follows the current settings.
            return DBModule_ProvideDatabaseInitializerFactory.provideDatabaseInitializer(dBModule, getAppContext(), namedString(), provideSharedHelperProvider.get());
        }

        @Override
        public AppRoomDatabase getAppRoomDatabase() {
            return provideAppRoomDatabaseProvider.get();
        }

        @Override
        public boolean resetDatabaseConfig() {
            // This delegates straight to the module. The result reports what the module did and is
            // not cached here.
            return dBModule.provideRestDatabaseForPrimaryLanguage();
        }

        @Override
        public boolean resetNetConfig() {
            // This passes the current SharedHelper so that the module can rebuild its REST client
            // state. Memoised providers in this component that already hold a RestClient keep
            // their instance.
            return networkModule.resetRestClient(provideSharedHelperProvider.get());
        }

        @Override
        public boolean resetTTSEngine() {
            // This reuses the shared SpeechFacade, so the reset affects the same facade every
            // other caller holds.
            return appModule.resetTTSEngine(getAppContext(), provideSpeechFacadeProvider.get(), provideSharedHelperProvider.get());
        }

        @Override
        public Boolean resetImageLoaderConfig() {
            // This delegates to the module and returns a boxed Boolean, as the interface declares.
            return NetworkModule_ResetImageBuilderFactory.resetImageBuilder(networkModule);
        }

        @Override
        public String getServerUrl() {
            // The URL is recomputed from four named strings on every call, so it is not cached
            // here.
            return NetworkModule_ProvideServerUrlFactory.provideServerUrl(networkModule, namedString2(), namedString3(), namedString4(), namedString5());
        }

        @Override
        public String deviceClass() {
            return AppModule_ProvideDeviceClassFactory.provideDeviceClass(appModule, getAppContext());
        }

        @Override
        public void inject(FluentUApplication fluentUApplication) {
            injectFluentUApplication(fluentUApplication);
        }

        @Override
        public void inject(AlarmBroadcastReceiver receiver) {
            injectAlarmBroadcastReceiver(receiver);
        }

        @Override
        public void inject(StreakAlarmReceiver receiver) {
            injectStreakAlarmReceiver(receiver);
        }

        @Override
        public void inject(BootReceiver receiver) {
            injectBootReceiver(receiver);
        }

        @Override
        public SyncCaptionsInteractor getSyncCaptionsInteractor() {
            return provideSyncCaptionInteractorProvider.get();
        }

        @Override
        public ContentStatusInteractor getContentStatusInteractor() {
            // The session is passed as a provider and the token interactor as a Lazy, so neither
            // is resolved until the interactor uses it. A Lazy from DoubleCheck.lazy caches its
            // first result, but each call here makes a new Lazy.
            return InteractorModule_ProvideContentStatusInteractorFactory.provideContentStatusInteractor(interactorModule, provideDaoSessionProvider, provideNetManagerProvider.get(), DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), provideSharedHelperProvider.get());
        }

        @Override
        public IVocabInteractor getVocabInteractor() {
            return provideVocabInteractorProvider.get();
        }

        @Override
        public IDialogueInteractor getDialogueInteractor() {
            // This passes the provider itself, so the interactor fetches the session when it needs
            // one.
            return InteractorModule_ProvideDialogueInteractorFactory.provideDialogueInteractor(interactorModule, provideDaoSessionProvider);
        }

        @Override
        public IDefinitionSyncInteractor getDefinitionInteractor() {
            return provideDefinitionInteractorProvider.get();
        }

        @Override
        public ICCaptionsInteractor getCCaptionInteractor() {
            // This creates a new captions interactor on each call. The token interactor is
            // deferred behind a Lazy.
            return InteractorModule_CcaptionsInteractorFactory.ccaptionsInteractor(interactorModule, provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), provideSharedHelperProvider.get());
        }

        @Override
        public ProgressInteractor getProgressInteractor() {
            // The learn-progress util and token interactor are both deferred, so creating this
            // interactor does not build them.
            return InteractorModule_ProvideProgressInteractorFactory.provideProgressInteractor(interactorModule, provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideLearnProgressUtilProvider), DoubleCheck.lazy(provideTokenInteractorProvider), provideSharedHelperProvider.get());
        }

        @Override
        public BrowseFlashcardInteractor getFlashcardInteractor() {
            return provideBrowseFlashcardInteractorProvider.get();
        }

        @Override
        public BrowseAudioInteractor getAudioInteractor() {
            return provideAudioInteractorProvider.get();
        }

        @Override
        public BrowseVideoInteractor getVideoInteractor() {
            return provideVideoInteractorProvider.get();
        }

        @Override
        public BrowseAllInteractor getBrowseAllInteractor() {
            return provideBrowseAllInteractorProvider.get();
        }

        @Override
        public IFlashcardInteractor getFlashCardInteractor() {
            return provideFlashcardInteractorProvider.get();
        }

        @Override
        public IBestContentInteractor getBestContentInteractor() {
            return bestContentInteractorProvider.get();
        }

        @Override
        public SyncInteractor syncInteractor() {
            return provideSyncInteractorProvider.get();
        }

        @Override
        public SettingsInteractor settingsInteractor() {
            // Each call builds a new settings interactor. The token interactor is deferred, while
            // the A/B test and ads interactors are resolved immediately.
            return AppModule_ProvideSettingsInteractorFactory.provideSettingsInteractor(appModule, provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), iABTestInteractor(), provideDailyGoalInteractorProvider.get(), adsInteractor(), provideSharedHelperProvider.get());
        }

        @Override
        public IGetPricingConfugInteractor pricingConfigIntercator() {
            // This creates a new pricing config interactor per call from the current SharedHelper.
            return AppModule_ProvidePricingConfigInteractorFactory.providePricingConfigInteractor(appModule, provideSharedHelperProvider.get());
        }

        @Override
        public IAssignmentsInteractor assignmentsInteractor() {
            return provideAssigmentsInteractorProvider.get();
        }

        @Override
        public RatingContentInteractor ratingContentInteractor() {
            return provideRatingContentInteractorProvider.get();
        }

        @Override
        public TTSEngine getTextTTSEngine() {
            // This creates a new TTSEngine per call. It is separate from the engine that
            // provideSpeechEngineProvider returns.
            return AppModule_ProvideTTSEngineFactory.provideTTSEngine(appModule, getAppContext(), provideSharedHelperProvider.get());
        }

        @Override
        public ObveNiaManager obveNiaManager() {
            return provideObveNiaManagerProvider.get();
        }

        @Override
        public ObveNiaConfig getObveNiaConfig() {
            // This builds a fresh config from fUser() on each call. It does not use
            // provideObveNiaConfigProvider, so it can differ from the config the game plan
            // manager received.
            return ObveNiaModule_ProvideObveNiaConfigFactory.provideObveNiaConfig(obveNiaModule, fUser(), provideSharedHelperProvider.get());
        }

        @Override
        public IAnaliticManager getAnaliticManager() {
            // Each call asks the module for an analytic manager again.
            return AppModule_ProvideAnalyticManagerFactory.provideAnalyticManager(appModule, getAppContext());
        }

        @Override
        public ITooltipManager tooltipManager() {
            // This calls settingsInteractor(), so each tooltip manager gets its own newly built
            // settings interactor.
            return AppModule_ProvideTooltipManagerFactory.provideTooltipManager(appModule, getAppContext(), settingsInteractor(), provideSharedHelperProvider.get());
        }
    }
}
