package com.galvenor.fluentu.dagger.component;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindChineseLanguageActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindGenresActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindHelpActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindQuestionsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSelectDailyGoalActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSelectLevelActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsNotificationsActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsQuestionsTypesActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsSoundActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSignEmailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSignPasswordActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindStartEmptyActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindStartTabHostActivity;
import com.galvenor.fluentu.dagger.module.BrowseModule;
import com.galvenor.fluentu.dagger.module.BrowseModule_ProvideSelectGenresPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideObreFenPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideHelpPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideQuestionPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSelectDailyGoalPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSelectLevelPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSettingsNotificationsPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory;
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
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenter;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.genres.ISelectGenresPresenter;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.questions.IQuestionPresenter;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity_MembersInjector;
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
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartPresenterImpl;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity_MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Holds one subcomponent per activity; each one wires its activity's fields from bindings owned by
 * the shared ApplicationComponentImpl, which every subcomponent receives through its constructor
 * and keeps by reference.
 */
public final class DaggerApplicationComponent {

  /**
   * Has no module and stores no presenter: its only dependency, the speech facade, comes straight
   * from the application component's provider.
   */
  private static final class SettingsSoundActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsSoundActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsSoundActivity settingsSoundActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(SettingsSoundActivity activity) {
      injectSettingsSoundActivity(activity);
    }

