package com.galvenor.fluentu.dagger.component;

import android.database.sqlite.SQLiteDatabase;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindAlreadyKnownActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCheatModeActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCheatModeDetailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindChineseLanguageActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindContentCompleteActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindContentDetailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCourseCompleteActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDailyGoalActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDealsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionMyVocabActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionRfrActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindFiltersActivity;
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
import com.galvenor.fluentu.dagger.module.AppModule_ProvideProgressParamConfigFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDaoMasterFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseFactory;
import com.galvenor.fluentu.dagger.module.DBModule_ProvideDatabaseNameFactory;
import com.galvenor.fluentu.dagger.module.ObveNiaModule_ProvideUserFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_AuthInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_IabTestInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideNextContentRepositoryFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_SchoolProgressInteractorFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideHostFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideLanguageFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideLocaleFactory;
import com.galvenor.fluentu.dagger.module.NetworkModule_ProvideRevisionFactory;
import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.repository.INextContentRepository;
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
import com.galvenor.fluentu.ui.learn_progress.ProgressParamConfig;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsSoundActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesActivity;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point that builds the application-wide object graph; instances come from the nested
 * implementation, not from this outer class.
 */
public final class DaggerApplicationComponent {
  /**
   * Holds every binding of the application graph. Methods below without a cached provider build a
   * fresh object on each call, so callers that need one shared instance must go through a Provider
   * field instead.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Shared by almost every binding below; it must be set before any private factory method here
     * is called, or the get() call will fail on a null field.
     */
    private Provider<SharedHelper> provideSharedHelperProvider;

    /**
     * Each subcomponent factory provider below is looked up through the activity-class map, so a
     * field left unset shows up only when that activity is injected, not at startup.
     */
    private Provider<ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent.Factory> alreadyKnownActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent.Factory> cheatModeActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCheatModeDetailActivity.CheatModeDetailActivitySubcomponent.Factory> cheatModeDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindChineseLanguageActivity.ChineseLanguageActivitySubcomponent.Factory> chineseLanguageActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent.Factory> contentCompleteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentDetailActivity.ContentDetailActivitySubcomponent.Factory> contentDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent.Factory> courseCompleteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDailyGoalActivity.DailyGoalActivitySubcomponent.Factory> dailyGoalActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.Factory> dealsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent.Factory> endOfSessionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent.Factory> endOfSessionMyVocabActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent.Factory> endOfSessionRfrActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenContentActivity.InbetweenContentActivitySubcomponent.Factory> inbetweenContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent.Factory> inbetweenCourseActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent.Factory> inbetweenFlashcardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent.Factory> inbetweenMyVocabActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity.InbetweenRfrSetActivitySubcomponent.Factory> inbetweenRfrSetActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindLoginActivityChineseLanguageActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent.Factory> menuActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent.Factory> playerBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent.Factory> popularContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPricingActivity.PricingActivitySubcomponent.Factory> pricingActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindQuestionsActivity.QuestionsActivitySubcomponent.Factory> questionsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSelectDailyGoalActivity.SelectDailyGoalActivitySubcomponent.Factory> selectDailyGoalActivitySubcomponentFactoryProvider;

