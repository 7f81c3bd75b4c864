/*
 * Builds the app's dependency graph. A Builder takes the Application, creates five modules and
 * constructs ApplicationComponentImpl. That constructor fills one Provider field per binding in
 * two passes, initialize then initialize2. Providers wrapped in DoubleCheck keep one instance for
 * the life of the component; the others run their module method on every get(). The application
 * receives a dispatching injector keyed by activity class, which creates a small per-activity
 * subcomponent that builds that screen's presenter and helpers from the shared providers. The same
 * object also implements app.di.AppComponent, which supplies a second set of repositories and
 * helpers, several of them built fresh on each call. Lambda and factory providers read other
 * provider fields only when get() runs, so nothing may ask for a value before both passes have
 * finished.
 */
package com.galvenor.fluentu.dagger.component;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.FluentUApplication_MembersInjector;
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
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindFreeTrialSplashActivity;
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
import com.galvenor.fluentu.dagger.module.AppModule_ProvideAnalyticManagerFactory;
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
import com.galvenor.fluentu.dagger.module.AppModule_ProvideTooltipManagerFactory;
import com.galvenor.fluentu.dagger.module.BrowseModule;
import com.galvenor.fluentu.dagger.module.BrowseModule_ProvideSelectGenresPresenterFactory;
import com.galvenor.fluentu.dagger.module.DBModule;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDaoMasterFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDaoSessionFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseInitializerFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseNameFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideFTSearchManagerFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.dagger.module.InteractorModule_AccessCheckInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_AlternativeWordInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_AuthInteractorFactory;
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
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideDialogueInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideEventsInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideFlashcardInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideFluencyInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideNextContentRepositoryFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvidePreloadImageInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideProgressInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideRatingContentInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideSyncCaptionInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideSyncInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideTokenInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideVideoInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideVocabInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideVocabRFRInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_RatingInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_SchoolProgressInteractorFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideEndOfSessionPresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideEndOfSessionRfrPresenterFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideHostFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideImageUrlBuilderFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideLanguageFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideLocaleFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideNetManagerFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideOkHttpClientFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideRecombeeClientFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideRelativeUrlFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideRevisionFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideServerUrlFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ResetImageBuilderFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_GetGamePlanvariantsFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideFCharacterMappingsFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideFakeDefinitionBuilderFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideObveNiaBuilderFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideObveNiaConfigFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideObveNiaManagerFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideUserFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideDailyReminderPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideHelpPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideObreFenPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideQuestionPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSelectDailyGoalPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSelectLevelPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSettingsNotificationsPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSettingsQuizPresenterFactory;
import com.galvenor.fluentu.dagger.module.SyncModule;
import com.galvenor.fluentu.dagger.module.SyncModule_ProvideFiltersPresenterFactory;
import com.galvenor.fluentu.dagger.module.SyncModule_ProvideMenuPresenterFactory;
import com.galvenor.fluentu.dagger.module.SyncModule_ProvideSyncPresenterFactory;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.datasource.FiltersLocalDataSource_Factory;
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
import com.galvenor.fluentu.interactors.VocabInteractor_Factory;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICoursesInteractor;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.repository.INextContentRepository;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity_MembersInjector;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter_Factory;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter_MembersInjector;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity_MembersInjector;
import com.galvenor.fluentu.ui.content_complete.ContentCompletePresenterImpl;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity_MembersInjector;
import com.galvenor.fluentu.ui.content_complete.CourseCompletePresenterImpl;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity_MembersInjector;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalPresenterImpl;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalPresenterImpl_Factory;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.ui.deals.DealsActivity_MembersInjector;
import com.galvenor.fluentu.ui.deals.DealsPresenter;
import com.galvenor.fluentu.ui.deals.DealsPresenter_Factory;
import com.galvenor.fluentu.ui.deals.DealsPresenter_MembersInjector;
import com.galvenor.fluentu.ui.free_trial.FreeTrialSplashActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeDetailActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeDetailActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenter;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.ui.learn_progress.ProgressParamConfig;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity_MembersInjector;
import com.galvenor.fluentu.ui.login_flow.LoginPresenterImpl;
import com.galvenor.fluentu.ui.login_flow.SyncPresenter;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.IBottomMenuPresenter;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.filters.IFiltersPresenter;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver;
import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver_MembersInjector;
import com.galvenor.fluentu.ui.pricing.BillingManager;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity_MembersInjector;
import com.galvenor.fluentu.ui.pricing.PricingPresenterImpl;
import com.galvenor.fluentu.ui.pricing.PricingPresenterImpl_Factory;
import com.galvenor.fluentu.ui.pricing.PricingPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity_MembersInjector;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity_MembersInjector;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity_MembersInjector;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsPresenter;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity_MembersInjector;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesPresenter;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity_MembersInjector;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenter;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenter;
import com.galvenor.fluentu.ui.signup_flow.genres.ISelectGenresPresenter;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.questions.IQuestionPresenter;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentPresenter;
import com.galvenor.fluentu.ui.signup_flow.reminder.IDailyReminderPresenter;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenter;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailPresenter;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailPresenter_Factory;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailPresenter_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPassPresenter;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity_MembersInjector;
import com.galvenor.fluentu.ui.start.SplashPresenterImpl;
import com.galvenor.fluentu.ui.start.SplashPresenterImpl_Factory;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartActivity_MembersInjector;
import com.galvenor.fluentu.ui.start.StartPresenterImpl;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity_MembersInjector;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity_MembersInjector;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl_Factory;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl_MembersInjector;
import com.galvenor.fluentu.utils.AlarmBroadcastReceiver;
import com.galvenor.fluentu.utils.AlarmBroadcastReceiver_MembersInjector;
import com.galvenor.fluentu.utils.BootReceiver;
import com.galvenor.fluentu.utils.BootReceiver_MembersInjector;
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

import app.api.ApiClient;
import app.sync.AccessTokenLoader;

import audio.AudioPlayer;
import audio.AudioStorage;
import com.galvenor.fluentu.utils.speech.AudioRepository;
import com.galvenor.fluentu.utils.speech.AudioRepository_Factory;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import com.galvenor.fluentu.utils.speech.ISpeechEngine;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSEngine;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_Factory;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.recombee.api_client.RecombeeClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.Map;
import javax.inject.Provider;