    private SettingsSoundActivity injectSettingsSoundActivity(SettingsSoundActivity instance) {
      // The facade is fetched from the provider at each injection; whether the same instance is
      // returned each time depends on how that provider is scoped.
      SettingsSoundActivity_MembersInjector.injectSpeechFacade(instance, applicationComponentImpl.provideSpeechFacadeProvider.get());
      return instance;
    }
  }

  private static final class SettingsNotificationsActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsNotificationsActivity.SettingsNotificationsActivitySubcomponent {
    /**
     * The self reference is stored but never read within this class.
     */
    private final SettingsNotificationsActivitySubcomponentImpl settingsNotificationsActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final SettingsModule settingsModule;

    /**
     * The activity argument is accepted but not stored; only the application component and
     * settings module are kept.
     */
    private SettingsNotificationsActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, SettingsNotificationsActivity settingsNotificationsActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    /**
     * Builds a new presenter on every call through the settings module held by this subcomponent;
     * nothing caches it here, so each injection gets a separate presenter instance while the alarm
     * manager, settings interactor and shared helper come from the application component.
     */
    private SettingsNotificationsPresenter settingsNotificationsPresenter() {
      return SettingsModule_ProvideSettingsNotificationsPresenterFactory.provideSettingsNotificationsPresenter(settingsModule, applicationComponentImpl.provideAlarmManagerProvider.get(), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SettingsNotificationsActivity activity) {
      injectSettingsNotificationsActivity(activity);
    }

    private SettingsNotificationsActivity injectSettingsNotificationsActivity(SettingsNotificationsActivity instance) {
      // Runs once per inject call; a second inject on the same activity replaces its presenter
      // with a newly built one.
      SettingsNotificationsActivity_MembersInjector.injectPresenter(instance, settingsNotificationsPresenter());
      return instance;
    }
  }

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

    private SettingsQuestionsTypesPresenter settingsQuestionsTypesPresenter() {
      // The dao session and shared helper come from the application component, and the presenter
      // is rebuilt on each call.
      return SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory.provideSettingsQuestionsTypesPresenter(settingsModule, applicationComponentImpl.getDaoSession(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SettingsQuestionsTypesActivity activity) {
      injectSettingsQuestionsTypesActivity(activity);
    }

    private SettingsQuestionsTypesActivity injectSettingsQuestionsTypesActivity(SettingsQuestionsTypesActivity instance) {
      SettingsQuestionsTypesActivity_MembersInjector.injectPresenter(instance, settingsQuestionsTypesPresenter());
      return instance;
    }
  }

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

    private IQuestionPresenter iQuestionPresenter() {
      // Along with the dao session and shared helper, this presenter also receives the analytics
      // manager directly, not through a Lazy, so that manager is resolved when the presenter is
      // built.
      return SettingsModule_ProvideQuestionPresenterFactory.provideQuestionPresenter(settingsModule, applicationComponentImpl.getDaoSession(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(QuestionsActivity activity) {
      injectQuestionsActivity(activity);
    }

    private QuestionsActivity injectQuestionsActivity(QuestionsActivity instance) {
      QuestionsActivity_MembersInjector.injectPresenter(instance, iQuestionPresenter());
      return instance;
    }
  }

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

    private SelectDailyGoalPresenter selectDailyGoalPresenter() {
      // Argument order follows the module method: settings interactor, bus, analytics manager,
      // then shared helper; swapping two parameters of the same type would not be caught by the
      // compiler.
      return SettingsModule_ProvideSelectDailyGoalPresenterFactory.provideSelectDailyGoalPresenter(settingsModule, applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectDailyGoalActivity activity) {
      injectSelectDailyGoalActivity(activity);
    }

    private SelectDailyGoalActivity injectSelectDailyGoalActivity(SelectDailyGoalActivity instance) {
      SelectDailyGoalActivity_MembersInjector.injectPresenter(instance, selectDailyGoalPresenter());
      return instance;
    }
  }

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

    private ObreFenPresenter obreFenPresenter() {
      // The analytics manager is passed through DoubleCheck.lazy, so the presenter gets a Lazy
      // that calls the provider at most once, on the first get(), and returns that same instance
      // after; until then no analytics manager is built for this presenter.
      return SettingsModule_ProvideObreFenPresenterFactory.provideObreFenPresenter(settingsModule, applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideBusProvider.get(), DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider));
    }

    @Override
    public void inject(ChineseLanguageActivity activity) {
      injectChineseLanguageActivity(activity);
    }

    private ChineseLanguageActivity injectChineseLanguageActivity(
        ChineseLanguageActivity instance) {
      ChineseLanguageActivity_MembersInjector.injectPresenter(instance, obreFenPresenter());
      return instance;
    }
  }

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

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      // The help presenter depends only on the settings module, so no application binding is
      // pulled in for this screen.
      HelpActivity_MembersInjector.injectPresenter(instance, SettingsModule_ProvideHelpPresenterFactory.provideHelpPresenter(settingsModule));
      return instance;
    }
  }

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

    private SelectLevelPresenter selectLevelPresenter() {
      // Here the bus is passed before the settings interactor, the reverse of the daily goal
      // presenter, since it follows this module method's own parameter order.
      return SettingsModule_ProvideSelectLevelPresenterFactory.provideSelectLevelPresenter(settingsModule, applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectLevelActivity activity) {
      injectSelectLevelActivity(activity);
    }

    private SelectLevelActivity injectSelectLevelActivity(SelectLevelActivity instance) {
      SelectLevelActivity_MembersInjector.injectPresenter(instance, selectLevelPresenter());
      return instance;
    }
  }

  /**
   * The only subcomponent here built with a BrowseModule rather than a SettingsModule.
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

    private ISelectGenresPresenter iSelectGenresPresenter() {
      // The best content interactor is taken from a provider on the application component, unlike
      // the settings interactor, which the other subcomponents get through a method call.
      return BrowseModule_ProvideSelectGenresPresenterFactory.provideSelectGenresPresenter(browseModule, applicationComponentImpl.bestContentInteractorProvider.get(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectGenresActivity activity) {
      injectSelectGenresActivity(activity);
    }

    private SelectGenresActivity injectSelectGenresActivity(SelectGenresActivity instance) {
      SelectGenresActivity_MembersInjector.injectPresenter(instance, iSelectGenresPresenter());
      return instance;
    }
  }

  private static final class SignPasswordActivitySubcomponentImpl
      implements ActivityBuilder_BindSignPasswordActivity.SignPasswordActivitySubcomponent {
    private final SignPasswordActivitySubcomponentImpl signPasswordActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignPasswordActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SignPasswordActivity signPasswordActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    private SignPassPresenter signPassPresenter() {
      // Unlike the settings screens, this presenter is built with its constructor instead of a
      // module method, and takes the analytics manager as a Lazy wrapper, so building the
      // presenter does not force the analytics manager to be created.
      return new SignPassPresenter(applicationComponentImpl.authInteractor(), applicationComponentImpl.provideBusProvider.get(), DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideSharedHelperProvider.get(), applicationComponentImpl.pricingConfigIntercator());
    }

    @Override
    public void inject(SignPasswordActivity activity) {
      injectSignPasswordActivity(activity);
    }

    private SignPasswordActivity injectSignPasswordActivity(SignPasswordActivity instance) {
      // Sets the sign-up presenter field, which this activity names differently from the presenter
      // field used by the other activities.
      SignPasswordActivity_MembersInjector.injectSignUpPresenter(instance, signPassPresenter());
      return instance;
    }
  }

  private static final class SignEmailActivitySubcomponentImpl
      implements ActivityBuilder_BindSignEmailActivity.SignEmailActivitySubcomponent {
    private final SignEmailActivitySubcomponentImpl signEmailActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private SignEmailActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SignEmailActivity signEmailActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    private SignEmailPresenter signEmailPresenter() {
      // The presenter is created with no constructor arguments and gets its auth interactor by
      // member injection afterwards, so the interactor is null until injectSignEmailPresenter
      // returns; the presenter should not need it during construction.
      return injectSignEmailPresenter(SignEmailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SignEmailActivity activity) {
      injectSignEmailActivity(activity);
    }

    /**
     * Sets the field-injected auth interactor on an already built presenter; a fresh interactor
     * reference is fetched from the application component on every call.
     */
    private SignEmailPresenter injectSignEmailPresenter(SignEmailPresenter instance) {
      SignEmailPresenter_MembersInjector.injectAuthInteractor(instance, applicationComponentImpl.authInteractor());
      return instance;
    }

    private SignEmailActivity injectSignEmailActivity(SignEmailActivity instance) {
      // A new presenter, with its auth interactor already set, is built for each injection.
      SignEmailActivity_MembersInjector.injectSignUpPresenter(instance, signEmailPresenter());
      return instance;
    }
  }

  private static final class StartTabHostActivitySubcomponentImpl
      implements ActivityBuilder_BindStartTabHostActivity.StartTabHostActivitySubcomponent {
    private final StartTabHostActivitySubcomponentImpl startTabHostActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartTabHostActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StartTabHostActivity startTabHostActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    private StartPresenterImpl startPresenterImpl() {
      // Both the analytics and network managers are wrapped in DoubleCheck.lazy, so neither
      // provider is called while the presenter is constructed; each is resolved only on its first
      // get(), and once per Lazy.
      return new StartPresenterImpl(DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), DoubleCheck.lazy(applicationComponentImpl.provideNetManagerProvider), applicationComponentImpl.getAppContext(), applicationComponentImpl.iABTestInteractor(), applicationComponentImpl.authInteractor(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(StartTabHostActivity activity) {
      injectStartTabHostActivity(activity);
    }

    private StartTabHostActivity injectStartTabHostActivity(StartTabHostActivity instance) {
      // The start presenter is built directly with its constructor, and a new one is created for
      // each injected activity.
      StartTabHostActivity_MembersInjector.injectPresenter(instance, startPresenterImpl());
      return instance;
    }
  }

  /**
   * Only stores the application component; it declares no injection of its own, so this
   * subcomponent sets no fields on the activity it is created for.
   */
  private static final class StartActivitySubcomponentImpl
      implements ActivityBuilder_BindStartEmptyActivity.StartActivitySubcomponent {
    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StartActivity startActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }
  }
}