    // Maps each injectable activity class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Sizes the builder for 39 entries; the number is only a capacity hint, and adding or
      // removing activities still works if it drifts. build() throws if the same activity class is
      // put twice, so each class may appear only once. The raw Provider casts are needed because
      // each field's generic type is a specific subcomponent factory, which Java will not widen to
      // Provider<AndroidInjector.Factory<?>> on its own. An activity missing from this map cannot
      // be injected through the dispatching injector.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39).put(DailyGoalActivity.class, (Provider) dailyGoalActivitySubcomponentFactoryProvider).put(PricingActivity.class, (Provider) pricingActivitySubcomponentFactoryProvider).put(DealsActivity.class, (Provider) dealsActivitySubcomponentFactoryProvider).put(StartActivity.class, (Provider) startActivitySubcomponentFactoryProvider).put(StartTabHostActivity.class, (Provider) startTabHostActivitySubcomponentFactoryProvider).put(SignEmailActivity.class, (Provider) signEmailActivitySubcomponentFactoryProvider).put(SignPasswordActivity.class, (Provider) signPasswordActivitySubcomponentFactoryProvider).put(SelectGenresActivity.class, (Provider) selectGenresActivitySubcomponentFactoryProvider).put(SelectLevelActivity.class, (Provider) selectLevelActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(ChineseLanguageActivity.class, (Provider) chineseLanguageActivitySubcomponentFactoryProvider).put(SelectDailyGoalActivity.class, (Provider) selectDailyGoalActivitySubcomponentFactoryProvider).put(QuestionsActivity.class, (Provider) questionsActivitySubcomponentFactoryProvider).put(SettingsQuestionsTypesActivity.class, (Provider) settingsQuestionsTypesActivitySubcomponentFactoryProvider).put(SettingsNotificationsActivity.class, (Provider) settingsNotificationsActivitySubcomponentFactoryProvider).put(SettingsSoundActivity.class, (Provider) settingsSoundActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(UpdatingActivity.class, (Provider) updatingActivitySubcomponentFactoryProvider).put(MenuActivity.class, (Provider) menuActivitySubcomponentFactoryProvider).put(InbetweenContentActivity.class, (Provider) inbetweenContentActivitySubcomponentFactoryProvider).put(ContentDetailActivity.class, (Provider) contentDetailActivitySubcomponentFactoryProvider).put(InbetweenRfrSetActivity.class, (Provider) inbetweenRfrSetActivitySubcomponentFactoryProvider).put(InbetweenMyVocabActivity.class, (Provider) inbetweenMyVocabActivitySubcomponentFactoryProvider).put(InbetweenFlashcardActivity.class, (Provider) inbetweenFlashcardActivitySubcomponentFactoryProvider).put(InbetweenCourseActivity.class, (Provider) inbetweenCourseActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(EndOfSessionActivity.class, (Provider) endOfSessionActivitySubcomponentFactoryProvider).put(EndOfSessionRfrActivity.class, (Provider) endOfSessionRfrActivitySubcomponentFactoryProvider).put(EndOfSessionMyVocabActivity.class, (Provider) endOfSessionMyVocabActivitySubcomponentFactoryProvider).put(ContentCompleteActivity.class, (Provider) contentCompleteActivitySubcomponentFactoryProvider).put(CourseCompleteActivity.class, (Provider) courseCompleteActivitySubcomponentFactoryProvider).put(CheatModeActivity.class, (Provider) cheatModeActivitySubcomponentFactoryProvider).put(CheatModeDetailActivity.class, (Provider) cheatModeDetailActivitySubcomponentFactoryProvider).put(PlayerBaseActivity.class, (Provider) playerBaseActivitySubcomponentFactoryProvider).put(SettingsQuizActivity.class, (Provider) settingsQuizActivitySubcomponentFactoryProvider).put(PopularContentActivity.class, (Provider) popularContentActivitySubcomponentFactoryProvider).put(SelectDailyReminderActivity.class, (Provider) selectDailyReminderActivitySubcomponentFactoryProvider).put(AlreadyKnownActivity.class, (Provider) alreadyKnownActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatching injector and a new class map on every call; nothing here caches
     * either of them.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, for string keys, is always empty here, so lookup relies only on the
      // class-keyed map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Reads the shared helper and the DAO session at call time, so each call yields a config built
     * from the current stored state.
     */
    private ProgressParamConfig progressParamConfig() {
      return AppModule_ProvideProgressParamConfigFactory.provideProgressParamConfig(appModule, provideSharedHelperProvider.get(), getDaoSession());
    }