/*
 * Factory classes that create each activity subcomponent, plus the builder that assembles
 * the application component.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {
  /**
   * The constructor is private and unused here, so the class is never instantiated; it only holds
   * builder() and the nested component, subcomponent and factory types.
   */
  private DaggerApplicationComponent() {}

  /**
   * Entry point for creating the graph. The returned Builder needs an Application before build(),
   * otherwise build() throws IllegalStateException. Every call yields an independent Builder, and
   * so an independent set of cached singletons.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The root component. It holds one Provider field per binding plus the five modules it was built
   * with. Bindings wrapped in DoubleCheck (bus, shared helper, room database, rest client, most
   * interactors) are created once per instance of this class. Unscoped bindings such as the
   * DaoSession chain, settings and progress interactors run their module code again on every
   * request. It implements both ApplicationComponent and app.di.AppComponent, so callers of either
   * interface share the same cached objects.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent, app.di.AppComponent {
    /**
     * Wraps the builder's Application in an InstanceFactory. It is assigned inside the
     * alarm-manager expression in initialize, and the app-context provider is its only consumer.
     */
    private Provider<Application> applicationProvider;

    /**
     * Unscoped: each get() calls AppModule's provideAppContext with the stored application. It is
     * assigned in the first module expression of initialize because the shared helper, database
     * name, device class and many later factories capture this field as they are created.
     */
    private Provider<Context> provideAppContextProvider;

    /**
     * Scoped, so one AppRoomDatabase serves the whole component. Assignment and speech factories
     * use it, as do the audio lambdas at the top of initialize and both getAppRoomDatabase() and
     * getProvideRoomDatabase(), which therefore return the same object.
     */
    private Provider<AppRoomDatabase> provideAppRoomDatabaseProvider;

    /**
     * Scoped SharedHelper created from the app context the first time it is requested. Nearly
     * every factory and accessor takes it, so it is assigned early, nested inside the
     * host-provider expression, before any factory that captures it.
     */
    private Provider<SharedHelper> provideSharedHelperProvider;

    /**
     * Scoped bus; getRxBus() and eventBus() both return this single instance. It is the first
     * module provider assigned in initialize because most later factories capture it.
     */
    private Provider<RxBus> provideBusProvider;

    /**
     * Each get() of the anonymous provider set in initialize returns a new
     * StartActivitySubcomponentFactory holding this component. The factories are stateless apart
     * from that reference, so a fresh object per lookup behaves the same as a shared one.
     */
    private Provider<ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent.Factory>
        startActivitySubcomponentFactoryProvider;

    /**
     * Unscoped: each get() combines the host, locale, language and revision providers, so the
     * string is rebuilt from SharedHelper on every request. The scoped rest client, the image URL
     * builder provider and the ApiClient lambda read it.
     */
    private Provider<String> provideServerUrlProvider;

    /**
     * Provider of factories for the questions screen; its subcomponent gets a new SettingsModule
     * on each create().
     */
    private Provider<ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.Factory>
        questionsActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for the deals screen, whose subcomponent builds a BillingManager per
     * injection.
     */
    private Provider<ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory>
        dealsActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for the select-daily-goal screen; each create() passes a new
     * SettingsModule.
     */
    private Provider<ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.Factory>
        selectDailyGoalActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for the daily goal screen, registered under DailyGoalActivity in the
     * injector map.
     */
    private Provider<ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory>
        dailyGoalActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for SelectDailyReminderActivity; the binding interface is
     * ActivityBuilder_BindDailyReminderActivity even though the activity class name differs.
     */
    private Provider<ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent.Factory>
        selectDailyReminderActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for the level-selection screen, which uses a per-create
     * SettingsModule.
     */
    private Provider<ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent.Factory>
        selectLevelActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for InbetweenContentActivity, whose presenter is an
     * app.content.ContentPresenter.
     */
    private Provider<ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory>
        inbetweenContentActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for InbetweenCourseActivity.
     */
    private Provider<ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.Factory>
        inbetweenCourseActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for ContentCompleteActivity.
     */
    private Provider<ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.Factory>
        contentCompleteActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for ContentDetailActivity.
     */
    private Provider<ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory>
        contentDetailActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for CourseCompleteActivity.
     */
    private Provider<ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.Factory>
        courseCompleteActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for InbetweenFlashcardActivity.
     */
    private Provider<ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory>
        inbetweenFlashcardActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for PricingActivity.
     */
    private Provider<ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.Factory>
        pricingActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for PopularContentActivity.
     */
    private Provider<ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent.Factory>
        popularContentActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for ChineseLanguageActivity, which receives an ObreFenPresenter from
     * SettingsModule.
     */
    private Provider<ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory>
        chineseLanguageActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for LoginActivity. The binding interface is
     * ActivityBuilder_BindLoginActivityChineseLanguageActivity; the map registers it under
     * LoginActivity.class.
     */
    private Provider<ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory>
        loginActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for SignPasswordActivity.
     */
    private Provider<ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent.Factory>
        signPasswordActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for SignEmailActivity.
     */
    private Provider<ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent.Factory>
        signEmailActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for StartTabHostActivity.
     */
    private Provider<ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent.Factory>
        startTabHostActivitySubcomponentFactoryProvider;

    /**
     * Scoped: the OkHttpClient is built once from the bus and the host factory, so the host is
     * read only when the client is first requested.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Scoped RestClient built on first get() from the OkHttp client, the server URL and the
     * relative URL read at that moment. restClient() and every interactor factory share this one
     * object.
     */
    private Provider<RestClient> provideNetManagerProvider;

    /**
     * Unscoped language string read through NetworkModule from SharedHelper on each get().
     */
    private Provider<String> provideLanguageProvider;

    /**
     * Scoped speech engine, created from the rest client, room database, the unscoped
     * AudioRepository factory and the shared helper.
     */
    private Provider<ISpeechEngine> provideSpeechEngineProvider;

    /**
     * Unscoped TTSEngine provider, assigned inline as an argument of the speech-facade factory.
     * The facade is scoped, so it keeps the engine it received first.
     */
    private Provider<TTSEngine> provideTTSEngineProvider;

    /**
     * Scoped SpeechFacade shared by the settings-sound screen, several in-between presenters and
     * the game-plan manager factory.
     */
    private Provider<SpeechFacade> provideSpeechFacadeProvider;

    /**
     * Scoped definition interactor. It is assigned in initialize because initialize2 passes it
     * into the game-plan session builder factory.
     */
    private Provider<IDefinitionSyncInteractor> provideDefinitionInteractorProvider;

    /**
     * Unscoped: each get() builds an ImageUrlBuilder from the context and the current server URL.
     * It is assigned in initialize2 just before the preload-images factory that captures it.
     */
    private Provider<ImageUrlBuilder> provideImageUrlBuilderProvider;

    /**
     * Unscoped revision string read from SharedHelper on each get().
     */
    private Provider<String> provideRevisionProvider;

    /**
     * Scoped IAudioRepository from AppModule. The definition, sync, content-data and
     * ContentDataInteractor paths share this instance.
     */
    private Provider<IAudioRepository> audioRepositoryProvider;

    /**
     * A second audio repository binding, unscoped and built through AudioRepository_Factory's
     * constructor call. Only the speech engine factory receives it, so the engine's repository is
     * not the object held by audioRepositoryProvider.
     */
    private Provider<AudioRepository> audioRepositoryProvider2;

    /**
     * Unscoped: each get() makes a DatabaseInitializer from the context, the database name and
     * SharedHelper. It is the first link of the DaoSession chain.
     */
    private Provider<DatabaseInitializer> provideDatabaseInitializerProvider;

    /**
     * Unscoped analytic manager. Presenters usually receive it wrapped in DoubleCheck.lazy, which
     * defers creation until first use and then keeps that instance for that presenter.
     */
    private Provider<IAnaliticManager> provideAnalyticManagerProvider;

    /**
     * Scoped flashcard interactor; its factory also takes the scoped full-text search manager.
     */
    private Provider<IFlashcardInteractor> provideFlashcardInteractorProvider;

    /**
     * The game plan variants are keyed by Integer, and each key holds a list of int arrays.
     * ObveNiaConfig is built from this value, so its provider has to exist first.
     */
    private Provider<Map<Integer, List<int[]>>> getGamePlanvariantsProvider;

    /**
     * Unscoped: each get() builds an ObveNiaConfig from a freshly read FUser and SharedHelper. The
     * fake-definition builder factory captures it, so it is assigned on the line before.
     */
    private Provider<ObveNiaConfig> provideObveNiaConfigProvider;

    /**
     * Scoped game-plan manager. Its first get() resolves the session builder and about a dozen
     * other providers, then the instance is reused by every presenter and end-of-session screen.
     */
    private Provider<ObveNiaManager> provideObveNiaManagerProvider;

    /**
     * Unscoped progress-parameter config built from SharedHelper and a DaoSession; the
     * learn-progress util factory captures it.
     */
    private Provider<ProgressParamConfig> provideProgressParamConfigProvider;

    /**
     * Unscoped ObveNiaSessionBuilder, assigned inline inside the manager expression in
     * initialize2. The scoped manager receives one instance from it on its first creation.
     */
    private Provider<ObveNiaSessionBuilder> provideObveNiaBuilderProvider;

    /**
     * Unscoped FakeDefinitionBuilder built from a DaoSession and a fresh ObveNiaConfig on each
     * get().
     */
    private Provider<FakeDefinitionBuilder> provideFakeDefinitionBuilderProvider;

    /**
     * Scoped full-text search manager. The flashcard interactor, the courses interactor, the sync
     * interactor and getFtSearchManager() all share it.
     */
    private Provider<FTSearchManager> provideFTSearchManagerProvider;

    /**
     * Unscoped: each get() reads the character-mapping list again through ObveNiaModule with a
     * DaoSession and SharedHelper.
     */
    private Provider<List<FCharacterMapping>> provideFCharacterMappingsProvider;

    /**
     * Unscoped host string. The same factory object is passed to the OkHttp client factory under
     * the local name hostFactory.
     */
    private Provider<String> provideHostProvider;

    /**
     * Unscoped relative URL built from locale, language and revision; only the rest client factory
     * consumes it.
     */
    private Provider<String> provideRelativeUrlProvider;

    /**
     * Provider of factories for SearchActivity.
     */
    private Provider<ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory>
        searchActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for CheatModeActivity.
     */
    private Provider<ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.Factory>
        cheatModeActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for CheatModeDetailActivity.
     */
    private Provider<ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.Factory>
        cheatModeDetailActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for MenuActivity; each create() passes a new SyncModule.
     */
    private Provider<ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory>
        menuActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for UpdatingActivity; each create() passes a new SyncModule.
     */
    private Provider<ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent.Factory>
        updatingActivitySubcomponentFactoryProvider;

    /**
     * Unscoped device class derived from the app context. The ads-interactor factory captures this
     * provider.
     */
    private Provider<String> provideDeviceClassProvider;

    /**
     * Provider of factories for FiltersActivity.
     */
    private Provider<ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.Factory>
        filtersActivitySubcomponentFactoryProvider;

    /**
     * Unscoped filters data source, assigned in initialize2 and consumed only by the
     * preload-images interactor factory.
     */
    private Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider;

    /**
     * Unscoped: each get() reads the user through ObveNiaModule with a DaoSession from the
     * unscoped chain, so every config build sees the stored user as of that moment.
     */
    private Provider<FUser> provideUserProvider;

    /**
     * Unscoped closed-captions interactor provider. The sync interactor and game-plan builder
     * factories capture this provider.
     */
    private Provider<ICCaptionsInteractor> ccaptionsInteractorProvider;

    /**
     * Scoped events interactor, shared by the menu, player and in-between presenters.
     */
    private Provider<EventsInteractor> provideEventsInteractorProvider;

    /**
     * Scoped SyncCaptionsInteractor. It is built from the app.sync ApiClient and AccessTokenLoader
     * lambdas rather than from the RestClient and token interactor.
     */
    private Provider<SyncCaptionsInteractor> provideSyncCaptionInteractorProvider;

    /**
     * Scoped daily goal interactor. The app injects it into the streak receiver eagerly and into
     * the alarm receiver lazily.
     */
    private Provider<DailyGoalInteractor> provideDailyGoalInteractorProvider;

    /**
     * Scoped DailyGoalAlarmManager, used by the application, boot receiver and notification
     * settings presenter.
     */
    private Provider<DailyGoalAlarmManager> provideAlarmManagerProvider;

    /**
     * Scoped audio browse interactor; BrowseAudioInteractor is the type getAudioInteractor()
     * returns.
     */
    private Provider<BrowseAudioInteractor> provideAudioInteractorProvider;

    /**
     * Scoped video browse interactor, returned by getVideoInteractor().
     */
    private Provider<BrowseVideoInteractor> provideVideoInteractorProvider;

    /**
     * Scoped combined browse interactor, returned by getBrowseAllInteractor().
     */
    private Provider<BrowseAllInteractor> provideBrowseAllInteractorProvider;

    /**
     * Scoped flashcard browse interactor. getFlashcardInteractor() returns it; this is not the
     * IFlashcardInteractor behind getFlashCardInteractor().
     */
    private Provider<BrowseFlashcardInteractor> provideBrowseFlashcardInteractorProvider;

    /**
     * Scoped sync interactor whose factory receives 27 providers. Its first get(), triggered by
     * injecting the application, pulls in most of the interactor graph.
     */
    private Provider<SyncInteractor> provideSyncInteractorProvider;

    /**
     * Unscoped DaoSession at the end of the chain DatabaseInitializer, SQLiteDatabase, DaoMaster,
     * DaoSession. None of those links is DoubleCheck-wrapped, so each get() runs all four module
     * methods.
     */
    private Provider<DaoSession> provideDaoSessionProvider;

    /**
     * SyncCaptionsInteractor (an app.sync sync class) takes these; each is built from the
     * bindings above, read when get() runs.
     */
    private Provider<ApiClient> apiClientProvider;

    /**
     * Scoped token loader for the app.sync classes, built from the ApiClient and the bus.
     */
    private Provider<AccessTokenLoader> accessTokenLoaderProvider;

    /**
     * Scoped audio storage over the room database and context. The sync-captions factory,
     * definition repository, audio player and flashcard downloader all use it.
     */
    private Provider<AudioStorage> audioStoreProvider;

    /**
     * Scoped audio player from appModule2.provideTranscriptStore; getAudioPlayer() and the speech
     * player lambda share it.
     */
    private Provider<AudioPlayer> audioPlayerProvider;

    /**
     * Provider of factories for InbetweenMyVocabActivity.
     */
    private Provider<ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory>
        inbetweenMyVocabActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for EndOfSessionMyVocabActivity; each create() passes a new
     * LearnModeModule.
     */
    private Provider<ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.Factory>
        endOfSessionMyVocabActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for SelectGenresActivity; each create() passes a new BrowseModule.
     */
    private Provider<ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent.Factory>
        selectGenresActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for EndOfSessionRfrActivity; each create() passes a new
     * LearnModeModule.
     */
    private Provider<ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.Factory>
        endOfSessionRfrActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for InbetweenRfrSetActivity, registered under that class in the
     * injector map.
     */
    private Provider<ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory>
        inbetweenRfrSetActivitySubcomponentFactoryProvider;

    /**
     * Unscoped school progress interactor; the sync and game-plan factories capture it.
     */
    private Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider;

    /**
     * Scoped token interactor. Many consumers receive it through DoubleCheck.lazy, which returns
     * the same underlying instance once it exists.
     */
    private Provider<TokenInteractor> provideTokenInteractorProvider;

    /**
     * Scoped best-content interactor, used by browse interactors, the menu, sync and many
     * presenters.
     */
    private Provider<IBestContentInteractor> bestContentInteractorProvider;

    /**
     * Provider of factories for EndOfSessionActivity; each create() passes a new LearnModeModule.
     */
    private Provider<ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.Factory>
        endOfSessionActivitySubcomponentFactoryProvider;

    /**
     * Unscoped VocabInteractor built by VocabInteractor_Factory. This is the binding captured by
     * the sync and game-plan factories; provideVocabInteractorProvider is a separate, scoped
     * IVocabInteractor.
     */
    private Provider<VocabInteractor> vocabInteractorProvider;

    /**
     * Scoped preload-images interactor; the login presenter receives it.
     */
    private Provider<IPreloadImagesInteractor> providePreloadImageInteractorProvider;

    /**
     * Unscoped content data interactor provider. The audio and combined browse factories capture
     * it as a provider.
     */
    private Provider<IContentDataInteractor> contentDataInteractorProvider;

    /**
     * Scoped courses interactor.
     */
    private Provider<ICoursesInteractor> provideCoursesInteractorProvider;

    /**
     * Scoped assignments interactor, also backed by the room database.
     */
    private Provider<IAssignmentsInteractor> provideAssigmentsInteractorProvider;

    /**
     * Unscoped SettingsInteractor provider. Each get() creates a new interactor along with new
     * A/B-test and ads interactors.
     */
    private Provider<SettingsInteractor> provideSettingsInteractorProvider;

    /**
     * Scoped IVocabInteractor returned by getVocabInteractor() and injected into content and vocab
     * presenters.
     */
    private Provider<IVocabInteractor> provideVocabInteractorProvider;

    /**
     * Unscoped content status interactor provider captured by the sync factory.
     */
    private Provider<ContentStatusInteractor> provideContentStatusInteractorProvider;

    /**
     * Unscoped pricing config interactor provider; the sync factory receives it under the local
     * name pricingConfigFactory.
     */
    private Provider<IGetPricingConfugInteractor> providePricingConfigInteractorProvider;

    /**
     * Unscoped access check interactor provider captured by the browse and preload factories.
     */
    private Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

    /**
     * Scoped fluency interactor.
     */
    private Provider<FluencyInteractor> provideFluencyInteractorProvider;

    /**
     * Unscoped ads interactor provider, captured by the settings interactor factory.
     */
    private Provider<IAdsInfoInteractor> provideAdsInteractorProvider;

    /**
     * Unscoped progress interactor provider captured by the sync factory.
     */
    private Provider<ProgressInteractor> provideProgressInteractorProvider;

    /**
     * Provider of factories for AlreadyKnownActivity.
     */
    private Provider<ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory>
        alreadyKnownActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for SettingsQuizActivity.
     */
    private Provider<ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent.Factory>
        settingsQuizActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for SettingsQuestionsTypesActivity.
     */
    private Provider<ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent.Factory>
        settingsQuestionsTypesActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for PlayerBaseActivity.
     */
    private Provider<ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.Factory>
        playerBaseActivitySubcomponentFactoryProvider;

    /**
     * Unscoped rating interactor built from SharedHelper alone.
     */
    private Provider<IRatingInteractor> ratingInteractorProvider;

    /**
     * Scoped rating content interactor. ratingContentInteractor() and ratingInteractor() both
     * return it.
     */
    private Provider<RatingContentInteractor> provideRatingContentInteractorProvider;

    /**
     * Scoped vocab RFR interactor.
     */
    private Provider<UserVocabRFRInteractor> provideVocabRFRInteractorProvider;

    /**
     * Provider of factories for SettingsNotificationsActivity.
     */
    private Provider<ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent.Factory>
        settingsNotificationsActivitySubcomponentFactoryProvider;

    /**
     * Unscoped playlist interactor provider captured by the sync factory.
     */
    private Provider<IPlaylistInteractor> playlistInteractorProvider;

    /**
     * Provider of factories for SettingsSoundActivity.
     */
    private Provider<ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Factory>
        settingsSoundActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for HelpActivity.
     */
    private Provider<ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory>
        helpActivitySubcomponentFactoryProvider;

    /**
     * Provider of factories for FreeTrialSplashActivity.
     */
    private Provider<ActivityBuilder_BindFreeTrialSplashActivity.FreeTrialSplashActivitySubcomponent.Factory>
        freeTrialSplashActivitySubcomponentFactoryProvider;

    /**
     * Unscoped alternative-word interactor provider captured by the sync factory.
     */
    private Provider<IAlternativeWordInteractor> alternativeWordInteractorProvider;

    /**
     * Unscoped DaoMaster link of the session chain.
     */
    private Provider<DaoMaster> provideDaoMasterProvider;

    /**
     * Unscoped SQLiteDatabase link of the session chain.
     */
    private Provider<SQLiteDatabase> provideDatabaseProvider;

    /**
     * Unscoped database name, computed from the context and SharedHelper on each get().
     */
    private Provider<String> provideDatabaseNameProvider;

    /**
     * Unscoped A/B-test interactor provider. Settings and sync capture it, while direct callers
     * use iABTestInteractor().
     */
    private Provider<IABTestInteractor> iabTestInteractorProvider;

    /**
     * Unscoped learn-progress util provider. The progress interactor factories and the
     * content-complete presenter receive it, the latter lazily.
     */
    private Provider<ILearnProgressUtil> provideLearnProgressUtilProvider;

    /**
     * Unscoped locale string read from SharedHelper on each get().
     */
    private Provider<String> provideLocaleProvider;

    /**
     * Scoped RecombeeClient built from NetworkModule alone.
     */
    private Provider<RecombeeClient> provideRecombeeClientProvider;

    /**
     * Self reference passed to every subcomponent factory. In the anonymous providers,
     * ApplicationComponentImpl.this.applicationComponentImpl is this same object.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Kept so unscoped accessors such as getAppContext(), deviceClass() and settingsInteractor()
     * can call module methods directly instead of going through a provider.
     */
    private final AppModule appModule;

    /**
     * Used directly by getDaoSession(), sQLiteDatabase(), daoMaster(), namedString() and
     * resetDatabaseConfig().
     */
    private final DBModule dBModule;

    /**
     * The builder's Application. getAppContext() passes it to AppModule on each call.
     */
    private final Application application;

    /**
     * Used by the unscoped interactor accessors, each of which builds a new interactor per call.
     */
    private final InteractorModule interactorModule;

    /**
     * Used by getServerUrl(), the four namedString helpers and the reset methods.
     */
    private final NetworkModule networkModule;

    /**
     * Used by fUser() and getObveNiaConfig().
     */
    private final ObveNiaModule obveNiaModule;

    /**
     * The modules are stored before wiring starts. initialize must run before initialize2, because
     * initialize2 passes providers assigned in initialize, such as the definition,
     * closed-captions, fluency and game-plan-variant providers, into new factories. In the reverse
     * order those factories would capture nulls.
     */
    private ApplicationComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        DBModule dBModuleParam, ObveNiaModule obveNiaModuleParam,
        InteractorModule interactorModuleParam, Application applicationParam) {
      this.appModule = appModuleParam;
      this.dBModule = dBModuleParam;
      this.application = applicationParam;
      this.interactorModule = interactorModuleParam;
      this.networkModule = networkModuleParam;
      this.obveNiaModule = obveNiaModuleParam;
      initialize(appModuleParam, networkModuleParam, dBModuleParam, obveNiaModuleParam, interactorModuleParam, applicationParam);
      initialize2(appModuleParam, networkModuleParam, dBModuleParam, obveNiaModuleParam, interactorModuleParam, applicationParam);
    }

    // Maps each injectable activity class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map holds exactly 40 entries, matching the size hint. Guava's builder throws at
      // build() if a class key appears twice. The raw Provider casts are needed because Provider
      // of a specific subcomponent Factory is not a subtype of Provider of AndroidInjector.Factory
      // under Java generics. Each call builds a new map.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40).put(DailyGoalActivity.class, (Provider) dailyGoalActivitySubcomponentFactoryProvider).put(PricingActivity.class, (Provider) pricingActivitySubcomponentFactoryProvider).put(DealsActivity.class, (Provider) dealsActivitySubcomponentFactoryProvider).put(StartActivity.class, (Provider) startActivitySubcomponentFactoryProvider).put(StartTabHostActivity.class, (Provider) startTabHostActivitySubcomponentFactoryProvider).put(SignEmailActivity.class, (Provider) signEmailActivitySubcomponentFactoryProvider).put(SignPasswordActivity.class, (Provider) signPasswordActivitySubcomponentFactoryProvider).put(SelectGenresActivity.class, (Provider) selectGenresActivitySubcomponentFactoryProvider).put(SelectLevelActivity.class, (Provider) selectLevelActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(FreeTrialSplashActivity.class, (Provider) freeTrialSplashActivitySubcomponentFactoryProvider).put(ChineseLanguageActivity.class, (Provider) chineseLanguageActivitySubcomponentFactoryProvider).put(SelectDailyGoalActivity.class, (Provider) selectDailyGoalActivitySubcomponentFactoryProvider).put(QuestionsActivity.class, (Provider) questionsActivitySubcomponentFactoryProvider).put(SettingsQuestionsTypesActivity.class, (Provider) settingsQuestionsTypesActivitySubcomponentFactoryProvider).put(SettingsNotificationsActivity.class, (Provider) settingsNotificationsActivitySubcomponentFactoryProvider).put(SettingsSoundActivity.class, (Provider) settingsSoundActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(UpdatingActivity.class, (Provider) updatingActivitySubcomponentFactoryProvider).put(MenuActivity.class, (Provider) menuActivitySubcomponentFactoryProvider).put(InbetweenContentActivity.class, (Provider) inbetweenContentActivitySubcomponentFactoryProvider).put(ContentDetailActivity.class, (Provider) contentDetailActivitySubcomponentFactoryProvider).put(InbetweenRfrSetActivity.class, (Provider) inbetweenRfrSetActivitySubcomponentFactoryProvider).put(InbetweenMyVocabActivity.class, (Provider) inbetweenMyVocabActivitySubcomponentFactoryProvider).put(InbetweenFlashcardActivity.class, (Provider) inbetweenFlashcardActivitySubcomponentFactoryProvider).put(InbetweenCourseActivity.class, (Provider) inbetweenCourseActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(EndOfSessionActivity.class, (Provider) endOfSessionActivitySubcomponentFactoryProvider).put(EndOfSessionRfrActivity.class, (Provider) endOfSessionRfrActivitySubcomponentFactoryProvider).put(EndOfSessionMyVocabActivity.class, (Provider) endOfSessionMyVocabActivitySubcomponentFactoryProvider).put(ContentCompleteActivity.class, (Provider) contentCompleteActivitySubcomponentFactoryProvider).put(CourseCompleteActivity.class, (Provider) courseCompleteActivitySubcomponentFactoryProvider).put(CheatModeActivity.class, (Provider) cheatModeActivitySubcomponentFactoryProvider).put(CheatModeDetailActivity.class, (Provider) cheatModeDetailActivitySubcomponentFactoryProvider).put(PlayerBaseActivity.class, (Provider) playerBaseActivitySubcomponentFactoryProvider).put(SettingsQuizActivity.class, (Provider) settingsQuizActivitySubcomponentFactoryProvider).put(PopularContentActivity.class, (Provider) popularContentActivitySubcomponentFactoryProvider).put(SelectDailyReminderActivity.class, (Provider) selectDailyReminderActivitySubcomponentFactoryProvider).put(AlreadyKnownActivity.class, (Provider) alreadyKnownActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a dispatching injector from the class-keyed map and an empty string-keyed map. Only
     * the application injection calls it, so the application keeps this single instance. An
     * activity whose class is not a key cannot be injected through it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds a new config on each call. Its getDaoSession() runs the whole database chain again,
     * separately from any session the caller already holds.
     */
    private ProgressParamConfig progressParamConfig() {
      return AppModule_ProvideProgressParamConfigFactory.provideProgressParamConfig(appModule, provideSharedHelperProvider.get(), getDaoSession());
    }

    /**
     * Each call first builds a new DatabaseInitializer, recomputing the database name, and then
     * asks DBModule for the database.
     */
    private SQLiteDatabase sQLiteDatabase() {
      return DBModule_ProvideDatabaseFactory.provideDatabase(dBModule, getDatabaseInitializer());
    }

    /**
     * Each call runs the database and initializer steps again before wrapping the result in a
     * DaoMaster.
     */
    private DaoMaster daoMaster() {
      return DBModule_ProvideDaoMasterFactory.provideDaoMaster(dBModule, sQLiteDatabase());
    }

    /**
     * The database name comes from the context plus SharedHelper state, so it is recomputed
     * whenever the initializer is built.
     */
    private String namedString() {
      return DBModule_ProvideDatabaseNameFactory.provideDatabaseName(dBModule, getAppContext(), provideSharedHelperProvider.get());
    }

    /**
     * Host part of the server URL, read from SharedHelper on each call.
     */
    private String namedString2() {
      return NetworkModule_ProvideHostFactory.provideHost(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Locale part of the server URL.
     */
    private String namedString3() {
      return NetworkModule_ProvideLocaleFactory.provideLocale(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Language part of the server URL.
     */
    private String namedString4() {
      return NetworkModule_ProvideLanguageFactory.provideLanguage(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Revision part of the server URL.
     */
    private String namedString5() {
      return NetworkModule_ProvideRevisionFactory.provideRevision(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Builds a new A/B-test interactor on each call. The auth, settings, start and splash paths
     * each get their own.
     */
    private IABTestInteractor iABTestInteractor() {
      return InteractorModule_IabTestInteractorFactory.iabTestInteractor(interactorModule, provideNetManagerProvider.get(), getAppContext(), provideSharedHelperProvider.get());
    }

    /**
     * Builds a new user object on each call from a fresh DaoSession and SharedHelper;
     * getObveNiaConfig() depends on it.
     */
    private FUser fUser() {
      return ObveNiaModule_ProvideUserFactory.provideUser(obveNiaModule, getDaoSession(), provideSharedHelperProvider.get());
    }

    /**
     * Builds a new next-content repository on each call; only the daily goal presenter uses it.
     */
    private INextContentRepository iNextContentRepository() {
      return InteractorModule_ProvideNextContentRepositoryFactory.provideNextContentRepository(interactorModule, provideSharedHelperProvider.get(), getDaoSession());
    }

    /**
     * Builds a new AuthInteractor on each call. The DaoSession is lazy, so the database chain does
     * not run until the interactor first needs it; the token interactor is the shared scoped one,
     * fetched eagerly.
     */
    private AuthInteractor authInteractor() {
      return InteractorModule_AuthInteractorFactory.authInteractor(interactorModule, provideBusProvider.get(), provideNetManagerProvider.get(), DoubleCheck.lazy(provideDaoSessionProvider), getAppContext(), iABTestInteractor(), provideTokenInteractorProvider.get(), provideSharedHelperProvider.get());
    }

    /**
     * The interactor gets the raw unscoped session provider, so every get() it makes yields a new
     * DaoSession, while the token interactor stays lazy.
     */
    private ISchoolProgressInteractor iSchoolProgressInteractor() {
      return InteractorModule_SchoolProgressInteractorFactory.schoolProgressInteractor(interactorModule, provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideSharedHelperProvider.get());
    }

    /**
     * Calls the VocabInteractor constructor with the same arguments VocabInteractor_Factory gets
     * in initialize; each call returns a new instance.
     */
    private VocabInteractor vocabInteractor() {
      return new VocabInteractor(provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideSharedHelperProvider.get());
    }

    // Wires the activity subcomponent factories and the network, database and interactor providers.
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final DBModule dBModuleParam, final ObveNiaModule obveNiaModuleParam,
        final InteractorModule interactorModuleParam, final Application applicationParam) {
      // The lambda reads provideOkHttpClientProvider and provideServerUrlProvider only when get()
      // first runs. Both are still null at this point of initialize, so this provider must not be
      // called before they are assigned further down. networkModule2 is a field initialized before
      // the constructor body runs.
      apiClientProvider = DoubleCheck.provider(() -> networkModule2.provideNetManager(provideOkHttpClientProvider.get(), provideServerUrlProvider.get()));
      // The token loader is created once from the ApiClient and the bus; the repository lambdas
      // receive it wrapped in DoubleCheck.lazy.
      accessTokenLoaderProvider = DoubleCheck.provider(() -> new AccessTokenLoader(apiClientProvider.get(), provideBusProvider.get()));
      // Reads the room database and context providers at first get(). Both are assigned later in
      // this method, which is safe only because the lambda runs after initialize.
      audioStoreProvider = DoubleCheck.provider(() -> new AudioStorage(provideAppRoomDatabaseProvider.get(), provideAppContextProvider.get()));
      // Creates the audio player once from the ApiClient, room database, audio storage and context
      // through appModule2.provideTranscriptStore.
      audioPlayerProvider = DoubleCheck.provider(() -> appModule2.provideTranscriptStore(apiClientProvider.get(), provideAppRoomDatabaseProvider.get(), audioStoreProvider.get(), provideAppContextProvider.get()));
      // Each get() returns a new factory object bound to this component.
      // DispatchingAndroidInjector calls get() on every lookup, so these factories are not cached.
      dailyGoalActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory get() {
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
      // StartActivity's factory; the subcomponent it makes builds a new splash presenter on each
      // inject.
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
      freeTrialSplashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindFreeTrialSplashActivity.FreeTrialSplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindFreeTrialSplashActivity.FreeTrialSplashActivitySubcomponent.Factory get() {
          return new FreeTrialSplashActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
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
      // The binding interface name mentions ChineseLanguageActivity, but this factory creates
      // LoginActivity subcomponents.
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
      // The subcomponent created here gives the activity an app.inbetween.CaptionsPresenterImpl.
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
      alreadyKnownActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory get() {
          return new AlreadyKnownActivitySubcomponentFactory(ApplicationComponentImpl.this.applicationComponentImpl);
        }
      };
      // The bus is wired first because most of the factories created below capture
      // provideBusProvider as it is at that moment.
      provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(appModuleParam));
      // Java evaluates the nested assignments first: applicationProvider wraps the Application,
      // then provideAppContextProvider is set, and only then is the scoped alarm manager created.
      // The context provider is therefore ready for the next statement.
      provideAlarmManagerProvider = DoubleCheck.provider(AppModule_ProvideAlarmManagerFactory.create(appModuleParam,
          provideAppContextProvider = AppModule_ProvideAppContextFactory.create(appModuleParam,
          applicationProvider = InstanceFactory.create(applicationParam))));
      // Assigns the scoped SharedHelper, then the host provider. The cast recovers the concrete
      // factory type from the assignment's Provider of String value so it can be passed on as
      // hostFactory, the same object as provideHostProvider.
      NetworkModule_ProvideHostFactory hostFactory = (NetworkModule_ProvideHostFactory) (provideHostProvider = NetworkModule_ProvideHostFactory.create(networkModuleParam,
          provideSharedHelperProvider = DoubleCheck.provider(AppModule_ProvideSharedHelperFactory.create(appModuleParam,
          provideAppContextProvider))));
      // The scoped client captures the bus and host factory now but calls their get() only on its
      // own first get().
      provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam,
          provideBusProvider, hostFactory));
      // Unscoped locale provider; the server and relative URL factories below capture it.
      provideLocaleProvider = NetworkModule_ProvideLocaleFactory.create(networkModuleParam,
          provideSharedHelperProvider);
      // Unscoped language provider, also captured by both URL factories.
      provideLanguageProvider = NetworkModule_ProvideLanguageFactory.create(networkModuleParam,
          provideSharedHelperProvider);
      // Same assign-then-cast pattern as the host: revisionFactory and provideRevisionProvider are
      // one object.
      NetworkModule_ProvideRevisionFactory revisionFactory = (NetworkModule_ProvideRevisionFactory) (provideRevisionProvider = NetworkModule_ProvideRevisionFactory.create(networkModuleParam,
          provideSharedHelperProvider));
      // Captures host, locale, language and revision providers, so each get() reassembles the URL
      // from current SharedHelper values.
      provideServerUrlProvider = NetworkModule_ProvideServerUrlFactory.create(networkModuleParam,
          provideHostProvider, provideLocaleProvider, provideLanguageProvider, revisionFactory);
      // The relative URL uses locale, language and revision but not the host.
      NetworkModule_ProvideRelativeUrlFactory relativeUrlFactory = (NetworkModule_ProvideRelativeUrlFactory) (provideRelativeUrlProvider = NetworkModule_ProvideRelativeUrlFactory.create(networkModuleParam,
          provideLocaleProvider, provideLanguageProvider, provideRevisionProvider));
      // Scoped, so the rest client keeps the server and relative URLs read at its first creation.
      provideNetManagerProvider = DoubleCheck.provider(NetworkModule_ProvideNetManagerFactory.create(networkModuleParam,
          provideOkHttpClientProvider, provideServerUrlProvider, relativeUrlFactory));
      // The database-name factory is assigned before the session chain below captures it.
      DBModule_ProvideDatabaseNameFactory databaseNameFactory = (DBModule_ProvideDatabaseNameFactory) (provideDatabaseNameProvider = DBModule_ProvideDatabaseNameFactory.create(dBModuleParam,
          provideAppContextProvider, provideSharedHelperProvider));
      // The chain is assigned from the inside out: initializer from context, name and helper; then
      // database; then master; then session. None is scoped, so each session get() repeats all
      // four steps.
      provideDaoSessionProvider = DBModule_ProvideDaoSessionFactory.create(dBModuleParam,
          provideDaoMasterProvider = DBModule_ProvideDaoMasterFactory.create(dBModuleParam,
          provideDatabaseProvider = DBModule_ProvideDatabaseFactory.create(dBModuleParam,
          provideDatabaseInitializerProvider = DBModule_ProvideDatabaseInitializerFactory.create(dBModuleParam,
          provideAppContextProvider, databaseNameFactory, provideSharedHelperProvider))));
      // The raw local alias lets the scoped token provider be handed to
      // VocabInteractor_Factory.create without a generic type check.
      Provider tokenInteractorProvider = provideTokenInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideTokenInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideSharedHelperProvider));
      // Unscoped vocab interactor factory. The sync interactor and the game-plan manager each
      // receive instances from it when they are first built.
      vocabInteractorProvider = VocabInteractor_Factory.create(provideBusProvider, provideNetManagerProvider,
          provideDaoSessionProvider, tokenInteractorProvider, provideSharedHelperProvider);
      // Unscoped A/B-test factory, captured by the settings and sync factories.
      iabTestInteractorProvider = InteractorModule_IabTestInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideAppContextProvider, provideSharedHelperProvider);
      // Scoped daily goal interactor built from the rest client, session provider, token
      // interactor, bus and helper.
      provideDailyGoalInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDailyGoalInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
          provideBusProvider, provideSharedHelperProvider));
      // Unscoped device-class factory, kept in a local so the ads factory can take it under its
      // concrete type.
      AppModule_ProvideDeviceClassFactory deviceClassFactory = (AppModule_ProvideDeviceClassFactory) (provideDeviceClassProvider = AppModule_ProvideDeviceClassFactory.create(appModuleParam,
          provideAppContextProvider));
      // Unscoped ads factory; the settings interactor factory captures it.
      InteractorModule_ProvideAdsInteractorFactory adsInteractorFactory = (InteractorModule_ProvideAdsInteractorFactory) (provideAdsInteractorProvider = InteractorModule_ProvideAdsInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideAppContextProvider, deviceClassFactory, provideSharedHelperProvider));
      // Unscoped: each settings interactor gets a new A/B-test and ads interactor from the
      // providers captured here, and the shared daily goal interactor.
      provideSettingsInteractorProvider = AppModule_ProvideSettingsInteractorFactory.create(appModuleParam,
          provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
          provideTokenInteractorProvider, iabTestInteractorProvider, provideDailyGoalInteractorProvider,
          adsInteractorFactory, provideSharedHelperProvider);
      // Scoped fluency interactor.
      provideFluencyInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideFluencyInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideNetManagerProvider, provideBusProvider,
          provideTokenInteractorProvider, provideSharedHelperProvider));
      // Unscoped content status factory, captured by the sync interactor.
      provideContentStatusInteractorProvider = InteractorModule_ProvideContentStatusInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideNetManagerProvider, provideTokenInteractorProvider,
          provideBusProvider, provideSharedHelperProvider);
      // Scoped full-text search manager. The raw local and the field are the same provider, used
      // by the flashcard and courses factories respectively.
      Provider searchManagerProvider = provideFTSearchManagerProvider = DoubleCheck.provider(DBModule_ProvideFTSearchManagerFactory.create(dBModuleParam,
          provideDaoSessionProvider, provideSharedHelperProvider));
      // Scoped flashcard interactor; it depends on the search manager wired just above.
      provideFlashcardInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideFlashcardInteractorFactory.create(interactorModuleParam,
          provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
          provideTokenInteractorProvider, searchManagerProvider, provideSharedHelperProvider));
      // Scoped courses interactor, also given the search manager.
      provideCoursesInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCoursesInteractorFactory.create(interactorModuleParam,
          provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
          provideTokenInteractorProvider, provideFTSearchManagerProvider, provideSharedHelperProvider));
      // The room database is assigned here. The lambdas at the top of initialize already refer to
      // this field, but they read it only at get() time.
      Provider roomDatabaseProvider = provideAppRoomDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppRoomDatabaseFactory.create(appModuleParam,
          provideAppContextProvider));
      // Scoped assignments interactor that needs the room database assigned on the line above.
      provideAssigmentsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAssigmentsInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideDaoSessionProvider, provideBusProvider,
          provideTokenInteractorProvider, roomDatabaseProvider, provideSharedHelperProvider));
      // The progress config factory is assigned before the learn-progress util factory captures
      // it.
      AppModule_ProvideProgressParamConfigFactory progressParamConfigFactory = (AppModule_ProvideProgressParamConfigFactory) (provideProgressParamConfigProvider = AppModule_ProvideProgressParamConfigFactory.create(appModuleParam,
          provideSharedHelperProvider, provideDaoSessionProvider));
      // Unscoped learn-progress util factory, captured in turn by the progress interactor factory.
      AppModule_ProvideLearnProgressUtilFactory learnProgressUtilFactory = (AppModule_ProvideLearnProgressUtilFactory) (provideLearnProgressUtilProvider = AppModule_ProvideLearnProgressUtilFactory.create(appModuleParam,
          provideDaoSessionProvider, progressParamConfigFactory));
      // Unscoped progress interactor factory that receives the learn-progress util factory as a
      // provider.
      provideProgressInteractorProvider = InteractorModule_ProvideProgressInteractorFactory.create(interactorModuleParam,
          provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider, learnProgressUtilFactory,
          provideTokenInteractorProvider, provideSharedHelperProvider);
      // Scoped rating content interactor.
      provideRatingContentInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideRatingContentInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
          provideBusProvider, provideSharedHelperProvider));
      // Scoped audio repository. The raw local alias feeds the definition factory; the field feeds
      // sync and content data.
      Provider audioProvider = audioRepositoryProvider = DoubleCheck.provider(AppModule_AudioRepositoryFactory.create(appModuleParam,
          provideAppRoomDatabaseProvider, provideAppContextProvider));
      // Scoped definition interactor, used by sync and by the game-plan builder in initialize2.
      provideDefinitionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDefinitionInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideNetManagerProvider, provideBusProvider,
          provideTokenInteractorProvider, audioProvider, provideSharedHelperProvider));
      // Uses the ApiClient and token-loader lambdas from the top of this method. The raw cast on
      // the audio storage provider removes the generic type check at this call.
      provideSyncCaptionInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSyncCaptionInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideBusProvider, apiClientProvider,
          accessTokenLoaderProvider, (Provider) audioStoreProvider));
      // Unscoped alternative-word factory captured by sync.
      alternativeWordInteractorProvider = InteractorModule_AlternativeWordInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
          provideBusProvider, provideSharedHelperProvider);
      // Unscoped closed-captions factory, later captured by the game-plan builder in initialize2.
      ccaptionsInteractorProvider = InteractorModule_CcaptionsInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
          provideBusProvider, provideSharedHelperProvider);
      // Unscoped school progress factory, captured by sync and the game-plan manager.
      schoolProgressInteractorProvider = InteractorModule_SchoolProgressInteractorFactory.create(interactorModuleParam,
          provideBusProvider, provideNetManagerProvider, provideDaoSessionProvider,
          provideTokenInteractorProvider, provideSharedHelperProvider);
      // Unscoped rating interactor that depends only on SharedHelper.
      ratingInteractorProvider = InteractorModule_RatingInteractorFactory.create(interactorModuleParam,
          provideSharedHelperProvider);
      // Unscoped playlist factory captured by sync.
      playlistInteractorProvider = InteractorModule_PlaylistInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
          provideBusProvider, provideSharedHelperProvider);
      // Declared separately so the next statement can assign the concrete factory to the local
      // first and then widen it into the field.
      AppModule_ProvidePricingConfigInteractorFactory pricingConfigFactory;
      // After this line the local and the field hold the same unscoped pricing factory; sync
      // receives the local.
      providePricingConfigInteractorProvider = pricingConfigFactory = AppModule_ProvidePricingConfigInteractorFactory.create(appModuleParam,
          provideSharedHelperProvider);
      // Every one of the 27 providers must already be assigned, since the factory stores the
      // references it gets now. Because the result is scoped, unscoped inputs such as settings or
      // progress are resolved only once, inside the single sync interactor.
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
      // Scoped RecombeeClient created from NetworkModule alone.
      provideRecombeeClientProvider = DoubleCheck.provider(NetworkModule_ProvideRecombeeClientFactory.create(networkModuleParam));
      // The unscoped AudioRepository factory is kept in a local typed as AudioRepository_Factory
      // for the speech engine factory.
      AudioRepository_Factory audioRepositoryFactory = (AudioRepository_Factory) (audioRepositoryProvider2 = AudioRepository_Factory.create(provideAppRoomDatabaseProvider,
          provideAppContextProvider));
      // Scoped speech engine over the rest client, room database, that audio repository factory
      // and the helper.
      provideSpeechEngineProvider = DoubleCheck.provider(AppModule_ProvideSpeechEngineFactory.create(appModuleParam,
          provideNetManagerProvider, provideAppRoomDatabaseProvider, audioRepositoryFactory, provideSharedHelperProvider));
      // The TTS provider is assigned inline as the first argument; the scoped facade also gets the
      // speech engine, context, session provider and helper.
      provideSpeechFacadeProvider = DoubleCheck.provider(AppModule_ProvideSpeechFacadeFactory.create(appModuleParam,
          provideTTSEngineProvider = AppModule_ProvideTTSEngineFactory.create(appModuleParam,
          provideAppContextProvider, provideSharedHelperProvider), provideSpeechEngineProvider,
          provideAppContextProvider, provideDaoSessionProvider, provideSharedHelperProvider));
      // Scoped IVocabInteractor, separate from the unscoped VocabInteractor factory used by sync.
      provideVocabInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideVocabInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideNetManagerProvider, provideBusProvider,
          provideTokenInteractorProvider, provideSharedHelperProvider));
      // Unscoped access check factory, kept as a local for the flashcard browse factory.
      InteractorModule_AccessCheckInteractorFactory accessCheckFactory = (InteractorModule_AccessCheckInteractorFactory) (accessCheckInteractorProvider = InteractorModule_AccessCheckInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideSharedHelperProvider));
      // Scoped flashcard browse interactor using rating and access-check providers.
      provideBrowseFlashcardInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideBrowseFlashcardInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, ratingInteractorProvider, accessCheckFactory, provideSharedHelperProvider));
      // Scoped best-content interactor, assigned before the browse factories below capture it.
      bestContentInteractorProvider = DoubleCheck.provider(InteractorModule_BestContentInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideNetManagerProvider, provideTokenInteractorProvider,
          provideBusProvider, provideSharedHelperProvider));
      // Unscoped content data factory; the audio browse factory receives the local and the
      // combined browse factory the field.
      InteractorModule_ContentDataInteractorFactory contentDataFactory = (InteractorModule_ContentDataInteractorFactory) (contentDataInteractorProvider = InteractorModule_ContentDataInteractorFactory.create(interactorModuleParam,
          provideNetManagerProvider, provideDaoSessionProvider, provideTokenInteractorProvider,
          provideBusProvider, audioRepositoryProvider, provideSharedHelperProvider));
      // Scoped audio browse interactor.
      provideAudioInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAudioInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideRatingContentInteractorProvider, bestContentInteractorProvider,
          contentDataFactory, ratingInteractorProvider, accessCheckInteractorProvider, provideSharedHelperProvider));
      // Scoped video browse interactor; unlike the audio one it does not take the content data
      // interactor.
      provideVideoInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideVideoInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideRatingContentInteractorProvider, bestContentInteractorProvider,
          ratingInteractorProvider, accessCheckInteractorProvider, provideSharedHelperProvider));
      // Scoped combined browse interactor.
      provideBrowseAllInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideBrowseAllInteractorFactory.create(interactorModuleParam,
          provideDaoSessionProvider, provideRatingContentInteractorProvider, bestContentInteractorProvider,
          contentDataInteractorProvider, ratingInteractorProvider, accessCheckInteractorProvider,
          provideSharedHelperProvider));
      // Unscoped character-mapping list factory, used by the game-plan builder.
      provideFCharacterMappingsProvider = ObveNiaModule_ProvideFCharacterMappingsFactory.create(obveNiaModuleParam,
          provideDaoSessionProvider, provideSharedHelperProvider);
      // Scoped, so the variant map is loaded from the context once per component.
      getGamePlanvariantsProvider = DoubleCheck.provider(ObveNiaModule_GetGamePlanvariantsFactory.create(obveNiaModuleParam,
          provideAppContextProvider));
    }

    /**
     * Second wiring pass for the game-plan graph and a few remaining interactors. It relies on
     * fields assigned in initialize, and the statements inside must keep their order because each
     * captures providers assigned on earlier lines.
     */
    private void initialize2(final AppModule appModuleParam, final NetworkModule networkModuleParam, final DBModule dBModuleParam, final ObveNiaModule obveNiaModuleParam, final InteractorModule interactorModuleParam, final Application applicationParam) {
      // The user provider is assigned inline, then the unscoped config factory captures it. Each
      // config get() therefore reads the user again.
      this.provideObveNiaConfigProvider = ObveNiaModule_ProvideObveNiaConfigFactory.create(obveNiaModuleParam, this.provideUserProvider = ObveNiaModule_ProvideUserFactory.create(obveNiaModuleParam, this.provideDaoSessionProvider, this.provideSharedHelperProvider), this.provideSharedHelperProvider);
      // Captures the config provider assigned on the previous line, so each builder instance gets
      // its own fresh config.
      this.provideFakeDefinitionBuilderProvider = ObveNiaModule_ProvideFakeDefinitionBuilderFactory.create(obveNiaModuleParam, this.provideDaoSessionProvider, this.provideObveNiaConfigProvider);
      // The session builder is assigned inline as the manager's first argument. Because the
      // manager is scoped, its first get() pulls one builder plus the fluency, vocab, daily goal,
      // speech and school-progress inputs, then keeps them.
      this.provideObveNiaManagerProvider = DoubleCheck.provider(ObveNiaModule_ProvideObveNiaManagerFactory.create(obveNiaModuleParam, this.provideObveNiaBuilderProvider = ObveNiaModule_ProvideObveNiaBuilderFactory.create(obveNiaModuleParam, this.provideDaoSessionProvider, this.provideDefinitionInteractorProvider, this.provideFCharacterMappingsProvider, this.getGamePlanvariantsProvider, this.provideFakeDefinitionBuilderProvider, this.ccaptionsInteractorProvider, this.provideSyncCaptionInteractorProvider, this.provideSharedHelperProvider), this.provideFluencyInteractorProvider, this.vocabInteractorProvider, this.provideAppContextProvider, this.provideDailyGoalInteractorProvider, this.provideDaoSessionProvider, this.provideSpeechFacadeProvider, this.schoolProgressInteractorProvider, this.provideSharedHelperProvider));
      // Scoped vocab RFR interactor over the session provider and helper.
      this.provideVocabRFRInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideVocabRFRInteractorFactory.create(interactorModuleParam, this.provideDaoSessionProvider, this.provideSharedHelperProvider));
      // Scoped events interactor; the player and in-between presenters share it.
      this.provideEventsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideEventsInteractorFactory.create(interactorModuleParam, this.provideSharedHelperProvider, this.provideNetManagerProvider, this.provideDaoSessionProvider, this.provideTokenInteractorProvider, this.provideBusProvider));
      // Unscoped analytic manager factory; getAnaliticManager() bypasses it and calls the module
      // directly.
      this.provideAnalyticManagerProvider = AppModule_ProvideAnalyticManagerFactory.create(appModuleParam, this.provideAppContextProvider);
      // Unscoped image URL builder factory that captures the server URL provider, so each instance
      // sees the current URL.
      this.provideImageUrlBuilderProvider = NetworkModule_ProvideImageUrlBuilderFactory.create(networkModuleParam, this.provideAppContextProvider, this.provideServerUrlProvider);
      // Unscoped filters data source assigned before the preload factory captures it.
      this.filtersLocalDataSourceProvider = FiltersLocalDataSource_Factory.create(this.provideDaoSessionProvider, this.provideSharedHelperProvider);
      // Scoped preload-images interactor using the two providers set just above.
      this.providePreloadImageInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePreloadImageInteractorFactory.create(interactorModuleParam, this.provideDaoSessionProvider, this.provideImageUrlBuilderProvider, this.accessCheckInteractorProvider, this.provideSharedHelperProvider, this.filtersLocalDataSourceProvider));
    }

    /**
     * Returns the single scoped bus, the same object eventBus() returns.
     */
    @Override
    public RxBus getRxBus() {
      return provideBusProvider.get();
    }

    /**
     * Builds a new util on each call. The call makes two DaoSession chains: one for the util and
     * one inside progressParamConfig().
     */
    @Override
    public ILearnProgressUtil getLearnProgressUtil() {
      return AppModule_ProvideLearnProgressUtilFactory.provideLearnProgressUtil(appModule, getDaoSession(), progressParamConfig());
    }

    /**
     * Each call runs DatabaseInitializer, SQLiteDatabase, DaoMaster and DaoSession creation
     * through DBModule. Any sharing of the underlying database is up to those module methods.
     */
    @Override
    public DaoSession getDaoSession() {
      return DBModule_ProvideDaoSessionFactory.provideDaoSession(dBModule, daoMaster());
    }

    /**
     * Returns the scoped search manager.
     */
    @Override
    public FTSearchManager getFtSearchManager() {
      return provideFTSearchManagerProvider.get();
    }

    /**
     * Returns the scoped rest client; the first call fixes the URLs it was built with.
     */
    @Override
    public RestClient restClient() {
      return provideNetManagerProvider.get();
    }

    /**
     * Returns the scoped RecombeeClient.
     */
    @Override
    public RecombeeClient recombeeclient() {
      return provideRecombeeClientProvider.get();
    }

    /**
     * Calls AppModule directly with the stored Application, bypassing provideAppContextProvider.
     */
    @Override
    public Context getAppContext() {
      return AppModule_ProvideAppContextFactory.provideAppContext(appModule, application);
    }

    /**
     * Returns the scoped speech engine.
     */
    @Override
    public ISpeechEngine getISpeechEngine() {
      return provideSpeechEngineProvider.get();
    }

    /**
     * Returns the scoped speech facade.
     */
    @Override
    public SpeechFacade getSpeechFacadel() {
      return provideSpeechFacadeProvider.get();
    }

    /**
     * Builds a new rating interactor from SharedHelper on each call.
     */
    @Override
    public IRatingInteractor getRatingInteractor() {
      return InteractorModule_RatingInteractorFactory.ratingInteractor(interactorModule, provideSharedHelperProvider.get());
    }

    /**
     * Builds a new builder on each call with a server URL recomputed by getServerUrl().
     */
    @Override
    public ImageUrlBuilder getImageUrlBuilderContent() {
      return NetworkModule_ProvideImageUrlBuilderFactory.provideImageUrlBuilder(networkModule, getAppContext(), getServerUrl());
    }

    /**
     * Builds a new initializer on each call, recomputing the database name from SharedHelper.
     */
    @Override
    public DatabaseInitializer getDatabaseInitializer() {
      return DBModule_ProvideDatabaseInitializerFactory.provideDatabaseInitializer(dBModule, getAppContext(), namedString(), provideSharedHelperProvider.get());
    }

    /**
     * Returns the scoped room database.
     */
    @Override
    public AppRoomDatabase getAppRoomDatabase() {
      return provideAppRoomDatabaseProvider.get();
    }

    /**
     * Returns the scoped audio player; the first call triggers the ApiClient, room database and
     * audio storage creation.
     */
    @Override
    public AudioPlayer getAudioPlayer() {
      return audioPlayerProvider.get();
    }

    /**
     * Returns DBModule's result. The database chain is unscoped, so getDaoSession() calls made
     * afterwards run the module methods again.
     */
    @Override
    public boolean resetDatabaseConfig() {
      return dBModule.provideRestDatabaseForPrimaryLanguage();
    }

    /**
     * Returns NetworkModule's result. It does not clear the instance cached in
     * provideNetManagerProvider, so restClient() keeps returning that same object.
     */
    @Override
    public boolean resetNetConfig() {
      return networkModule.resetRestClient(provideSharedHelperProvider.get());
    }

    /**
     * Passes the scoped speech facade, a context and SharedHelper to AppModule's reset.
     */
    @Override
    public boolean resetTTSEngine() {
      return appModule.resetTTSEngine(getAppContext(), provideSpeechFacadeProvider.get(), provideSharedHelperProvider.get());
    }

    /**
     * Delegates to the module's image-builder reset and returns its boxed result.
     */
    @Override
    public Boolean resetImageLoaderConfig() {
      return NetworkModule_ResetImageBuilderFactory.resetImageBuilder(networkModule);
    }

    /**
     * Rebuilds the URL on each call from host, locale, language and revision, each read through
     * NetworkModule from SharedHelper.
     */
    @Override
    public String getServerUrl() {
      return NetworkModule_ProvideServerUrlFactory.provideServerUrl(networkModule, namedString2(), namedString3(), namedString4(), namedString5());
    }

    /**
     * Computed on each call from the app context.
     */
    @Override
    public String deviceClass() {
      return AppModule_ProvideDeviceClassFactory.provideDeviceClass(appModule, getAppContext());
    }

    /**
     * Injects the application object through injectFluentUApplication, which also builds the
     * activity injector.
     */
    @Override
    public void inject(FluentUApplication fluentUApplication) {
      injectFluentUApplication(fluentUApplication);
    }

    /**
     * Injects the alarm broadcast receiver with a lazy daily goal interactor.
     */
    @Override
    public void inject(AlarmBroadcastReceiver receiver) {
      injectAlarmBroadcastReceiver(receiver);
    }

    /**
     * Injects the streak receiver with the daily goal interactor itself.
     */
    @Override
    public void inject(StreakAlarmReceiver receiver) {
      injectStreakAlarmReceiver(receiver);
    }

    /**
     * Injects the boot receiver.
     */
    @Override
    public void inject(BootReceiver receiver) {
      injectBootReceiver(receiver);
    }

    /**
     * Returns the scoped instance, the same object mSyncCaptionsInteractor() returns.
     */
    @Override
    public SyncCaptionsInteractor getSyncCaptionsInteractor() {
      return provideSyncCaptionInteractorProvider.get();
    }

    /**
     * Builds a new interactor on each call. It gets the raw session provider, so each session it
     * asks for is a fresh one, and the token interactor lazily.
     */
    @Override
    public ContentStatusInteractor getContentStatusInteractor() {
      return InteractorModule_ProvideContentStatusInteractorFactory.provideContentStatusInteractor(interactorModule, provideDaoSessionProvider, provideNetManagerProvider.get(), DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), provideSharedHelperProvider.get());
    }

    /**
     * Returns the scoped IVocabInteractor.
     */
    @Override
    public IVocabInteractor getVocabInteractor() {
      return provideVocabInteractorProvider.get();
    }

    /**
     * Builds a new dialogue interactor that holds the unscoped session provider.
     */
    @Override
    public IDialogueInteractor getDialogueInteractor() {
      return InteractorModule_ProvideDialogueInteractorFactory.provideDialogueInteractor(interactorModule, provideDaoSessionProvider);
    }

    /**
     * Returns the scoped definition interactor.
     */
    @Override
    public IDefinitionSyncInteractor getDefinitionInteractor() {
      return provideDefinitionInteractorProvider.get();
    }

    /**
     * Builds a new closed-captions interactor on each call with a lazy token interactor.
     */
    @Override
    public ICCaptionsInteractor getCCaptionInteractor() {
      return InteractorModule_CcaptionsInteractorFactory.ccaptionsInteractor(interactorModule, provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), provideSharedHelperProvider.get());
    }

    /**
     * Builds a new interactor on each call. Here the learn-progress util and token interactor are
     * lazies, unlike the provider-based factory captured by sync.
     */
    @Override
    public ProgressInteractor getProgressInteractor() {
      return InteractorModule_ProvideProgressInteractorFactory.provideProgressInteractor(interactorModule, provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideLearnProgressUtilProvider), DoubleCheck.lazy(provideTokenInteractorProvider), provideSharedHelperProvider.get());
    }

    /**
     * Returns the scoped BrowseFlashcardInteractor. The name differs only by case from
     * getFlashCardInteractor(), which returns a different object.
     */
    @Override
    public BrowseFlashcardInteractor getFlashcardInteractor() {
      return provideBrowseFlashcardInteractorProvider.get();
    }

    /**
     * Returns the scoped audio browse interactor.
     */
    @Override
    public BrowseAudioInteractor getAudioInteractor() {
      return provideAudioInteractorProvider.get();
    }

    /**
     * Returns the scoped video browse interactor.
     */
    @Override
    public BrowseVideoInteractor getVideoInteractor() {
      return provideVideoInteractorProvider.get();
    }

    /**
     * Returns the scoped combined browse interactor.
     */
    @Override
    public BrowseAllInteractor getBrowseAllInteractor() {
      return provideBrowseAllInteractorProvider.get();
    }

    /**
     * Returns the scoped IFlashcardInteractor.
     */
    @Override
    public IFlashcardInteractor getFlashCardInteractor() {
      return provideFlashcardInteractorProvider.get();
    }

    /**
     * Returns the scoped best-content interactor.
     */
    @Override
    public IBestContentInteractor getBestContentInteractor() {
      return bestContentInteractorProvider.get();
    }

    /**
     * Returns the scoped sync interactor; the first call builds it from all 27 captured providers.
     */
    @Override
    public SyncInteractor syncInteractor() {
      return provideSyncInteractorProvider.get();
    }

    /**
     * Builds a new settings interactor on each call, with a new A/B-test interactor and a new ads
     * interactor, the shared daily goal interactor and a lazy token interactor.
     */
    @Override
    public SettingsInteractor settingsInteractor() {
      return AppModule_ProvideSettingsInteractorFactory.provideSettingsInteractor(appModule, provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), iABTestInteractor(), provideDailyGoalInteractorProvider.get(), adsInteractor(), provideSharedHelperProvider.get());
    }

    /**
     * Builds a new pricing config interactor from SharedHelper on each call.
     */
    @Override
    public IGetPricingConfugInteractor pricingConfigIntercator() {
      return AppModule_ProvidePricingConfigInteractorFactory.providePricingConfigInteractor(appModule, provideSharedHelperProvider.get());
    }

    /**
     * Returns the scoped assignments interactor.
     */
    @Override
    public IAssignmentsInteractor assignmentsInteractor() {
      return provideAssigmentsInteractorProvider.get();
    }

    /**
     * Returns the scoped rating content interactor.
     */
    @Override
    public RatingContentInteractor ratingContentInteractor() {
      return provideRatingContentInteractorProvider.get();
    }

    /**
     * Builds a new TTSEngine on each call, separate from the engine the scoped SpeechFacade
     * received.
     */
    @Override
    public TTSEngine getTextTTSEngine() {
      return AppModule_ProvideTTSEngineFactory.provideTTSEngine(appModule, getAppContext(), provideSharedHelperProvider.get());
    }

    /**
     * Returns the scoped game-plan manager.
     */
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

    /**
     * Builds a new analytic manager on each call through AppModule.
     */
    @Override
    public IAnaliticManager getAnaliticManager() {
      return AppModule_ProvideAnalyticManagerFactory.provideAnalyticManager(appModule, getAppContext());
    }

    /**
     * Builds a new tooltip manager on each call, with its own new settingsInteractor().
     */
    @Override
    public ITooltipManager tooltipManager() {
      return AppModule_ProvideTooltipManagerFactory.provideTooltipManager(appModule, getAppContext(), settingsInteractor(), provideSharedHelperProvider.get());
    }

    /**
     * Builds a new content data interactor on each call, with the scoped audio repository and a
     * lazy token interactor.
     */
    @Override
    public IContentDataInteractor contentDataInteractor() {
      return InteractorModule_ContentDataInteractorFactory.contentDataInteractor(interactorModule, provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), audioRepositoryProvider.get(), provideSharedHelperProvider.get());
    }

    /**
     * Builds a new playlist interactor on each call.
     */
    @Override
    public IPlaylistInteractor playlistInteractor() {
      return InteractorModule_PlaylistInteractorFactory.playlistInteractor(interactorModule, provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), provideSharedHelperProvider.get());
    }

    /**
     * Builds a new access check interactor holding the unscoped session provider.
     */
    @Override
    public IAccessCheckInteractor accessCheckInteractor() {
      return InteractorModule_AccessCheckInteractorFactory.accessCheckInteractor(interactorModule, provideDaoSessionProvider, provideSharedHelperProvider.get());
    }

    /**
     * Builds a new ads interactor on each call; deviceClass() is recomputed as well.
     */
    @Override
    public IAdsInfoInteractor adsInteractor() {
      return InteractorModule_ProvideAdsInteractorFactory.provideAdsInteractor(interactorModule, provideNetManagerProvider.get(), getAppContext(), deviceClass(), provideSharedHelperProvider.get());
    }

    /**
     * Returns the scoped SharedHelper.
     */
    @Override
    public SharedHelper sharedHelper() {
      return provideSharedHelperProvider.get();
    }

    /**
     * Returns the scoped vocab RFR interactor.
     */
    @Override
    public UserVocabRFRInteractor userVocabRfrInteractor() {
      return provideVocabRFRInteractorProvider.get();
    }

    /**
     * Returns the scoped events interactor.
     */
    @Override
    public EventsInteractor eventsInteractor() {
      return provideEventsInteractorProvider.get();
    }

    /**
     * Injects the application object. The activity injector is built here once, and requesting the
     * sync interactor creates the whole sync graph during application injection.
     */
    private FluentUApplication injectFluentUApplication(FluentUApplication instance) {
      FluentUApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FluentUApplication_MembersInjector.injectRxBus(instance, provideBusProvider.get());
      FluentUApplication_MembersInjector.injectAlarmManager(instance, provideAlarmManagerProvider.get());
      FluentUApplication_MembersInjector.injectSyncInteractor(instance, provideSyncInteractorProvider.get());
      FluentUApplication_MembersInjector.injectSharedHelper(instance, provideSharedHelperProvider.get());
      return instance;
    }

    /**
     * The receiver gets a Lazy, so the daily goal interactor is created, or fetched if it already
     * exists, only when the receiver first uses it.
     */
    private AlarmBroadcastReceiver injectAlarmBroadcastReceiver(AlarmBroadcastReceiver instance) {
      AlarmBroadcastReceiver_MembersInjector.injectDailyGoalInteractor(instance, DoubleCheck.lazy(provideDailyGoalInteractorProvider));
      return instance;
    }

    /**
     * Eager: injecting this receiver creates the scoped daily goal interactor if it does not exist
     * yet.
     */
    private StreakAlarmReceiver injectStreakAlarmReceiver(StreakAlarmReceiver instance) {
      StreakAlarmReceiver_MembersInjector.injectDailyGoalInteractor(instance, provideDailyGoalInteractorProvider.get());
      return instance;
    }

    private BootReceiver injectBootReceiver(BootReceiver instance) {
      // The alarm manager is lazy here. A receiver that never touches the alarm manager never
      // triggers its creation.
      BootReceiver_MembersInjector.injectAlarmManager(instance, DoubleCheck.lazy(provideAlarmManagerProvider));
      return instance;
    }

    @Override
    public void inject(GenericToolbarActivity baseActivity) {
    }

    // ---- app.di.AppComponent: the accessors the other generation's screens read from this graph
    // (they cast the application's component to it). A type this graph provides comes from the
    // graph; the other generation's types are built by the app/di2 module methods that provide
    // them: AppModule, NetworkModule and DatabaseModule of app/di2 are called; ServiceModule's
    // provider bodies are built here as written there (that module does not compile: it also
    // builds classes that are missing). @Singleton bindings are made once per component.
    private final app.di2.AppModule appModule2 = new app.di2.AppModule();

    /**
     * Supplies the ApiClient, recommender and image loader for the app.di.AppComponent side.
     */
    private final app.di2.NetworkModule networkModule2 = new app.di2.NetworkModule();

    /**
     * Supplies the entity-table store for the app.di.AppComponent side.
     */
    private final app.di2.DatabaseModule databaseModule2 = new app.di2.DatabaseModule();

    /**
     * Scoped recommender client created from networkModule2 alone; analyticsTracker() returns it.
     */
    private final Provider<app.recommend.RecommenderClient> recommenderClientProvider =
        DoubleCheck.provider(() -> networkModule2.provideRecommender());

    /**
     * Scoped: the DaoSession passed in comes from the first getDaoSession() call, and the store
     * keeps that session.
     */
    private final Provider<app.db.schema.EntityTables> entityTablesProvider =
        DoubleCheck.provider(() -> databaseModule2.provideStore(getDaoSession()));

    /**
     * Scoped speech player combining a new TTS engine from appModule2, the scoped audio player,
     * the context and the session provider.
     */
    private final Provider<audio.SpeechPlayer> speechPlayerProvider =
        DoubleCheck.provider(() -> appModule2.provideTtsBridge(appModule2.provideTtsEngine(getAppContext()),
            audioPlayerProvider.get(), getAppContext(), provideDaoSessionProvider));

    /**
     * Scoped stats repository implemented by app.sync.AssignmentRepository, with a lazy token
     * loader.
     */
    private final Provider<data.api.StatsRepository> statsRepositoryProvider =
        DoubleCheck.provider(() -> new app.sync.AssignmentRepository(apiClientProvider.get(), provideDaoSessionProvider,
            provideBusProvider.get(), DoubleCheck.lazy(accessTokenLoaderProvider), provideAppRoomDatabaseProvider.get()));

    /**
     * Scoped vocab cache repository implemented by app.sync.VocabSyncRepository.
     */
    private final Provider<data.api.VocabCacheRepository> vocabCacheRepositoryProvider =
        DoubleCheck.provider(() -> new app.sync.VocabSyncRepository(provideBusProvider.get(), apiClientProvider.get(),
            provideDaoSessionProvider, DoubleCheck.lazy(accessTokenLoaderProvider)));

    /**
     * Scoped content repository implemented by app.sync.BestContentLoader; getBehaviors() returns
     * it.
     */
    private final Provider<data.api.ContentRepository> bestContentLoaderProvider =
        DoubleCheck.provider(() -> new app.sync.BestContentLoader(provideDaoSessionProvider, apiClientProvider.get(),
            DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get()));

    /**
     * Scoped, so the query is built once with its own ResultCache, a new SubscriptionChecker from
     * userStatus() and the scoped behaviors loader.
     */
    private final Provider<app.content.audio.VideoListQuery> videoListQueryProvider =
        DoubleCheck.provider(() -> new app.content.audio.VideoListQuery(provideDaoSessionProvider,
            provideRatingContentInteractorProvider.get(), getBehaviors(), new rating.ResultCache(), userStatus()));

    /**
     * Scoped audio content repository. Its ResultCache is a separate object from the one in the
     * video query, and contentInteractor() builds a fresh FlashcardDownloader for it.
     */
    private final Provider<app.content.audio.AudioContentRepository> audioContentRepositoryProvider =
        DoubleCheck.provider(() -> new app.content.audio.AudioContentRepository(provideDaoSessionProvider,
            provideRatingContentInteractorProvider.get(), getBehaviors(), contentInteractor(), new rating.ResultCache(),
            userStatus()));

    /**
     * Scoped flashcard list repository with its own ResultCache and subscription checker.
     */
    private final Provider<app.content.audio.FlashcardListRepository> flashcardListRepositoryProvider =
        DoubleCheck.provider(() -> new app.content.audio.FlashcardListRepository(provideDaoSessionProvider,
            new rating.ResultCache(), userStatus()));

    /**
     * Scoped FlashcardSync; it also receives the scoped entity tables through
     * getStatTablesRepository().
     */
    private final Provider<data.api.FlashcardRepository> flashcardRepositoryProvider =
        DoubleCheck.provider(() -> new app.sync.FlashcardSync(provideBusProvider.get(), apiClientProvider.get(),
            provideDaoSessionProvider, DoubleCheck.lazy(accessTokenLoaderProvider), getStatTablesRepository()));

    /**
     * Scoped definition source implemented by definitions.DefinitionRepository, which uses the
     * scoped audio storage.
     */
    private final Provider<definitions.DefinitionDataSource> definitionDataSourceProvider =
        DoubleCheck.provider(() -> new definitions.DefinitionRepository(apiClientProvider.get(), provideDaoSessionProvider,
            DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get(), audioStoreProvider.get()));

    /**
     * Scoped daily goal repository shared by every syncSettingsInteractor() result.
     */
    private final Provider<app.sync.DailyGoalRepository> dailyGoalRepositoryProvider =
        DoubleCheck.provider(() -> new app.sync.DailyGoalRepository(apiClientProvider.get(), provideDaoSessionProvider,
            DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get()));

    /**
     * Returns the same scoped bus as getRxBus().
     */
    @Override
    public RxBus eventBus() {
      return provideBusProvider.get();
    }

    /**
     * Delegates to deviceClass(), so the value is recomputed on each call.
     */
    @Override
    public String getDeviceClass() {
      return deviceClass();
    }

    /**
     * Returns the scoped recommender client under the method name analyticsTracker.
     */
    @Override
    public app.recommend.RecommenderClient analyticsTracker() {
      return recommenderClientProvider.get();
    }

    /**
     * Returns the scoped stats repository.
     */
    @Override
    public data.api.StatsRepository getStatsRepository() {
      return statsRepositoryProvider.get();
    }

    /**
     * Returns the same scoped instance as getSyncCaptionsInteractor().
     */
    @Override
    public SyncCaptionsInteractor mSyncCaptionsInteractor() {
      return provideSyncCaptionInteractorProvider.get();
    }

    /**
     * Returns the same room database as getAppRoomDatabase().
     */
    @Override
    public AppRoomDatabase getProvideRoomDatabase() {
      return provideAppRoomDatabaseProvider.get();
    }

    /**
     * Builds a new FeatureFlags on each call through appModule2.provideVoiceRecorder, which also
     * triggers a new syncSettingsInteractor().
     */
    @Override
    public app.tooltips.FeatureFlags getFeatureFlagService() {
      return appModule2.provideVoiceRecorder(getAppContext(), syncSettingsInteractor());
    }

    /**
     * Returns the scoped entity tables.
     */
    @Override
    public app.db.schema.EntityTables getStatTablesRepository() {
      return entityTablesProvider.get();
    }

    /**
     * Returns the scoped flashcard list repository.
     */
    @Override
    public app.content.audio.FlashcardListRepository flashcardListRepository() {
      return flashcardListRepositoryProvider.get();
    }

    /**
     * A single DaoSession is created and shared by the user settings and the user model within one
     * call; each call creates a new session and model.
     */
    @Override
    public app.stats.UserModel userModel() {
      DaoSession session = getDaoSession();
      return appModule2.provideUserModel(session, appModule2.provideUserSettings(session));
    }

    /**
     * Returns the scoped speech player.
     */
    @Override
    public audio.SpeechPlayer speechPlayer() {
      return speechPlayerProvider.get();
    }

    /**
     * Delegates to getAppContext().
     */
    @Override
    public Context provideApplicationContext() {
      return getAppContext();
    }

    /**
     * Delegates to getDaoSession(), so each call runs the database chain.
     */
    @Override
    public DaoSession daoSession() {
      return getDaoSession();
    }

    /**
     * Returns the scoped RatingContentInteractor, not the IRatingInteractor that
     * getRatingInteractor() builds.
     */
    @Override
    public RatingContentInteractor ratingInteractor() {
      return provideRatingContentInteractorProvider.get();
    }

    /**
     * Builds a new app.sync.ComprehensibleRepository on each call.
     */
    @Override
    public data.api.VocabRepository vocabRepository() {
      return new app.sync.ComprehensibleRepository(apiClientProvider.get(), provideDaoSessionProvider,
          DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get());
    }

    /**
     * Returns the scoped vocab cache repository.
     */
    @Override
    public data.api.VocabCacheRepository vocabCacheRepository() {
      return vocabCacheRepositoryProvider.get();
    }

    /**
     * Builds a new app.sync.DaoDataSource over the unscoped session provider on each call.
     */
    @Override
    public data.api.IdRepository idRepository() {
      return new app.sync.DaoDataSource(provideDaoSessionProvider);
    }

    /**
     * Returns the scoped BestContentLoader.
     */
    @Override
    public data.api.ContentRepository getBehaviors() {
      return bestContentLoaderProvider.get();
    }

    /**
     * Returns the scoped audio content repository.
     */
    @Override
    public app.content.audio.AudioContentRepository audioContentRepository() {
      return audioContentRepositoryProvider.get();
    }

    @Override
    public app.browse.BrowseInteractor contentListLoader() {
      // ServiceModule.provideQuizStore builds it from a class (the browse interactor over all
      // content) that is not in the source tree.
      throw new UnsupportedOperationException("contentListLoader: its class is missing");
    }

    /**
     * Returns the scoped FlashcardSync.
     */
    @Override
    public data.api.FlashcardRepository flashcardRepository() {
      return flashcardRepositoryProvider.get();
    }

    /**
     * Builds a new app.util.ImageUrlBuilder on each call from networkModule2 and the current
     * server URL; it is a different type from getImageUrlBuilderContent().
     */
    @Override
    public app.util.ImageUrlBuilder imageUrlBuilder() {
      return networkModule2.provideImageLoader(getAppContext(), getServerUrl());
    }

    /**
     * Builds a new app.sync.PlaylistInteractor on each call.
     */
    @Override
    public data.api.LessonStore lessonStore() {
      return new app.sync.PlaylistInteractor(provideDaoSessionProvider, apiClientProvider.get(),
          DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get());
    }

    /**
     * Builds a new app.sync.FlashcardDownloader on each call, using the scoped audio storage.
     */
    @Override
    public data.api.ContentInteractor contentInteractor() {
      return new app.sync.FlashcardDownloader(apiClientProvider.get(), provideDaoSessionProvider,
          DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get(), audioStoreProvider.get());
    }

    /**
     * New manager per call. The cast gives the method reference this::userModel a Provider target
     * type; the Lazy then calls userModel() once, on first use inside that manager.
     */
    @Override
    public app.sync.ProgressManager progressManager() {
      return new app.sync.ProgressManager(provideBusProvider.get(), apiClientProvider.get(), provideDaoSessionProvider,
          DoubleCheck.lazy((Provider<app.stats.UserModel>) this::userModel), DoubleCheck.lazy(accessTokenLoaderProvider));
    }

    /**
     * New repository per call, each with its own new school progress source.
     */
    @Override
    public app.sync.ContentStatusRepository contentStatusRepository() {
      return new app.sync.ContentStatusRepository(provideDaoSessionProvider, apiClientProvider.get(),
          DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get(), schoolProgressSource());
    }

    // ServiceModule.provideSessionHelper (unscoped).
    private app.sync.SchoolProgressSource schoolProgressSource() {
      // A new repository on each call; contentStatusRepository() and ContentPresenter each get
      // their own.
      return new app.sync.OfflineLearnProgressRepository(apiClientProvider.get(), provideDaoSessionProvider,
          DoubleCheck.lazy(accessTokenLoaderProvider), provideBusProvider.get());
    }

    /**
     * New settings interactor per call with a new VisitorHashInteractor and a new
     * AdsStatusProvider; only the DailyGoalRepository is shared.
     */
    @Override
    public data.api.SettingsInteractor syncSettingsInteractor() {
      return appModule2.provideLessonLoader(provideBusProvider.get(), apiClientProvider.get(), provideDaoSessionProvider,
          DoubleCheck.lazy(accessTokenLoaderProvider),
          new app.sync.VisitorHashInteractor(apiClientProvider.get(), getAppContext()),
          dailyGoalRepositoryProvider.get(),
          new ads.AdsStatusProvider(apiClientProvider.get(), getAppContext(), deviceClass()));
    }

    /**
     * Returns the scoped video list query.
     */
    @Override
    public app.content.audio.VideoListQuery videoListQuery() {
      return videoListQueryProvider.get();
    }

    /**
     * Returns the scoped definition data source.
     */
    @Override
    public definitions.DefinitionDataSource definitionDataSource() {
      return definitionDataSourceProvider.get();
    }

    @Override
    public data.api.OfflineStore offlineStore() {
      // ServiceModule.provideSyncRepository builds a sync.OfflineSyncManager, which is not in the
      // source tree.
      throw new UnsupportedOperationException("offlineStore: its class is missing");
    }

    /**
     * Returns the scoped ApiClient built by the first lambda in initialize.
     */
    @Override
    public app.api.ApiClient apiClient() {
      return apiClientProvider.get();
    }

    /**
     * Delegates to getObveNiaConfig(), so each call builds a new config.
     */
    @Override
    public ObveNiaConfig obveNiaConfig() {
      return getObveNiaConfig();
    }

    /**
     * Alias of resetDatabaseConfig().
     */
    @Override
    public boolean resetDatabase() {
      return resetDatabaseConfig();
    }

    /**
     * Alias of resetTTSEngine().
     */
    @Override
    public boolean resetTtsEngine() {
      return resetTTSEngine();
    }

    /**
     * Builds a new AnalyticsManager on each call through appModule2.provideNotifications.
     */
    @Override
    public app.analytics.AnalyticsManager analyticsManager() {
      return appModule2.provideNotifications(getAppContext());
    }

    /**
     * Builds a new subscription checker over the unscoped session provider on each call.
     */
    @Override
    public data.api.UserStatus userStatus() {
      return new app.sync.SubscriptionChecker(provideDaoSessionProvider);
    }

  }

  /**
   * The factory checks the activity for null; this subcomponent does not keep it. Each inject
   * builds a new presenter.
   */
  private static final class AlreadyKnownActivitySubcomponentImpl implements ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final AlreadyKnownActivitySubcomponentImpl alreadyKnownActivitySubcomponentImpl = this;

    private AlreadyKnownActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, AlreadyKnownActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * The presenter is created with the bus, a fresh DaoSession, the context and the helper, and
     * then receives its setter-injected members.
     */
    private AlreadyKnownPresenter alreadyKnownPresenter() {
      return injectAlreadyKnownPresenter(AlreadyKnownPresenter_Factory.newInstance(applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getDaoSession(), applicationComponentImpl.getAppContext(), applicationComponentImpl.provideSharedHelperProvider.get()));
    }

    @Override
    public void inject(AlreadyKnownActivity arg0) {
      injectAlreadyKnownActivity(arg0);
    }

    private AlreadyKnownPresenter injectAlreadyKnownPresenter(AlreadyKnownPresenter instance) {
      // vocabInteractor() constructs a new VocabInteractor for this presenter; the speech facade
      // is the shared scoped one.
      AlreadyKnownPresenter_MembersInjector.injectSetVocabInteractor(instance, applicationComponentImpl.vocabInteractor());
      AlreadyKnownPresenter_MembersInjector.injectSetSpeechFacade(instance, applicationComponentImpl.provideSpeechFacadeProvider.get());
      return instance;
    }

    /**
     * Gives the activity a freshly built and member-injected presenter.
     */
    private AlreadyKnownActivity injectAlreadyKnownActivity(AlreadyKnownActivity instance) {
      AlreadyKnownActivity_MembersInjector.injectPresenter(instance, alreadyKnownPresenter());
      return instance;
    }
  }

  /**
   * Holds the SettingsModule the factory created for this screen.
   */
  private static final class SelectDailyReminderActivitySubcomponentImpl implements ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent {
    private final SettingsModule settingsModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SelectDailyReminderActivitySubcomponentImpl selectDailyReminderActivitySubcomponentImpl = this;

    private SelectDailyReminderActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, SelectDailyReminderActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Builds the reminder presenter from SettingsModule with the scoped SharedHelper.
     */
    private IDailyReminderPresenter iDailyReminderPresenter() {
      return SettingsModule_ProvideDailyReminderPresenterFactory.provideDailyReminderPresenter(settingsModule, applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectDailyReminderActivity arg0) {
      injectSelectDailyReminderActivity(arg0);
    }

    /**
     * Injects a new presenter and a new analytic manager into the activity.
     */
    private SelectDailyReminderActivity injectSelectDailyReminderActivity(
        SelectDailyReminderActivity instance) {
      SelectDailyReminderActivity_MembersInjector.injectPresenter(instance, iDailyReminderPresenter());
      SelectDailyReminderActivity_MembersInjector.injectSendAnalitics(instance, applicationComponentImpl.getAnaliticManager());
      return instance;
    }
  }

  /**
   * Only the component reference is kept; presenter and image URL builder are created per inject.
   */
  private static final class PopularContentActivitySubcomponentImpl implements ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final PopularContentActivitySubcomponentImpl popularContentActivitySubcomponentImpl = this;

    private PopularContentActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, PopularContentActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Built directly through its constructor with the scoped best-content interactor and a new
     * image URL builder.
     */
    private PopularContentPresenter popularContentPresenter() {
      return new PopularContentPresenter(applicationComponentImpl.bestContentInteractorProvider.get(), applicationComponentImpl.getImageUrlBuilderContent());
    }

    @Override
    public void inject(PopularContentActivity arg0) {
      injectPopularContentActivity(arg0);
    }

    /**
     * getImageUrlBuilderContent() runs twice, so the presenter and the activity hold separate
     * builder instances.
     */
    private PopularContentActivity injectPopularContentActivity(PopularContentActivity instance) {
      PopularContentActivity_MembersInjector.injectPresenter(instance, popularContentPresenter());
      PopularContentActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      return instance;
    }
  }

  /**
   * Holds the per-create SettingsModule used for the quiz presenter.
   */
  private static final class SettingsQuizActivitySubcomponentImpl implements ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent {
    private final SettingsModule settingsModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SettingsQuizActivitySubcomponentImpl settingsQuizActivitySubcomponentImpl = this;

    private SettingsQuizActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, SettingsModule settingsModuleParam,
        SettingsQuizActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Builds the quiz settings presenter with a fresh DaoSession and the shared helper.
     */
    private SettingsQuizPresenter settingsQuizPresenter() {
      return SettingsModule_ProvideSettingsQuizPresenterFactory.provideSettingsQuizPresenter(settingsModule, applicationComponentImpl.getDaoSession(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SettingsQuizActivity arg0) {
      injectSettingsQuizActivity(arg0);
    }

    private SettingsQuizActivity injectSettingsQuizActivity(SettingsQuizActivity instance) {
      SettingsQuizActivity_MembersInjector.injectPresenter(instance, settingsQuizPresenter());
      return instance;
    }
  }

  /**
   * Builds the player presenter and a tooltip manager for each injected PlayerBaseActivity.
   */
  private static final class PlayerBaseActivitySubcomponentImpl implements ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final PlayerBaseActivitySubcomponentImpl playerBaseActivitySubcomponentImpl = this;

    private PlayerBaseActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, PlayerBaseActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Constructor arguments are a fresh DaoSession, the scoped bus, a new analytic manager and the
     * room database; setter members follow in the injector.
     */
    private YoutubePresenterImpl youtubePresenterImpl() {
      return injectYoutubePresenterImpl(YoutubePresenterImpl_Factory.newInstance(applicationComponentImpl.getDaoSession(), applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideAppRoomDatabaseProvider.get()));
    }

    /**
     * Constructs a tooltip manager with a context and a settings interactor, then sets both again
     * through member injection. settingsInteractor() runs twice, so the constructor argument and
     * the field get different objects.
     */
    private TooltipsManager tooltipsManager() {
      return injectTooltipsManager(TooltipsManager_Factory.newInstance(applicationComponentImpl.getAppContext(), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideSharedHelperProvider.get()));
    }

    @Override
    public void inject(PlayerBaseActivity arg0) {
      injectPlayerBaseActivity(arg0);
    }

    /**
     * The settings interactor Lazy wraps the unscoped provider: it creates one interactor on first
     * get and keeps it for this presenter. The daily goal Lazy only defers the scoped instance.
     */
    private YoutubePresenterImpl injectYoutubePresenterImpl(YoutubePresenterImpl instance) {
      YoutubePresenterImpl_MembersInjector.injectSettingsInteractor(instance, DoubleCheck.lazy(applicationComponentImpl.provideSettingsInteractorProvider));
      YoutubePresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, applicationComponentImpl.provideSyncCaptionInteractorProvider.get());
      YoutubePresenterImpl_MembersInjector.injectGoalInteractorLazy(instance, DoubleCheck.lazy(applicationComponentImpl.provideDailyGoalInteractorProvider));
      YoutubePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      YoutubePresenterImpl_MembersInjector.injectRestClient(instance, applicationComponentImpl.provideNetManagerProvider.get());
      YoutubePresenterImpl_MembersInjector.injectBestContentInteractor(instance, applicationComponentImpl.bestContentInteractorProvider.get());
      YoutubePresenterImpl_MembersInjector.injectEventsInteractor(instance, applicationComponentImpl.provideEventsInteractorProvider.get());
      YoutubePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      YoutubePresenterImpl_MembersInjector.injectVocabInteractor(instance, applicationComponentImpl.provideVocabInteractorProvider.get());
      YoutubePresenterImpl_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      return instance;
    }

    /**
     * Sets the context and a settings interactor on a tooltip manager after construction.
     */
    private TooltipsManager injectTooltipsManager(TooltipsManager instance) {
      TooltipsManager_MembersInjector.injectContext(instance, applicationComponentImpl.getAppContext());
      TooltipsManager_MembersInjector.injectSettingsInteractor(instance, applicationComponentImpl.settingsInteractor());
      return instance;
    }

    /**
     * The presenter is built and injected before the tooltip manager; the two share no objects.
     */
    private PlayerBaseActivity injectPlayerBaseActivity(PlayerBaseActivity instance) {
      PlayerBaseActivity_MembersInjector.injectPresenter(instance, youtubePresenterImpl());
      PlayerBaseActivity_MembersInjector.injectTooltipManager(instance, tooltipsManager());
      return instance;
    }
  }

  /**
   * Injects only a lazy DaoSession, so opening this screen does not touch the database until the
   * activity asks.
   */
  private static final class CheatModeDetailActivitySubcomponentImpl implements ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final CheatModeDetailActivitySubcomponentImpl cheatModeDetailActivitySubcomponentImpl = this;

    private CheatModeDetailActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, CheatModeDetailActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(CheatModeDetailActivity arg0) {
      injectCheatModeDetailActivity(arg0);
    }

    private CheatModeDetailActivity injectCheatModeDetailActivity(CheatModeDetailActivity instance) {
      // The Lazy wraps the unscoped session provider, so the activity gets one session on first
      // use and then keeps it.
      CheatModeDetailActivity_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      return instance;
    }
  }

  /**
   * Builds the cheat-mode presenter per inject.
   */
  private static final class CheatModeActivitySubcomponentImpl implements ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final CheatModeActivitySubcomponentImpl cheatModeActivitySubcomponentImpl = this;

    private CheatModeActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, CheatModeActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Combines a lazy DaoSession, the scoped game-plan manager and the helper.
     */
    private CheatModePresenterImpl cheatModePresenterImpl() {
      return new CheatModePresenterImpl(DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider), applicationComponentImpl.provideObveNiaManagerProvider.get(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(CheatModeActivity arg0) {
      injectCheatModeActivity(arg0);
    }

    /**
     * Gives the activity its new presenter.
     */
    private CheatModeActivity injectCheatModeActivity(CheatModeActivity instance) {
      CheatModeActivity_MembersInjector.injectCheatModePresenter(instance, cheatModePresenterImpl());
      return instance;
    }
  }

  /**
   * Holds the LearnModeModule created by its factory for the RFR end-of-session presenter.
   */
  private static final class EndOfSessionRfrActivitySubcomponentImpl implements ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent {
    private final EndOfSessionRfrActivitySubcomponentImpl endOfSessionRfrActivitySubcomponentImpl = this;

    private final LearnModeModule learnModeModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionRfrActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, LearnModeModule learnModeModuleParam, EndOfSessionRfrActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.learnModeModule = learnModeModuleParam;

    }

    /**
     * The presenter is built from the scoped game-plan manager, so it reflects the manager's
     * session state.
     */
    private EndOfSessionRfrPresenter endOfSessionRfrPresenter() {
      return LearnModeModule_ProvideEndOfSessionRfrPresenterFactory.provideEndOfSessionRfrPresenter(learnModeModule, applicationComponentImpl.provideObveNiaManagerProvider.get());
    }

    @Override
    public void inject(EndOfSessionRfrActivity activity) {
      injectEndOfSessionRfrActivity(activity);
    }

    /**
     * Injects only the presenter.
     */
    private EndOfSessionRfrActivity injectEndOfSessionRfrActivity(EndOfSessionRfrActivity instance) {
      EndOfSessionRfrActivity_MembersInjector.injectPresenter(instance, endOfSessionRfrPresenter());
      return instance;
    }
  }

  /**
   * Holds a per-create LearnModeModule; presenter, image URL builder and tooltip manager are new
   * per inject.
   */
  private static final class EndOfSessionActivitySubcomponentImpl implements ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent {
    private final EndOfSessionActivitySubcomponentImpl endOfSessionActivitySubcomponentImpl = this;

    private final LearnModeModule learnModeModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, LearnModeModule learnModeModuleParam, EndOfSessionActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.learnModeModule = learnModeModuleParam;

    }

    /**
     * Built from the scoped game-plan manager through LearnModeModule.
     */
    private EndOfSessionPresenter endOfSessionPresenter() {
      return LearnModeModule_ProvideEndOfSessionPresenterFactory.provideEndOfSessionPresenter(learnModeModule, applicationComponentImpl.provideObveNiaManagerProvider.get());
    }

    @Override
    public void inject(EndOfSessionActivity activity) {
      injectEndOfSessionActivity(activity);
    }

    /**
     * Each of the three members is created fresh here; the tooltip manager brings its own settings
     * interactor.
     */
    private EndOfSessionActivity injectEndOfSessionActivity(EndOfSessionActivity instance) {
      EndOfSessionActivity_MembersInjector.injectPresenter(instance, endOfSessionPresenter());
      EndOfSessionActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      EndOfSessionActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }
  }

  /**
   * Holds a SyncModule from its factory.
   */
  private static final class FiltersActivitySubcomponentImpl implements ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent {
    private final FiltersActivitySubcomponentImpl filtersActivitySubcomponentImpl = this;

    private final SyncModule syncModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FiltersActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, SyncModule syncModuleParam, FiltersActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.syncModule = syncModuleParam;

    }

    private IFiltersPresenter iFiltersPresenter() {
      return SyncModule_ProvideFiltersPresenterFactory.provideFiltersPresenter(syncModule, applicationComponentImpl.getDaoSession(), applicationComponentImpl.provideSharedHelperProvider.get(), applicationComponentImpl.provideBusProvider.get());
    }

    @Override
    public void inject(FiltersActivity activity) {
      injectFiltersActivity(activity);
    }

    /**
     * Gives the activity an app.browse.filter.FilterPresenter built over a freshly created
     * DaoSession.
     */
    private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
      FiltersActivity_MembersInjector.injectPresenter(instance, new app.browse.filter.FilterPresenter(applicationComponentImpl.getDaoSession()));
      return instance;
    }
  }

  private static final class SearchActivitySubcomponentImpl implements ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SearchActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, SearchActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(SearchActivity activity) {
    }
  }

  private static final class InbetweenCourseActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent {
    private final InbetweenCourseActivitySubcomponentImpl inbetweenCourseActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenCourseActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, InbetweenCourseActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    private InbetweenCoursePresenterImpl inbetweenCoursePresenterImpl() {
      return injectInbetweenCoursePresenterImpl(InbetweenCoursePresenterImpl_Factory.newInstance(applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.getAppContext()));
    }

    @Override
    public void inject(InbetweenCourseActivity activity) {
      injectInbetweenCourseActivity(activity);
    }

    private InbetweenCoursePresenterImpl injectInbetweenCoursePresenterImpl(
        InbetweenCoursePresenterImpl instance) {
      InbetweenCoursePresenterImpl_MembersInjector.injectBestContentInteractor(instance, applicationComponentImpl.bestContentInteractorProvider.get());
      InbetweenCoursePresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenCoursePresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      InbetweenCoursePresenterImpl_MembersInjector.injectStatusInteractor(instance, applicationComponentImpl.getContentStatusInteractor());
      InbetweenCoursePresenterImpl_MembersInjector.injectRxBus(instance, applicationComponentImpl.provideBusProvider.get());
      InbetweenCoursePresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      InbetweenCoursePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      InbetweenCoursePresenterImpl_MembersInjector.injectEventsInteractor(instance, applicationComponentImpl.provideEventsInteractorProvider.get());
      InbetweenCoursePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenCoursePresenterImpl_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      return instance;
    }

    /**
     * The activity's presenter is an app.browse.view.CourseDownloadTask over the scoped
     * sync-captions interactor and the context; the tooltip manager is new.
     */
    private InbetweenCourseActivity injectInbetweenCourseActivity(
        InbetweenCourseActivity instance) {
      InbetweenCourseActivity_MembersInjector.injectPresenter(instance, new app.browse.view.CourseDownloadTask((SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.getAppContext()));
      InbetweenCourseActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }
  }

  /**
   * Builds the flashcard presenter per inject; only the component reference is stored.
   */
  private static final class InbetweenFlashcardActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent {
    private final InbetweenFlashcardActivitySubcomponentImpl inbetweenFlashcardActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenFlashcardActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        InbetweenFlashcardActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Constructed with the context and room database, then member-injected.
     */
    private InbetweenFlashcardPresenterImpl inbetweenFlashcardPresenterImpl() {
      return injectInbetweenFlashcardPresenterImpl(InbetweenFlashcardPresenterImpl_Factory.newInstance(applicationComponentImpl.getAppContext(), applicationComponentImpl.provideAppRoomDatabaseProvider.get()));
    }

    @Override
    public void inject(InbetweenFlashcardActivity activity) {
      injectInbetweenFlashcardActivity(activity);
    }

    /**
     * Twelve members are set. The game-plan manager and DaoSession are lazies, and the progress,
     * content-data and access-check interactors are new objects for this presenter.
     */
    private InbetweenFlashcardPresenterImpl injectInbetweenFlashcardPresenterImpl(
        InbetweenFlashcardPresenterImpl instance) {
      InbetweenFlashcardPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, applicationComponentImpl.provideFlashcardInteractorProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectRxBus(instance, applicationComponentImpl.provideBusProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectSpeechFacade(instance, applicationComponentImpl.provideSpeechFacadeProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectBestContentInteractor(instance, applicationComponentImpl.bestContentInteractorProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectDataInteractor(instance, applicationComponentImpl.contentDataInteractor());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectEventsInteractor(instance, applicationComponentImpl.provideEventsInteractorProvider.get());
      return instance;
    }

    private InbetweenFlashcardActivity injectInbetweenFlashcardActivity(
        InbetweenFlashcardActivity instance) {
      // Injects the built presenter into the activity.
      InbetweenFlashcardActivity_MembersInjector.injectPresenter(instance, inbetweenFlashcardPresenterImpl());
      return instance;
    }
  }

  /**
   * Builds the my-vocab presenter per inject.
   */
  private static final class InbetweenMyVocabActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent {
    private final InbetweenMyVocabActivitySubcomponentImpl inbetweenMyVocabActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenMyVocabActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, InbetweenMyVocabActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Constructed with the bus and a fresh DaoSession, then member-injected.
     */
    private InbetweenMyVocabPresenterImpl inbetweenMyVocabPresenterImpl() {
      return injectInbetweenMyVocabPresenterImpl(InbetweenMyVocabPresenterImpl_Factory.newInstance(applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getDaoSession()));
    }

    @Override
    public void inject(InbetweenMyVocabActivity arg0) {
      injectInbetweenMyVocabActivity(arg0);
    }

    /**
     * The casts only restate the provider types; all injected interactors except progress and
     * access check are scoped instances.
     */
    private InbetweenMyVocabPresenterImpl injectInbetweenMyVocabPresenterImpl(InbetweenMyVocabPresenterImpl instance) {
      InbetweenMyVocabPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabInteractor(instance, (IVocabInteractor) applicationComponentImpl.provideVocabInteractorProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabRFRInteractor(instance, (UserVocabRFRInteractor) applicationComponentImpl.provideVocabRFRInteractorProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectSharedHelper(instance, (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectEventsInteractor(instance, (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectSpeechFacade(instance, (SpeechFacade) applicationComponentImpl.provideSpeechFacadeProvider.get());
      return instance;
    }

    /**
     * Injects the built presenter.
     */
    private InbetweenMyVocabActivity injectInbetweenMyVocabActivity(InbetweenMyVocabActivity instance) {
      InbetweenMyVocabActivity_MembersInjector.injectPresenter(instance, inbetweenMyVocabPresenterImpl());
      return instance;
    }
  }

  /**
   * Holds the per-create LearnModeModule for the my-vocab end-of-session presenter.
   */
  private static final class EndOfSessionMyVocabActivitySubcomponentImpl implements ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent {
    private final EndOfSessionMyVocabActivitySubcomponentImpl endOfSessionMyVocabActivitySubcomponentImpl = this;

    private final LearnModeModule learnModeModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionMyVocabActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, LearnModeModule learnModeModuleParam, EndOfSessionMyVocabActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.learnModeModule = learnModeModuleParam;

    }

    /**
     * Built through LearnModeModule from the scoped game-plan manager.
     */
    private EndOfSessionMyVocabPresenter endOfSessionMyVocabPresenter() {
      return LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory.provideEndOfSessionMyVocabPresenter(learnModeModule, applicationComponentImpl.provideObveNiaManagerProvider.get());
    }

    @Override
    public void inject(EndOfSessionMyVocabActivity activity) {
      injectEndOfSessionMyVocabActivity(activity);
    }

    /**
     * Injects only the presenter.
     */
    private EndOfSessionMyVocabActivity injectEndOfSessionMyVocabActivity(
        EndOfSessionMyVocabActivity instance) {
      EndOfSessionMyVocabActivity_MembersInjector.injectPresenter(instance, endOfSessionMyVocabPresenter());
      return instance;
    }
  }

  /**
   * Builds the course-complete presenter and image URL builder per inject.
   */
  private static final class CourseCompleteActivitySubcomponentImpl implements ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent {
    private final CourseCompleteActivitySubcomponentImpl courseCompleteActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private CourseCompleteActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, CourseCompleteActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Gets a lazy DaoSession, the context and the helper.
     */
    private CourseCompletePresenterImpl courseCompletePresenterImpl() {
      return new CourseCompletePresenterImpl(DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider), applicationComponentImpl.getAppContext(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(CourseCompleteActivity activity) {
      injectCourseCompleteActivity(activity);
    }

    /**
     * Presenter first, then a new image URL builder.
     */
    private CourseCompleteActivity injectCourseCompleteActivity(CourseCompleteActivity instance) {
      CourseCompleteActivity_MembersInjector.injectPresenter(instance, courseCompletePresenterImpl());
      CourseCompleteActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      return instance;
    }
  }

  /**
   * Builds the content-complete presenter and an image URL builder per inject.
   */
  private static final class ContentCompleteActivitySubcomponentImpl implements ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent {
    private final ContentCompleteActivitySubcomponentImpl contentCompleteActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ContentCompleteActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, ContentCompleteActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * The presenter receives the raw unscoped session provider, so each get() it makes is a new
     * session, plus a lazy learn-progress util.
     */
    private ContentCompletePresenterImpl contentCompletePresenterImpl() {
      return new ContentCompletePresenterImpl(applicationComponentImpl.provideDaoSessionProvider, DoubleCheck.lazy(applicationComponentImpl.provideLearnProgressUtilProvider), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(ContentCompleteActivity activity) {
      injectContentCompleteActivity(activity);
    }

    /**
     * Presenter first, then a new image URL builder.
     */
    private ContentCompleteActivity injectContentCompleteActivity(
        ContentCompleteActivity instance) {
      ContentCompleteActivity_MembersInjector.injectPresenter(instance, contentCompletePresenterImpl());
      ContentCompleteActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      return instance;
    }
  }

  /**
   * Subcomponent for InbetweenRfrSetActivity; only the component reference is stored.
   */
  private static final class InbetweenRfrSetActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent {
    private final InbetweenRfrSetActivitySubcomponentImpl inbetweenRfrSetActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenRfrSetActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, InbetweenRfrSetActivity inbetweenRfrSetActivity) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(InbetweenRfrSetActivity arg0) {
      injectInbetweenRfrSetActivity(arg0);
    }

    private InbetweenRfrSetPresenterImpl injectInbetweenRfrSetPresenterImpl(InbetweenRfrSetPresenterImpl instance) {
      InbetweenRfrSetPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabInteractor(instance, (IVocabInteractor) applicationComponentImpl.provideVocabInteractorProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectDialogueInteractor(instance, applicationComponentImpl.getDialogueInteractor());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectRxBus(instance, (RxBus) applicationComponentImpl.provideBusProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectSpeechFacade(instance, (SpeechFacade) applicationComponentImpl.provideSpeechFacadeProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabRFRInteractor(instance, (UserVocabRFRInteractor) applicationComponentImpl.provideVocabRFRInteractorProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectSharedHelper(instance, (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectEventsInteractor(instance, (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
      return instance;
    }

    /**
     * The activity gets an app.inbetween.CaptionsPresenterImpl over the scoped sync-captions
     * interactor and a fresh DaoSession.
     */
    private InbetweenRfrSetActivity injectInbetweenRfrSetActivity(InbetweenRfrSetActivity instance) {
      InbetweenRfrSetActivity_MembersInjector.injectPresenter(instance, new app.inbetween.CaptionsPresenterImpl((SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.getDaoSession()));
      return instance;
    }

    private InbetweenRfrSetPresenterImpl inbetweenRfrSetPresenterImpl() {
      return injectInbetweenRfrSetPresenterImpl(InbetweenRfrSetPresenterImpl_Factory.newInstance((SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.getDaoSession()));
    }
  }

  /**
   * Builds the content-detail presenter and a tooltip manager per inject.
   */
  private static final class ContentDetailActivitySubcomponentImpl implements ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent {
    private final ContentDetailActivitySubcomponentImpl contentDetailActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ContentDetailActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, ContentDetailActivity contentDetailActivity) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(ContentDetailActivity arg0) {
      injectContentDetailActivity(arg0);
    }

    /**
     * Setter injection after construction; the game-plan manager and session are lazies, while
     * progress, status and playlist interactors are new objects for this presenter.
     */
    private ContentDetailPresenter injectContentDetailPresenter(ContentDetailPresenter instance) {
      ContentDetailPresenter_MembersInjector.injectSetImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      ContentDetailPresenter_MembersInjector.injectSetSpeechFacade(instance, (SpeechFacade) applicationComponentImpl.provideSpeechFacadeProvider.get());
      ContentDetailPresenter_MembersInjector.injectSetDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      ContentDetailPresenter_MembersInjector.injectSetAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      ContentDetailPresenter_MembersInjector.injectSetObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      ContentDetailPresenter_MembersInjector.injectSetProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      ContentDetailPresenter_MembersInjector.injectSetStatusInteractor(instance, applicationComponentImpl.getContentStatusInteractor());
      ContentDetailPresenter_MembersInjector.injectSetVocabInteractor(instance, (IVocabInteractor) applicationComponentImpl.provideVocabInteractorProvider.get());
      ContentDetailPresenter_MembersInjector.injectSetRxBus(instance, (RxBus) applicationComponentImpl.provideBusProvider.get());
      ContentDetailPresenter_MembersInjector.injectSetPlaylistInteractor(instance, applicationComponentImpl.playlistInteractor());
      ContentDetailPresenter_MembersInjector.injectSetEventsInteractor(instance, (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
      return instance;
    }

    /**
     * The tooltip manager is injected before the presenter; neither depends on the other.
     */
    private ContentDetailActivity injectContentDetailActivity(ContentDetailActivity instance) {
      ContentDetailActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      ContentDetailActivity_MembersInjector.injectPresenter(instance, contentDetailPresenter());
      return instance;
    }

    /**
     * Constructor arguments include a new school progress interactor and a new content data
     * interactor; the casts restate the provider types.
     */
    private ContentDetailPresenter contentDetailPresenter() {
      return injectContentDetailPresenter(ContentDetailPresenter_Factory.newInstance((IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), (SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.iSchoolProgressInteractor(), (AppRoomDatabase) applicationComponentImpl.provideAppRoomDatabaseProvider.get(), applicationComponentImpl.contentDataInteractor(), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get(), (IFlashcardInteractor) applicationComponentImpl.provideFlashcardInteractorProvider.get()));
    }
  }

  /**
   * For InbetweenContentActivity; the presenter injected is the app.content.ContentPresenter built
   * below.
   */
  private static final class InbetweenContentActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent {
    private final InbetweenContentActivitySubcomponentImpl inbetweenContentActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenContentActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, InbetweenContentActivity inbetweenContentActivity) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(InbetweenContentActivity arg0) {
      injectInbetweenContentActivity(arg0);
    }

    private InbetweenPresenterImpl injectInbetweenPresenterImpl(InbetweenPresenterImpl instance) {
      InbetweenPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenPresenterImpl_MembersInjector.injectSpeechFacade(instance, (SpeechFacade) applicationComponentImpl.provideSpeechFacadeProvider.get());
      InbetweenPresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      InbetweenPresenterImpl_MembersInjector.injectStatusInteractor(instance, applicationComponentImpl.getContentStatusInteractor());
      InbetweenPresenterImpl_MembersInjector.injectVocabInteractor(instance, (IVocabInteractor) applicationComponentImpl.provideVocabInteractorProvider.get());
      InbetweenPresenterImpl_MembersInjector.injectRxBus(instance, (RxBus) applicationComponentImpl.provideBusProvider.get());
      InbetweenPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      InbetweenPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      InbetweenPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenPresenterImpl_MembersInjector.injectPlaylistInteractor(instance, applicationComponentImpl.playlistInteractor());
      InbetweenPresenterImpl_MembersInjector.injectEventsInteractor(instance, (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
      return instance;
    }

    private InbetweenContentActivity injectInbetweenContentActivity(InbetweenContentActivity instance) {
      // The activity's presenter is the other generation's app.content.ContentPresenter (the
      // activity casts it to that class); it is built with what its @Inject constructor takes.
      InbetweenContentActivity_MembersInjector.injectPresenter(instance, contentPresenter());
      InbetweenContentActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }

    /**
     * Built from the scoped sync-captions interactor, a new school progress source, the room
     * database, the scoped behaviors loader and a new FlashcardDownloader.
     */
    private app.content.ContentPresenter contentPresenter() {
      return new app.content.ContentPresenter(applicationComponentImpl.provideSyncCaptionInteractorProvider.get(),
          applicationComponentImpl.schoolProgressSource(), applicationComponentImpl.provideAppRoomDatabaseProvider.get(),
          applicationComponentImpl.getBehaviors(), applicationComponentImpl.contentInteractor());
    }

    private InbetweenPresenterImpl inbetweenPresenterImpl() {
      return injectInbetweenPresenterImpl(InbetweenPresenterImpl_Factory.newInstance((SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.iSchoolProgressInteractor(), (AppRoomDatabase) applicationComponentImpl.provideAppRoomDatabaseProvider.get(), (IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), applicationComponentImpl.contentDataInteractor(), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get()));
    }
  }

  /**
   * Holds the SyncModule its factory created for the bottom-menu presenter.
   */
  private static final class MenuActivitySubcomponentImpl implements ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent {
    private final MenuActivitySubcomponentImpl menuActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SyncModule syncModule;

    private MenuActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, SyncModule syncModule, MenuActivity menuActivity) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.syncModule = syncModule;

    }

    @Override
    public void inject(MenuActivity arg0) {
      injectMenuActivity(arg0);
    }

    /**
     * Presenter first, then a new tooltip manager.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectPresenter(instance, iBottomMenuPresenter());
      MenuActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }

    /**
     * The analytic manager is lazy; rating content, best content and events interactors are the
     * scoped instances.
     */
    private IBottomMenuPresenter iBottomMenuPresenter() {
      return SyncModule_ProvideMenuPresenterFactory.provideMenuPresenter(syncModule, DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), (RatingContentInteractor) applicationComponentImpl.provideRatingContentInteractorProvider.get(), (IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
    }
  }

  /**
   * Holds a per-create SyncModule for the sync presenter.
   */
  private static final class UpdatingActivitySubcomponentImpl implements ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent {
    private final UpdatingActivitySubcomponentImpl updatingActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SyncModule syncModule;

    private UpdatingActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, SyncModule syncModule, UpdatingActivity updatingActivity) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.syncModule = syncModule;

    }

    @Override
    public void inject(UpdatingActivity arg0) {
      injectUpdatingActivity(arg0);
    }

    /**
     * Injects only the sync presenter.
     */
    private UpdatingActivity injectUpdatingActivity(UpdatingActivity instance) {
      UpdatingActivity_MembersInjector.injectSyncPresenter(instance, syncPresenter());
      return instance;
    }

    /**
     * Built from the scoped sync interactor, so this screen drives the same sync object the
     * application got.
     */
    private SyncPresenter syncPresenter() {
      return SyncModule_ProvideSyncPresenterFactory.provideSyncPresenter(syncModule, (SyncInteractor) applicationComponentImpl.provideSyncInteractorProvider.get(), (RxBus) applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getAppContext(), (IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get());
    }
  }

  /**
   * Builds the login presenter per inject.
   */
  private static final class LoginActivitySubcomponentImpl implements ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private LoginActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, LoginActivity loginActivity) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * Injects only the login presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenterImpl());
      return instance;
    }

    /**
     * Each presenter gets a new AuthInteractor and a new settings interactor; the analytic manager
     * is lazy and the preload interactor is shared.
     */
    private LoginPresenterImpl loginPresenterImpl() {
      return new LoginPresenterImpl(applicationComponentImpl.authInteractor(), (RxBus) applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.settingsInteractor(), DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get(), (IPreloadImagesInteractor) applicationComponentImpl.providePreloadImageInteractorProvider.get());
    }
  }

  /**
   * Injects only the shared speech facade.
   */
  private static final class SettingsSoundActivitySubcomponentImpl implements ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent {
    private final SettingsSoundActivitySubcomponentImpl settingsSoundActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsSoundActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsSoundActivity settingsSoundActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(SettingsSoundActivity activity) {
      injectSettingsSoundActivity(activity);
    }

    /**
     * Gives the activity the scoped facade, the same instance used by the presenters.
     */
    private SettingsSoundActivity injectSettingsSoundActivity(SettingsSoundActivity instance) {
      SettingsSoundActivity_MembersInjector.injectSpeechFacade(instance, applicationComponentImpl.provideSpeechFacadeProvider.get());
      return instance;
    }
  }

  /**
   * Holds a per-create SettingsModule for the notifications presenter.
   */
  private static final class SettingsNotificationsActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent {
    private final SettingsNotificationsActivitySubcomponentImpl settingsNotificationsActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    private SettingsNotificationsActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, SettingsNotificationsActivity settingsNotificationsActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Uses the scoped alarm manager, a new settings interactor and the helper.
     */
    private SettingsNotificationsPresenter settingsNotificationsPresenter() {
      return SettingsModule_ProvideSettingsNotificationsPresenterFactory.provideSettingsNotificationsPresenter(settingsModule, applicationComponentImpl.provideAlarmManagerProvider.get(), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SettingsNotificationsActivity activity) {
      injectSettingsNotificationsActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private SettingsNotificationsActivity injectSettingsNotificationsActivity(SettingsNotificationsActivity instance) {
      SettingsNotificationsActivity_MembersInjector.injectPresenter(instance, settingsNotificationsPresenter());
      return instance;
    }
  }

  /**
   * Holds a per-create SettingsModule for the question-types presenter.
   */
  private static final class SettingsQuestionsTypesActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent {
    private final SettingsQuestionsTypesActivitySubcomponentImpl settingsQuestionsTypesActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    private SettingsQuestionsTypesActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, SettingsQuestionsTypesActivity settingsQuestionsTypesActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Built with a fresh DaoSession and the shared helper.
     */
    private SettingsQuestionsTypesPresenter settingsQuestionsTypesPresenter() {
      return SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory.provideSettingsQuestionsTypesPresenter(settingsModule, applicationComponentImpl.getDaoSession(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SettingsQuestionsTypesActivity activity) {
      injectSettingsQuestionsTypesActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private SettingsQuestionsTypesActivity injectSettingsQuestionsTypesActivity(SettingsQuestionsTypesActivity instance) {
      SettingsQuestionsTypesActivity_MembersInjector.injectPresenter(instance, settingsQuestionsTypesPresenter());
      return instance;
    }
  }

  /**
   * Holds a per-create SettingsModule for the questions presenter.
   */
  private static final class QuestionsActivitySubcomponentImpl
      implements ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent {
    private final QuestionsActivitySubcomponentImpl questionsActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    private QuestionsActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, QuestionsActivity questionsActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Built with a fresh DaoSession, a new analytic manager and the helper.
     */
    private IQuestionPresenter iQuestionPresenter() {
      return SettingsModule_ProvideQuestionPresenterFactory.provideQuestionPresenter(settingsModule, applicationComponentImpl.getDaoSession(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(QuestionsActivity activity) {
      injectQuestionsActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private QuestionsActivity injectQuestionsActivity(QuestionsActivity instance) {
      QuestionsActivity_MembersInjector.injectPresenter(instance, iQuestionPresenter());
      return instance;
    }
  }

  /**
   * Holds a per-create SettingsModule for the daily-goal selection presenter.
   */
  private static final class SelectDailyGoalActivitySubcomponentImpl
      implements ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent {
    private final SelectDailyGoalActivitySubcomponentImpl selectDailyGoalActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    private SelectDailyGoalActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, SelectDailyGoalActivity selectDailyGoalActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Uses a new settings interactor, the bus, a new analytic manager and the helper.
     */
    private SelectDailyGoalPresenter selectDailyGoalPresenter() {
      return SettingsModule_ProvideSelectDailyGoalPresenterFactory.provideSelectDailyGoalPresenter(settingsModule, applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectDailyGoalActivity activity) {
      injectSelectDailyGoalActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private SelectDailyGoalActivity injectSelectDailyGoalActivity(SelectDailyGoalActivity instance) {
      SelectDailyGoalActivity_MembersInjector.injectPresenter(instance, selectDailyGoalPresenter());
      return instance;
    }
  }

  /**
   * Holds a per-create SettingsModule for the ObreFenPresenter.
   */
  private static final class ChineseLanguageActivitySubcomponentImpl
      implements ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent {
    private final ChineseLanguageActivitySubcomponentImpl chineseLanguageActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    private ChineseLanguageActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, ChineseLanguageActivity chineseLanguageActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Built with a new settings interactor, the bus and a lazy analytic manager.
     */
    private ObreFenPresenter obreFenPresenter() {
      return SettingsModule_ProvideObreFenPresenterFactory.provideObreFenPresenter(settingsModule, applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideBusProvider.get(), DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider));
    }

    @Override
    public void inject(ChineseLanguageActivity activity) {
      injectChineseLanguageActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private ChineseLanguageActivity injectChineseLanguageActivity(
        ChineseLanguageActivity instance) {
      ChineseLanguageActivity_MembersInjector.injectPresenter(instance, obreFenPresenter());
      return instance;
    }
  }

  /**
   * Holds a per-create SettingsModule; the help presenter needs nothing else.
   */
  private static final class HelpActivitySubcomponentImpl
      implements ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent {
    private final HelpActivitySubcomponentImpl helpActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    private HelpActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, HelpActivity helpActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * The help presenter comes from SettingsModule with no component dependencies.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectPresenter(instance, SettingsModule_ProvideHelpPresenterFactory.provideHelpPresenter(settingsModule));
      return instance;
    }
  }

  /**
   * Holds a per-create SettingsModule for the level presenter.
   */
  private static final class SelectLevelActivitySubcomponentImpl
      implements ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent {
    private final SelectLevelActivitySubcomponentImpl selectLevelActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    private SelectLevelActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, SelectLevelActivity selectLevelActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Uses the bus, a new settings interactor, a new analytic manager and the helper.
     */
    private SelectLevelPresenter selectLevelPresenter() {
      return SettingsModule_ProvideSelectLevelPresenterFactory.provideSelectLevelPresenter(settingsModule, applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectLevelActivity activity) {
      injectSelectLevelActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private SelectLevelActivity injectSelectLevelActivity(SelectLevelActivity instance) {
      SelectLevelActivity_MembersInjector.injectPresenter(instance, selectLevelPresenter());
      return instance;
    }
  }

  /**
   * Holds the BrowseModule its factory created for the genres presenter.
   */
  private static final class SelectGenresActivitySubcomponentImpl
      implements ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent {
    private final SelectGenresActivitySubcomponentImpl selectGenresActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final BrowseModule browseModule;

    private SelectGenresActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        BrowseModule browseModuleParam, SelectGenresActivity selectGenresActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.browseModule = browseModuleParam;
    }

    /**
     * Built from the scoped best-content interactor and the helper.
     */
    private ISelectGenresPresenter iSelectGenresPresenter() {
      return BrowseModule_ProvideSelectGenresPresenterFactory.provideSelectGenresPresenter(browseModule, applicationComponentImpl.bestContentInteractorProvider.get(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectGenresActivity activity) {
      injectSelectGenresActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private SelectGenresActivity injectSelectGenresActivity(SelectGenresActivity instance) {
      SelectGenresActivity_MembersInjector.injectPresenter(instance, iSelectGenresPresenter());
      return instance;
    }
  }

  /**
   * Builds the sign-up password presenter per inject.
   */
  private static final class SignPasswordActivitySubcomponentImpl
      implements ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent {
    private final SignPasswordActivitySubcomponentImpl signPasswordActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignPasswordActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SignPasswordActivity signPasswordActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Gets a new AuthInteractor, new settings and pricing config interactors, the bus, the helper
     * and a lazy analytic manager.
     */
    private SignPassPresenter signPassPresenter() {
      return new SignPassPresenter(applicationComponentImpl.authInteractor(), applicationComponentImpl.provideBusProvider.get(), DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideSharedHelperProvider.get(), applicationComponentImpl.pricingConfigIntercator());
    }

    @Override
    public void inject(SignPasswordActivity activity) {
      injectSignPasswordActivity(activity);
    }

    /**
     * Injects the presenter under the activity's sign-up presenter member.
     */
    private SignPasswordActivity injectSignPasswordActivity(SignPasswordActivity instance) {
      SignPasswordActivity_MembersInjector.injectSignUpPresenter(instance, signPassPresenter());
      return instance;
    }
  }

  /**
   * Builds the sign-up email presenter per inject.
   */
  private static final class SignEmailActivitySubcomponentImpl
      implements ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent {
    private final SignEmailActivitySubcomponentImpl signEmailActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignEmailActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SignEmailActivity signEmailActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * The presenter takes no constructor arguments; its only dependency is set by
     * injectSignEmailPresenter.
     */
    private SignEmailPresenter signEmailPresenter() {
      return injectSignEmailPresenter(SignEmailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SignEmailActivity activity) {
      injectSignEmailActivity(activity);
    }

    /**
     * Sets a newly built AuthInteractor on the presenter.
     */
    private SignEmailPresenter injectSignEmailPresenter(SignEmailPresenter instance) {
      SignEmailPresenter_MembersInjector.injectAuthInteractor(instance, applicationComponentImpl.authInteractor());
      return instance;
    }

    /**
     * Injects the built presenter.
     */
    private SignEmailActivity injectSignEmailActivity(SignEmailActivity instance) {
      SignEmailActivity_MembersInjector.injectSignUpPresenter(instance, signEmailPresenter());
      return instance;
    }
  }

  /**
   * Builds the start presenter per inject.
   */
  private static final class StartTabHostActivitySubcomponentImpl
      implements ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent {
    private final StartTabHostActivitySubcomponentImpl startTabHostActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartTabHostActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StartTabHostActivity startTabHostActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * The analytic manager and rest client are lazy, so neither is touched until the presenter
     * needs it; A/B-test and auth interactors are new.
     */
    private StartPresenterImpl startPresenterImpl() {
      return new StartPresenterImpl(DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), DoubleCheck.lazy(applicationComponentImpl.provideNetManagerProvider), applicationComponentImpl.getAppContext(), applicationComponentImpl.iABTestInteractor(), applicationComponentImpl.authInteractor(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(StartTabHostActivity activity) {
      injectStartTabHostActivity(activity);
    }

    /**
     * Injects the new presenter.
     */
    private StartTabHostActivity injectStartTabHostActivity(StartTabHostActivity instance) {
      StartTabHostActivity_MembersInjector.injectPresenter(instance, startPresenterImpl());
      return instance;
    }
  }

  /**
   * Only stores the application component; the splash presenter StartModule binds is built anew
   * for each injected StartActivity.
   */
  private static final class StartActivitySubcomponentImpl
      implements ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent {
    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StartActivity startActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Uses a fresh DaoSession, a lazy analytic manager, new settings and A/B-test interactors, and
     * the helper.
     */
    private SplashPresenterImpl splashPresenterImpl() {
      return SplashPresenterImpl_Factory.newInstance(applicationComponentImpl.getDaoSession(), DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.iABTestInteractor(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivity(activity);
    }

    /**
     * Injects the new splash presenter.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectPresenter(instance, splashPresenterImpl());
      return instance;
    }
  }

  /**
   * Builds the daily goal presenter and a tooltip manager per inject.
   */
  private static final class DailyGoalActivitySubcomponentImpl
      implements ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent {
    private final DailyGoalActivitySubcomponentImpl dailyGoalActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private DailyGoalActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DailyGoalActivity dailyGoalActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Among eight inputs, getLearnProgressUtil() and iNextContentRepository() together create
     * three DaoSessions, and the session and game-plan manager are also passed as lazies.
     */
    private DailyGoalPresenterImpl dailyGoalPresenterImpl() {
      return DailyGoalPresenterImpl_Factory.newInstance(applicationComponentImpl.provideDailyGoalInteractorProvider.get(), DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider), DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider), applicationComponentImpl.accessCheckInteractor(), applicationComponentImpl.getLearnProgressUtil(), applicationComponentImpl.provideSharedHelperProvider.get(), applicationComponentImpl.iNextContentRepository(), applicationComponentImpl.getImageUrlBuilderContent());
    }

    @Override
    public void inject(DailyGoalActivity activity) {
      injectDailyGoalActivity(activity);
    }

    /**
     * Presenter first, then a new tooltip manager.
     */
    private DailyGoalActivity injectDailyGoalActivity(DailyGoalActivity instance) {
      DailyGoalActivity_MembersInjector.injectPresenter(instance, dailyGoalPresenterImpl());
      DailyGoalActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }
  }

  /**
   * Builds the deals presenter, with its own BillingManager, per inject.
   */
  private static final class DealsActivitySubcomponentImpl
      implements ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent {
    private final DealsActivitySubcomponentImpl dealsActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private DealsActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DealsActivity dealsActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * A new BillingManager over the app context for each presenter.
     */
    private BillingManager billingManager() {
      return new BillingManager(applicationComponentImpl.getAppContext());
    }

    /**
     * The presenter takes no constructor arguments; all its members are set in
     * injectDealsPresenter.
     */
    private DealsPresenter dealsPresenter() {
      return injectDealsPresenter(DealsPresenter_Factory.newInstance());
    }

    @Override
    public void inject(DealsActivity activity) {
      injectDealsActivity(activity);
    }

    /**
     * The presenter receives the raw unscoped session provider, so each get() it makes creates a
     * new DaoSession.
     */
    private DealsPresenter injectDealsPresenter(DealsPresenter instance) {
      DealsPresenter_MembersInjector.injectAnaliticManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider));
      DealsPresenter_MembersInjector.injectBillingManager(instance, billingManager());
      DealsPresenter_MembersInjector.injectSettingsInteractor(instance, applicationComponentImpl.settingsInteractor());
      DealsPresenter_MembersInjector.injectDaoSessionProvider(instance, applicationComponentImpl.provideDaoSessionProvider);
      DealsPresenter_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      return instance;
    }

    /**
     * Injects the new presenter.
     */
    private DealsActivity injectDealsActivity(DealsActivity instance) {
      DealsActivity_MembersInjector.injectPresenter(instance, dealsPresenter());
      return instance;
    }
  }

  /**
   * Builds the pricing presenter, with its own BillingManager, per inject.
   */
  private static final class PricingActivitySubcomponentImpl
      implements ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent {
    private final PricingActivitySubcomponentImpl pricingActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private PricingActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        PricingActivity pricingActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * A new BillingManager over the app context for each presenter.
     */
    private BillingManager billingManager() {
      return new BillingManager(applicationComponentImpl.getAppContext());
    }

    /**
     * No constructor arguments; members are set afterwards.
     */
    private PricingPresenterImpl pricingPresenterImpl() {
      return injectPricingPresenterImpl(PricingPresenterImpl_Factory.newInstance());
    }

    @Override
    public void inject(PricingActivity activity) {
      injectPricingActivity(activity);
    }

    /**
     * Sets the raw session provider, a new BillingManager, new settings and pricing config
     * interactors, a lazy analytic manager and the helper.
     */
    private PricingPresenterImpl injectPricingPresenterImpl(PricingPresenterImpl instance) {
      PricingPresenterImpl_MembersInjector.injectDaoSessionProvider(instance, applicationComponentImpl.provideDaoSessionProvider);
      PricingPresenterImpl_MembersInjector.injectBillingManager(instance, billingManager());
      PricingPresenterImpl_MembersInjector.injectSettingsInteractor(instance, applicationComponentImpl.settingsInteractor());
      PricingPresenterImpl_MembersInjector.injectAnaliticManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider));
      PricingPresenterImpl_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      PricingPresenterImpl_MembersInjector.injectPricingConfigInteractor(instance, applicationComponentImpl.pricingConfigIntercator());
      return instance;
    }

    /**
     * Injects the new presenter.
     */
    private PricingActivity injectPricingActivity(PricingActivity instance) {
      PricingActivity_MembersInjector.injectPresenter(instance, pricingPresenterImpl());
      return instance;
    }
  }
  /**
   * Factory for the flashcard in-between subcomponent; it holds only the component.
   */
  private static final class InbetweenFlashcardActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenFlashcardActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Throws NullPointerException for a null activity, otherwise returns a new subcomponent on
     * each call.
     */
    @Override
    public ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent create(
        InbetweenFlashcardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InbetweenFlashcardActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the my-vocab in-between subcomponent.
   */
  private static final class InbetweenMyVocabActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenMyVocabActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent create(
        InbetweenMyVocabActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InbetweenMyVocabActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the RFR-set subcomponent.
   */
  private static final class InbetweenRfrSetActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenRfrSetActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent create(
        InbetweenRfrSetActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InbetweenRfrSetActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the content-detail subcomponent.
   */
  private static final class ContentDetailActivitySubcomponentFactory implements ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ContentDetailActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent create(
        ContentDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContentDetailActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the content in-between subcomponent.
   */
  private static final class InbetweenContentActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenContentActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent create(
        InbetweenContentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InbetweenContentActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the menu subcomponent.
   */
  private static final class MenuActivitySubcomponentFactory implements ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private MenuActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() gives the subcomponent a new SyncModule along with the component.
     */
    @Override
    public ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent create(MenuActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MenuActivitySubcomponentImpl(applicationComponentImpl, new SyncModule(), instance);
    }
  }

  /**
   * Factory for the updating subcomponent.
   */
  private static final class UpdatingActivitySubcomponentFactory implements ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private UpdatingActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SyncModule.
     */
    @Override
    public ActivityBuilder_BindUpdatingActivity.UpdatingActivitySubcomponent create(UpdatingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UpdatingActivitySubcomponentImpl(applicationComponentImpl, new SyncModule(), instance);
    }
  }

  /**
   * Factory for the login subcomponent.
   */
  private static final class LoginActivitySubcomponentFactory implements ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private LoginActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the sound settings subcomponent.
   */
  private static final class SettingsSoundActivitySubcomponentFactory implements ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsSoundActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent create(
        SettingsSoundActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsSoundActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the notification settings subcomponent.
   */
  private static final class SettingsNotificationsActivitySubcomponentFactory implements ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsNotificationsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent create(
        SettingsNotificationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsNotificationsActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Factory for the question-types settings subcomponent.
   */
  private static final class SettingsQuestionsTypesActivitySubcomponentFactory implements ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsQuestionsTypesActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindSettingsQuestionsTypesActivity.SettingsQuestionsTypesActivitySubcomponent create(
        SettingsQuestionsTypesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsQuestionsTypesActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Factory for the questions subcomponent.
   */
  private static final class QuestionsActivitySubcomponentFactory implements ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private QuestionsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent create(QuestionsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new QuestionsActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Factory for the daily-goal selection subcomponent.
   */
  private static final class SelectDailyGoalActivitySubcomponentFactory implements ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SelectDailyGoalActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent create(
        SelectDailyGoalActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectDailyGoalActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Factory for the Chinese-language subcomponent.
   */
  private static final class ChineseLanguageActivitySubcomponentFactory implements ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ChineseLanguageActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent create(
        ChineseLanguageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChineseLanguageActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Factory for the help subcomponent.
   */
  private static final class HelpActivitySubcomponentFactory implements ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private HelpActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent create(HelpActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HelpActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Factory for the free-trial splash subcomponent.
   */
  private static final class FreeTrialSplashActivitySubcomponentFactory implements ActivityBuilder_BindFreeTrialSplashActivity.FreeTrialSplashActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FreeTrialSplashActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindFreeTrialSplashActivity.FreeTrialSplashActivitySubcomponent create(
        FreeTrialSplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FreeTrialSplashActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  private static final class FreeTrialSplashActivitySubcomponentImpl
      implements ActivityBuilder_BindFreeTrialSplashActivity.FreeTrialSplashActivitySubcomponent {
    private final FreeTrialSplashActivitySubcomponentImpl freeTrialSplashActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private FreeTrialSplashActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        FreeTrialSplashActivity freeTrialSplashActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(FreeTrialSplashActivity arg0) {
    }
  }

  /**
   * Factory for the level-selection subcomponent.
   */
  private static final class SelectLevelActivitySubcomponentFactory implements ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SelectLevelActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindSelectLevelActivity.SelectLevelActivitySubcomponent create(
        SelectLevelActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectLevelActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), instance);
    }
  }

  /**
   * Factory for the genres subcomponent.
   */
  private static final class SelectGenresActivitySubcomponentFactory implements ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SelectGenresActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new BrowseModule.
     */
    @Override
    public ActivityBuilder_BindGenresActivity.SelectGenresActivitySubcomponent create(
        SelectGenresActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectGenresActivitySubcomponentImpl(applicationComponentImpl, new BrowseModule(), instance);
    }
  }

  /**
   * Factory for the sign-password subcomponent.
   */
  private static final class SignPasswordActivitySubcomponentFactory implements ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignPasswordActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent create(
        SignPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SignPasswordActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the sign-email subcomponent.
   */
  private static final class SignEmailActivitySubcomponentFactory implements ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignEmailActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent create(SignEmailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SignEmailActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the start tab host subcomponent.
   */
  private static final class StartTabHostActivitySubcomponentFactory implements ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartTabHostActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent create(
        StartTabHostActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StartTabHostActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the start subcomponent.
   */
  private static final class StartActivitySubcomponentFactory implements ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent create(StartActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StartActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the deals subcomponent.
   */
  private static final class DealsActivitySubcomponentFactory implements ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DealsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent create(DealsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DealsActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the pricing subcomponent.
   */
  private static final class PricingActivitySubcomponentFactory implements ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private PricingActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent create(PricingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PricingActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the daily goal subcomponent.
   */
  private static final class DailyGoalActivitySubcomponentFactory implements ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DailyGoalActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent create(
        DailyGoalActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DailyGoalActivitySubcomponentImpl(applicationComponentImpl, instance);
    }
  }

  /**
   * Factory for the already-known subcomponent.
   */
  private static final class AlreadyKnownActivitySubcomponentFactory implements ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private AlreadyKnownActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent create(AlreadyKnownActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlreadyKnownActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the cheat-mode subcomponent.
   */
  private static final class CheatModeActivitySubcomponentFactory implements ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CheatModeActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent create(CheatModeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheatModeActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the cheat-mode detail subcomponent.
   */
  private static final class CheatModeDetailActivitySubcomponentFactory implements ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CheatModeDetailActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent create(CheatModeDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheatModeDetailActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the content-complete subcomponent.
   */
  private static final class ContentCompleteActivitySubcomponentFactory implements ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ContentCompleteActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent create(ContentCompleteActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContentCompleteActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the course-complete subcomponent.
   */
  private static final class CourseCompleteActivitySubcomponentFactory implements ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CourseCompleteActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent create(CourseCompleteActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CourseCompleteActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the end-of-session subcomponent.
   */
  private static final class EndOfSessionActivitySubcomponentFactory implements ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new LearnModeModule.
     */
    @Override
    public ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent create(EndOfSessionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EndOfSessionActivitySubcomponentImpl(applicationComponentImpl, new LearnModeModule(), arg0);
    }
  }

  /**
   * Factory for the my-vocab end-of-session subcomponent.
   */
  private static final class EndOfSessionMyVocabActivitySubcomponentFactory implements ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionMyVocabActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new LearnModeModule.
     */
    @Override
    public ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent create(EndOfSessionMyVocabActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EndOfSessionMyVocabActivitySubcomponentImpl(applicationComponentImpl, new LearnModeModule(), arg0);
    }
  }

  /**
   * Factory for the RFR end-of-session subcomponent.
   */
  private static final class EndOfSessionRfrActivitySubcomponentFactory implements ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionRfrActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new LearnModeModule.
     */
    @Override
    public ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent create(EndOfSessionRfrActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EndOfSessionRfrActivitySubcomponentImpl(applicationComponentImpl, new LearnModeModule(), arg0);
    }
  }

  /**
   * Factory for the filters subcomponent.
   */
  private static final class FiltersActivitySubcomponentFactory implements ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FiltersActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SyncModule.
     */
    @Override
    public ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent create(FiltersActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FiltersActivitySubcomponentImpl(applicationComponentImpl, new SyncModule(), arg0);
    }
  }

  /**
   * Factory for the course in-between subcomponent.
   */
  private static final class InbetweenCourseActivitySubcomponentFactory implements ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenCourseActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent create(InbetweenCourseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InbetweenCourseActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the player subcomponent.
   */
  private static final class PlayerBaseActivitySubcomponentFactory implements ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private PlayerBaseActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent create(PlayerBaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlayerBaseActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the popular-content subcomponent.
   */
  private static final class PopularContentActivitySubcomponentFactory implements ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private PopularContentActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent create(PopularContentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PopularContentActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the search subcomponent.
   */
  private static final class SearchActivitySubcomponentFactory implements ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SearchActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Null-checks the activity and returns a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent create(SearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchActivitySubcomponentImpl(applicationComponentImpl, arg0);
    }
  }

  /**
   * Factory for the daily reminder subcomponent.
   */
  private static final class SelectDailyReminderActivitySubcomponentFactory implements ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SelectDailyReminderActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent create(SelectDailyReminderActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectDailyReminderActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), arg0);
    }
  }

  /**
   * Factory for the quiz settings subcomponent.
   */
  private static final class SettingsQuizActivitySubcomponentFactory implements ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsQuizActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Each create() supplies a new SettingsModule.
     */
    @Override
    public ActivityBuilder_BindSettingsQuizActivity.SettingsQuizActivitySubcomponent create(SettingsQuizActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsQuizActivitySubcomponentImpl(applicationComponentImpl, new SettingsModule(), arg0);
    }
  }

  /**
   * Collects the single required input, the Application; every module is created inside build().
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    /**
     * Throws NullPointerException for a null application. A second call replaces the stored value,
     * and the builder is returned for chaining.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if application() was never called. Otherwise it creates new
     * App, Network, DB, ObveNia and Interactor modules and a new component, so each build() yields
     * a separate graph with its own cached singletons.
     */
    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new ApplicationComponentImpl(new AppModule(), new NetworkModule(), new DBModule(), new ObveNiaModule(), new InteractorModule(), application);
    }
  }
}
