package com.galvenor.fluentu.dagger.component;

import android.app.Application;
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
import com.galvenor.fluentu.dagger.module.AppModule_AudioRepositoryFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideAlarmManagerFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideAppContextFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideAppRoomDatabaseFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideBusFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideDeviceClassFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideLearnProgressUtilFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvidePricingConfigInteractorFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideProgressParamConfigFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideSettingsInteractorFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideSharedHelperFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideSpeechEngineFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideSpeechFacadeFactory;
import com.galvenor.fluentu.dagger.module.AppModule_ProvideTTSEngineFactory;
import com.galvenor.fluentu.dagger.module.DBModule;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDaoMasterFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDaoSessionFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseInitializerFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseNameFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideFTSearchManagerFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_GetGamePlanvariantsFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideFCharacterMappingsFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.dagger.module.InteractorModule_AccessCheckInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_AlternativeWordInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_BestContentInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_CcaptionsInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ContentDataInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_IabTestInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_PlaylistInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideAdsInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideAssigmentsInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideAudioInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideBrowseAllInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideBrowseFlashcardInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideContentStatusInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideCoursesInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideDailyGoalInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideDefinitionInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideFlashcardInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideFluencyInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideProgressInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideRatingContentInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideSyncCaptionInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideSyncInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideTokenInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideVideoInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideVocabInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_RatingInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_SchoolProgressInteractorFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideHostFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideLanguageFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideLocaleFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideNetManagerFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideOkHttpClientFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideRecombeeClientFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideRelativeUrlFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideRevisionFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideServerUrlFactory;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor_Factory;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.utils.speech.AudioRepository;
import com.galvenor.fluentu.utils.speech.AudioRepository_Factory;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the concrete application-wide graph. Every binding here is reached through a Provider
 * field wired once in initialize, so a dependency has to be created before anything that captures
 * it is constructed.
 */
public final class DaggerApplicationComponent {

    /**
     * Implements ApplicationComponent by keeping one Provider per binding. Providers wrapped in
     * DoubleCheck hand out one memoized instance for the life of this object. Bare factories build
     * a new instance on every get().
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        private Provider<IAccessCheckInteractor> accessCheckInteractorProvider;
        private Provider<ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory> alreadyKnownActivitySubcomponentFactoryProvider;
        private Provider<IAlternativeWordInteractor> alternativeWordInteractorProvider;
        /**
         * Filled from the Application passed to initialize through InstanceFactory. Every get()
         * returns that same object, and InstanceFactory refuses a null instance.
         */
        private Provider<Application> applicationProvider;
        /**
         * Scoped binding for the IAudioRepository interface. It is separate from
         * audioRepositoryProvider2 below, so the two never share an instance.
         */
        private Provider<IAudioRepository> audioRepositoryProvider;
        /**
         * Unscoped AudioRepository built straight from its own factory. Each get() makes a fresh
         * object that is distinct from the one audioRepositoryProvider memoizes.
         */
        private Provider<AudioRepository> audioRepositoryProvider2;
        private Provider<IBestContentInteractor> bestContentInteractorProvider;
        private Provider<ICCaptionsInteractor> ccaptionsInteractorProvider;
        private Provider<ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.Factory> cheatModeActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.Factory> cheatModeDetailActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory> chineseLanguageActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.Factory> contentCompleteActivitySubcomponentFactoryProvider;
        private Provider<IContentDataInteractor> contentDataInteractorProvider;
        private Provider<ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory> contentDetailActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.Factory> courseCompleteActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory> dailyGoalActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory> dealsActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.Factory> endOfSessionActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.Factory> endOfSessionMyVocabActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.Factory> endOfSessionRfrActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;
        /**
         * Memoized in initialize, so every caller shares the same Map object. Changes made through
         * one caller are seen by all of them.
         */
        private Provider<Map<Integer, List<int[]>>> getGamePlanvariantsProvider;
        private Provider<ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;
        private Provider<IABTestInteractor> iabTestInteractorProvider;
        private Provider<ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory> inbetweenContentActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.Factory> inbetweenCourseActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory> inbetweenFlashcardActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory> inbetweenMyVocabActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory> inbetweenRfrSetActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory> menuActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.Factory> playerBaseActivitySubcomponentFactoryProvider;
        private Provider<IPlaylistInteractor> playlistInteractorProvider;
        private Provider<IAdsInfoInteractor> provideAdsInteractorProvider;