    /**
     * Opens the database through the initializer on every call; it is not cached here, so each
     * daoMaster() call asks for the database again.
     */
    private SQLiteDatabase sQLiteDatabase() {
      return DBModule_ProvideDatabaseFactory.provideDatabase(dBModule, getDatabaseInitializer());
    }

    /**
     * Depends on sQLiteDatabase(), so every DaoMaster created here triggers its own database
     * lookup.
     */
    private DaoMaster daoMaster() {
      return DBModule_ProvideDaoMasterFactory.provideDaoMaster(dBModule, sQLiteDatabase());
    }

    /**
     * Database name is derived from the app context and the shared helper, so it can differ
     * between calls if the stored values change.
     */
    private String namedString() {
      return DBModule_ProvideDatabaseNameFactory.provideDatabaseName(dBModule, getAppContext(), provideSharedHelperProvider.get());
    }

    /**
     * Host for network calls, read from the shared helper each time it is requested.
     */
    private String namedString2() {
      return NetworkModule_ProvideHostFactory.provideHost(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Locale value, read from the shared helper each time it is requested.
     */
    private String namedString3() {
      return NetworkModule_ProvideLocaleFactory.provideLocale(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Language value, read from the shared helper each time it is requested.
     */
    private String namedString4() {
      return NetworkModule_ProvideLanguageFactory.provideLanguage(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Revision value, read from the shared helper each time it is requested.
     */
    private String namedString5() {
      return NetworkModule_ProvideRevisionFactory.provideRevision(networkModule, provideSharedHelperProvider.get());
    }

    /**
     * Creates a new interactor on every call; authInteractor() calls this, so each auth interactor
     * gets its own instance.
     */
    private IABTestInteractor iABTestInteractor() {
      return InteractorModule_IabTestInteractorFactory.iabTestInteractor(interactorModule, provideNetManagerProvider.get(), getAppContext(), provideSharedHelperProvider.get());
    }

    /**
     * Resolves the user from the DAO session with the shared helper on each call; the result is
     * not cached here.
     */
    private FUser fUser() {
      return ObveNiaModule_ProvideUserFactory.provideUser(obveNiaModule, getDaoSession(), provideSharedHelperProvider.get());
    }

    /**
     * New repository per call, backed by the shared helper and the current DAO session.
     */
    private INextContentRepository iNextContentRepository() {
      return InteractorModule_ProvideNextContentRepositoryFactory.provideNextContentRepository(interactorModule, provideSharedHelperProvider.get(), getDaoSession());
    }

    /**
     * The DAO session is passed as a DoubleCheck lazy, so it is not resolved until the interactor
     * first reads it, and then the same value is reused for that interactor. The bus, net manager,
     * token interactor and shared helper, by contrast, are resolved eagerly when this method runs.
     */
    private AuthInteractor authInteractor() {
      return InteractorModule_AuthInteractorFactory.authInteractor(interactorModule, provideBusProvider.get(), provideNetManagerProvider.get(), DoubleCheck.lazy(provideDaoSessionProvider), getAppContext(), iABTestInteractor(), provideTokenInteractorProvider.get(), provideSharedHelperProvider.get());
    }

    /**
     * Receives the DAO session provider itself, so each get() inside the interactor goes back to
     * the provider; the token interactor is wrapped lazily and resolved at most once per
     * interactor.
     */
    private ISchoolProgressInteractor iSchoolProgressInteractor() {
      return InteractorModule_SchoolProgressInteractorFactory.schoolProgressInteractor(interactorModule, provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideSharedHelperProvider.get());
    }

    /**
     * Built directly with its constructor rather than a module method; the argument order must
     * match the VocabInteractor constructor. Like the school progress interactor, it gets the raw
     * DAO session provider and a lazy token interactor.
     */
    private VocabInteractor vocabInteractor() {
      return new VocabInteractor(provideBusProvider.get(), provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideSharedHelperProvider.get());
    }

  }
}