        // Wires the activity subcomponent factories and the network, database and interactor providers.
        private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
                final DBModule dBModuleParam, final ObveNiaModule obveNiaModuleParam,
                final InteractorModule interactorModuleParam, final Application applicationParam) {
            // Each activity subcomponent provider builds a new factory object on every get(). They
            // hold only a back-reference to this component, so creating many of them costs little
            // and shares no state.
            dailyGoalActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory get() {
                    // The factory reaches shared bindings through applicationComponentImpl. That
                    // field must point at the fully initialized component before any activity asks
                    // for a factory.
                    return new DailyGoalActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            pricingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.Factory get() {
                    return new PricingActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            dealsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory get() {
                    return new DealsActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            startActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent.Factory get() {
                    return new StartActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            startTabHostActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent.Factory get() {
                    return new StartTabHostActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            signEmailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent.Factory get() {
                    return new SignEmailActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            signPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent.Factory get() {
                    return new SignPasswordActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            selectGenresActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent.Factory get() {
                    return new SelectGenresActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            selectLevelActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent.Factory get() {
                    return new SelectLevelActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            helpActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory get() {
                    return new HelpActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            chineseLanguageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory get() {
                    return new ChineseLanguageActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            selectDailyGoalActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.Factory get() {
                    return new SelectDailyGoalActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            questionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.Factory get() {
                    return new QuestionsActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            settingsQuestionsTypesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent.Factory get() {
                    return new SettingsQuestionsTypesActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            settingsNotificationsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent.Factory get() {
                    return new SettingsNotificationsActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            settingsSoundActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Factory get() {
                    return new SettingsSoundActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            loginActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory get() {
                    return new LoginActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            updatingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent.Factory get() {
                    return new UpdatingActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            menuActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory get() {
                    return new MenuActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            inbetweenContentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory get() {
                    return new InbetweenContentActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            contentDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory get() {
                    return new ContentDetailActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            inbetweenRfrSetActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory get() {
                    return new InbetweenRfrSetActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            inbetweenMyVocabActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory get() {
                    return new InbetweenMyVocabActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            inbetweenFlashcardActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory get() {
                    return new InbetweenFlashcardActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            inbetweenCourseActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.Factory get() {
                    return new InbetweenCourseActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            searchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory get() {
                    return new SearchActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            filtersActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.Factory get() {
                    return new FiltersActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            endOfSessionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.Factory get() {
                    return new EndOfSessionActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            endOfSessionRfrActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.Factory get() {
                    return new EndOfSessionRfrActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            endOfSessionMyVocabActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.Factory get() {
                    return new EndOfSessionMyVocabActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            contentCompleteActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.Factory get() {
                    return new ContentCompleteActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            courseCompleteActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.Factory get() {
                    return new CourseCompleteActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            cheatModeActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.Factory get() {
                    return new CheatModeActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            cheatModeDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.Factory get() {
                    return new CheatModeDetailActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            playerBaseActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.Factory get() {
                    return new PlayerBaseActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            settingsQuizActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent.Factory get() {
                    return new SettingsQuizActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            popularContentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent.Factory get() {
                    return new PopularContentActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            selectDailyReminderActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent.Factory get() {
                    return new SelectDailyReminderActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            // This is the last subcomponent factory provider. None of these providers depend on
            // the module bindings below, so this block can be reordered freely.
            alreadyKnownActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory get() {
                    return new AlreadyKnownActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
                }
            };
            // The bus is memoized, so every consumer wired below publishes to and receives from a
            // single instance. Dropping DoubleCheck would hand each consumer its own bus.
            provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(appModuleParam));
            // The nested assignments set applicationProvider, then provideAppContextProvider,
            // before the alarm manager factory is created. Later lines read those fields, so this
            // statement must run first.
            provideAlarmManagerProvider = DoubleCheck.provider(AppModule_ProvideAlarmManagerFactory.create(appModuleParam,
                    provideAppContextProvider = AppModule_ProvideAppContextFactory.create(appModuleParam,
                    applicationProvider = InstanceFactory.create(applicationParam))));
            // The shared-helper provider is assigned inside this call and is memoized. Almost
            // every later binding takes it, so it has to be wired here, before any of them.
            NetworkModule_ProvideHostFactory hostFactory = (NetworkModule_ProvideHostFactory) (provideHostProvider = NetworkModule_ProvideHostFactory.create(networkModuleParam,
                    provideSharedHelperProvider = DoubleCheck.provider(AppModule_ProvideSharedHelperFactory.create(appModuleParam,
                    provideAppContextProvider))));
            // The OkHttp client is scoped, so the bus and host captured at this point are fixed
            // for the single client. hostFactory is the same object as provideHostProvider.
            provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam,
                    provideBusProvider, hostFactory));
            // Locale and language are unscoped. Each get() asks the module again, so a value
            // changed in the shared helper shows up in later server and relative URL lookups.
            provideLocaleProvider = NetworkModule_ProvideLocaleFactory.create(networkModuleParam,
                    provideSharedHelperProvider);
            provideLanguageProvider = NetworkModule_ProvideLanguageFactory.create(networkModuleParam,
                    provideSharedHelperProvider);
            // The revision factory is kept both in a field and in a local variable. The server URL
            // takes the local variable and the relative URL takes the field, and both are the same
            // object.
            NetworkModule_ProvideRevisionFactory revisionFactory = (NetworkModule_ProvideRevisionFactory) (provideRevisionProvider = NetworkModule_ProvideRevisionFactory.create(networkModuleParam,
                    provideSharedHelperProvider));
            // This URL is unscoped, so it is rebuilt from host, locale, language and revision on
            // every get(). All four must be assigned before this line.
            provideServerUrlProvider = NetworkModule_ProvideServerUrlFactory.create(networkModuleParam,
                    provideHostProvider, provideLocaleProvider, provideLanguageProvider, revisionFactory);
            // Relative URL inputs match the server URL inputs, minus the host.
            NetworkModule_ProvideRelativeUrlFactory relativeUrlFactory = (NetworkModule_ProvideRelativeUrlFactory) (provideRelativeUrlProvider = NetworkModule_ProvideRelativeUrlFactory.create(networkModuleParam,
                    provideLocaleProvider, provideLanguageProvider, provideRevisionProvider));
            // The net manager is memoized. It captures the client and the URL providers, not their
            // values, so the URLs are still resolved on each of its get() calls into those
            // providers.
            provideNetManagerProvider = DoubleCheck.provider(NetworkModule_ProvideNetManagerFactory.create(networkModuleParam,
                    provideOkHttpClientProvider, provideServerUrlProvider, relativeUrlFactory));
            // The database name depends on the shared helper. It is unscoped, so it is resolved
            // again whenever the initializer factory asks for it.
            DBModule_ProvideDatabaseNameFactory databaseNameFactory = (DBModule_ProvideDatabaseNameFactory) (provideDatabaseNameProvider = DBModule_ProvideDatabaseNameFactory.create(dBModuleParam,
                    provideAppContextProvider, provideSharedHelperProvider));
            // The nested assignments wire initializer, then database, then DAO master, then DAO
            // session. None of these are wrapped in DoubleCheck here, so each get() on the session
            // provider goes through the module methods again.
            provideDaoSessionProvider = DBModule_ProvideDaoSessionFactory.create(dBModuleParam,
                    provideDaoMasterProvider = DBModule_ProvideDaoMasterFactory.create(dBModuleParam,
                    provideDatabaseProvider = DBModule_ProvideDatabaseFactory.create(dBModuleParam,
                    provideDatabaseInitializerProvider = DBModule_ProvideDatabaseInitializerFactory.create(dBModuleParam,
                    provideAppContextProvider, databaseNameFactory, provideSharedHelperProvider))));
            // The token interactor is memoized and is used by most interactors below. The raw
            // local alias points at the same scoped provider as the field.
            Provider tokenInteractorProvider = provideTokenInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideTokenInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideSharedHelperProvider));
            // VocabInteractor comes from its own injectable-constructor factory rather than a
            // module method, and it is unscoped. It is fed into the sync interactor.
            vocabInteractorProvider = VocabInteractor_Factory.create(provideBusProvider, provideNetManagerProvider,
                    provideDaoSessionProvider, tokenInteractorProvider, provideSharedHelperProvider);
            // The A/B test interactor is unscoped, so the settings and sync interactors each get
            // their own instance on every get().
            iabTestInteractorProvider = InteractorModule_IabTestInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideAppContextProvider, provideSharedHelperProvider);
            // The daily goal interactor is memoized. The settings and sync interactors therefore
            // both see the same daily goal state.
            provideDailyGoalInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDailyGoalInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
                    provideBusProvider, provideSharedHelperProvider));
            // Device class is unscoped and is only captured by the ads interactor factory on the
            // next line.
            AppModule_ProvideDeviceClassFactory deviceClassFactory = (AppModule_ProvideDeviceClassFactory) (provideDeviceClassProvider = AppModule_ProvideDeviceClassFactory.create(appModuleParam,
                    provideAppContextProvider));
            // The ads interactor is unscoped. The same factory object is stored in the field and
            // passed on to the settings interactor.
            InteractorModule_ProvideAdsInteractorFactory adsInteractorFactory = (InteractorModule_ProvideAdsInteractorFactory) (provideAdsInteractorProvider = InteractorModule_ProvideAdsInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideAppContextProvider, deviceClassFactory, provideSharedHelperProvider));
            // The settings interactor is unscoped, so every get(), including the one made by sync,
            // builds a new instance over the shared scoped dependencies.
            provideSettingsInteractorProvider = AppModule_ProvideSettingsInteractorFactory.create(appModuleParam,
                    provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
                    provideTokenInteractorProvider, iabTestInteractorProvider, provideDailyGoalInteractorProvider,
                    adsInteractorFactory, provideSharedHelperProvider);
            // The fluency interactor is memoized, unlike content status on the next statement.
            provideFluencyInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideFluencyInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideNetManagerProvider, provideBusProvider,
                    provideTokenInteractorProvider, provideSharedHelperProvider));
            provideContentStatusInteractorProvider = InteractorModule_ProvideContentStatusInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideNetManagerProvider, provideTokenInteractorProvider,
                    provideBusProvider, provideSharedHelperProvider);
            // The full-text search manager is memoized, and it is shared by the flashcard, courses
            // and sync interactors through the same provider.
            Provider searchManagerProvider = provideFTSearchManagerProvider = DoubleCheck.provider(DBModule_ProvideFTSearchManagerFactory.create(dBModuleParam,
                    provideDaoSessionProvider, provideSharedHelperProvider));
            provideFlashcardInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideFlashcardInteractorFactory.create(interactorModuleParam,
                    provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
                    provideTokenInteractorProvider, searchManagerProvider, provideSharedHelperProvider));
            // Courses and flashcards both take the same search manager provider, once through the
            // local alias and once through the field.
            provideCoursesInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCoursesInteractorFactory.create(interactorModuleParam,
                    provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
                    provideTokenInteractorProvider, provideFTSearchManagerProvider, provideSharedHelperProvider));
            // The Room database is memoized, so only one instance exists. The assignments, audio
            // repositories and speech engine all share it.
            Provider roomDatabaseProvider = provideAppRoomDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppRoomDatabaseFactory.create(appModuleParam,
                    provideAppContextProvider));
            // Assignments is the only interactor in this block that takes the Room database.
            provideAssigmentsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAssigmentsInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideDaoSessionProvider, provideBusProvider,
                    provideTokenInteractorProvider, roomDatabaseProvider, provideSharedHelperProvider));
            // The progress config is unscoped and feeds the learn-progress util, which is also
            // unscoped. Each progress interactor therefore gets its own freshly built chain.
            AppModule_ProvideProgressParamConfigFactory progressParamConfigFactory = (AppModule_ProvideProgressParamConfigFactory) (provideProgressParamConfigProvider = AppModule_ProvideProgressParamConfigFactory.create(appModuleParam,
                    provideSharedHelperProvider, provideDaoSessionProvider));
            AppModule_ProvideLearnProgressUtilFactory learnProgressUtilFactory = (AppModule_ProvideLearnProgressUtilFactory) (provideLearnProgressUtilProvider = AppModule_ProvideLearnProgressUtilFactory.create(appModuleParam,
                    provideDaoSessionProvider, progressParamConfigFactory));
            // The progress interactor is unscoped and is created anew on every get().
            provideProgressInteractorProvider = InteractorModule_ProvideProgressInteractorFactory.create(interactorModuleParam,
                    provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider, learnProgressUtilFactory,
                    provideTokenInteractorProvider, provideSharedHelperProvider);
            provideRatingContentInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideRatingContentInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
                    provideBusProvider, provideSharedHelperProvider));
            // The scoped audio repository is shared by the definition, sync-caption, content-data
            // and sync bindings. It needs the Room database and the app context assigned above.
            Provider audioProvider = audioRepositoryProvider = DoubleCheck.provider(AppModule_AudioRepositoryFactory.create(appModuleParam,
                    provideAppRoomDatabaseProvider, provideAppContextProvider));
            provideDefinitionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDefinitionInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideNetManagerProvider, provideBusProvider,
                    provideTokenInteractorProvider, audioProvider, provideSharedHelperProvider));
            // The field is passed here and the local alias is passed to definition. Both refer to
            // the same scoped provider.
            provideSyncCaptionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSyncCaptionInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideBusProvider, provideNetManagerProvider,
                    provideTokenInteractorProvider, audioRepositoryProvider, provideSharedHelperProvider));
            alternativeWordInteractorProvider = InteractorModule_AlternativeWordInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
                    provideBusProvider, provideSharedHelperProvider);
            ccaptionsInteractorProvider = InteractorModule_CcaptionsInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
                    provideBusProvider, provideSharedHelperProvider);
            schoolProgressInteractorProvider = InteractorModule_SchoolProgressInteractorFactory.create(interactorModuleParam,
                    provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
                    provideTokenInteractorProvider, provideSharedHelperProvider);
            // The rating interactor needs only the shared helper. It is unscoped, so each consumer
            // that calls get() receives its own instance.
            ratingInteractorProvider = InteractorModule_RatingInteractorFactory.create(interactorModuleParam,
                    provideSharedHelperProvider);
            playlistInteractorProvider = InteractorModule_PlaylistInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
                    provideBusProvider, provideSharedHelperProvider);
            // The pricing config factory is unscoped and is kept in the field and in a local
            // variable. It goes into the sync interactor, which is the last argument below.
            AppModule_ProvidePricingConfigInteractorFactory pricingConfigFactory;
            providePricingConfigInteractorProvider = pricingConfigFactory = AppModule_ProvidePricingConfigInteractorFactory.create(appModuleParam,
                    provideSharedHelperProvider);
            // The sync interactor depends on nearly every interactor above, so it has to come
            // after all of them. It is memoized, so the unscoped arguments are resolved only when
            // its single instance is built.
            provideSyncInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSyncInteractorFactory.create(interactorModuleParam,
                    provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider, vocabInteractorProvider,
                    provideSettingsInteractorProvider, provideFluencyInteractorProvider,
                    provideContentStatusInteractorProvider, provideFlashcardInteractorProvider,
                    provideCoursesInteractorProvider, provideTokenInteractorProvider,
                    provideAssigmentsInteractorProvider, provideDailyGoalInteractorProvider,
                    provideProgressInteractorProvider, provideRatingContentInteractorProvider,
                    iabTestInteractorProvider, provideDefinitionInteractorProvider,
                    provideSyncCaptionInteractorProvider, provideFTSearchManagerProvider,
                    provideAppRoomDatabaseProvider, audioRepositoryProvider, alternativeWordInteractorProvider,
                    ccaptionsInteractorProvider, schoolProgressInteractorProvider, ratingInteractorProvider,
                    playlistInteractorProvider, provideSharedHelperProvider, pricingConfigFactory));
            // The Recombee client takes no other bindings and is memoized, so where it sits in
            // this order does not matter.
            provideRecombeeClientProvider = DoubleCheck.provider(NetworkModule_ProvideRecombeeClientFactory.create(networkModuleParam));
            // This unscoped AudioRepository goes only to the speech engine. It does not share its
            // instance with audioRepositoryProvider.
            AudioRepository_Factory audioRepositoryFactory = (AudioRepository_Factory) (audioRepositoryProvider2 = AudioRepository_Factory.create(provideAppRoomDatabaseProvider,
                    provideAppContextProvider));
            // The speech engine is memoized, so its AudioRepository is created once, when the
            // engine itself is built.
            provideSpeechEngineProvider = DoubleCheck.provider(AppModule_ProvideSpeechEngineFactory.create(appModuleParam,
                    provideNetManagerProvider, provideAppRoomDatabaseProvider, audioRepositoryFactory, provideSharedHelperProvider));
            // The TTS engine provider is assigned inside the argument list and is unscoped. The
            // memoized facade fixes one TTS engine and one speech engine when it is first built.
            provideSpeechFacadeProvider = DoubleCheck.provider(AppModule_ProvideSpeechFacadeFactory.create(appModuleParam,
                    provideTTSEngineProvider = AppModule_ProvideTTSEngineFactory.create(appModuleParam,
                    provideAppContextProvider, provideSharedHelperProvider), provideSpeechEngineProvider,
                    provideAppContextProvider, provideDaoSessionProvider, provideSharedHelperProvider));
            // This vocab interactor binding is scoped and comes from the interactor module. It is
            // separate from the unscoped vocabInteractorProvider given to sync.
            provideVocabInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideVocabInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideNetManagerProvider, provideBusProvider,
                    provideTokenInteractorProvider, provideSharedHelperProvider));
            // The access check is unscoped. The same factory object is referenced through the
            // local variable here and through the field in the audio, video and browse-all
            // bindings.
            InteractorModule_AccessCheckInteractorFactory accessCheckFactory = (InteractorModule_AccessCheckInteractorFactory) (accessCheckInteractorProvider = InteractorModule_AccessCheckInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideSharedHelperProvider));
            // Browse flashcards is memoized. Its rating and access-check dependencies are
            // unscoped, but they are resolved only once, when this binding is first built.
            provideBrowseFlashcardInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideBrowseFlashcardInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, ratingInteractorProvider, accessCheckFactory, provideSharedHelperProvider));
            bestContentInteractorProvider = DoubleCheck.provider(InteractorModule_BestContentInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideNetManagerProvider, provideTokenInteractorProvider,
                    provideBusProvider, provideSharedHelperProvider));
            // Content data is unscoped and needs the scoped audio repository. Audio gets it
            // through the local variable, and browse-all gets it through the field.
            InteractorModule_ContentDataInteractorFactory contentDataFactory = (InteractorModule_ContentDataInteractorFactory) (contentDataInteractorProvider = InteractorModule_ContentDataInteractorFactory.create(interactorModuleParam,
                    provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
                    provideBusProvider, audioRepositoryProvider, provideSharedHelperProvider));
            // The audio, video and browse-all interactors share the memoized best-content and
            // rating-content providers. All three are memoized themselves.
            provideAudioInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAudioInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideRatingContentInteractorProvider, bestContentInteractorProvider,
                    contentDataFactory, ratingInteractorProvider, accessCheckInteractorProvider, provideSharedHelperProvider));
            // Video takes the same inputs as audio, minus content data.
            provideVideoInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideVideoInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideRatingContentInteractorProvider, bestContentInteractorProvider,
                    ratingInteractorProvider, accessCheckInteractorProvider, provideSharedHelperProvider));
            provideBrowseAllInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideBrowseAllInteractorFactory.create(interactorModuleParam,
                    provideDaoSessionProvider, provideRatingContentInteractorProvider, bestContentInteractorProvider,
                    contentDataInteractorProvider, ratingInteractorProvider, accessCheckInteractorProvider,
                    provideSharedHelperProvider));
            // The character mappings binding is unscoped, so the module recomputes it on every
            // get().
            provideFCharacterMappingsProvider = ObveNiaModule_ProvideFCharacterMappingsFactory.create(obveNiaModuleParam,
                    provideDaoSessionProvider, provideSharedHelperProvider);
            // The game plan variants need only the app context. They are memoized, so the map is
            // built once, on first use.
            getGamePlanvariantsProvider = DoubleCheck.provider(ObveNiaModule_GetGamePlanvariantsFactory.create(obveNiaModuleParam,
                    provideAppContextProvider));
        }
    }
}
