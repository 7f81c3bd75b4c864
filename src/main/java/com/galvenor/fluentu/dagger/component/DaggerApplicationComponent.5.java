package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.FluentUApplication_MembersInjector;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindAlreadyKnownActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCheatModeActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCheatModeDetailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindDailyReminderActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindPlayerBaseActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindPopularContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsQuizActivity;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.dagger.module.InteractorModule_AccessCheckInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ContentDataInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_PlaylistInteractorFactory;
import com.galvenor.fluentu.dagger.module.InteractorModule_ProvideAdsInteractorFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideDailyReminderPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSettingsQuizPresenterFactory;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity_MembersInjector;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter_Factory;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter_MembersInjector;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeDetailActivity;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModeDetailActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;
import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver;
import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver_MembersInjector;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizActivity_MembersInjector;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenter;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentPresenter;
import com.galvenor.fluentu.ui.signup_flow.reminder.IDailyReminderPresenter;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity_MembersInjector;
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
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_Factory;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the application-wide object graph and one subcomponent class per activity bound through an
 * ActivityBuilder module. Each subcomponent builds that activity's presenters and fills its fields
 * from the providers held by ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {

  /**
   * The Provider fields are shared by every subcomponent, and many are read directly by them
   * through applicationComponentImpl. Renaming or removing a provider field breaks those activity
   * graphs as well as the accessors here.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Passed as the first argument to every InteractorModule factory call below. Those calls
     * create a new interactor on each invocation rather than reading a cached provider.
     */
    private final InteractorModule interactorModule;

    private Provider<SharedHelper> provideSharedHelperProvider;

    private Provider<DaoSession> provideDaoSessionProvider;

    private Provider<RxBus> provideBusProvider;

    private Provider<RestClient> provideNetManagerProvider;

    private Provider<EventsInteractor> provideEventsInteractorProvider;

    private Provider<DailyGoalInteractor> provideDailyGoalInteractorProvider;

    private Provider<DailyGoalAlarmManager> provideAlarmManagerProvider;

    private Provider<SyncInteractor> provideSyncInteractorProvider;

    private Provider<TokenInteractor> provideTokenInteractorProvider;

    private Provider<IAudioRepository> audioRepositoryProvider;

    private Provider<UserVocabRFRInteractor> provideVocabRFRInteractorProvider;

    @Override
    public IContentDataInteractor contentDataInteractor() {
      // The DaoSession is passed as a Provider, not an instance, so the interactor resolves it at
      // the time of use. TokenInteractor is wrapped in DoubleCheck.lazy, which defers creating it
      // until the first get(). After that, the lazy returns the same object on every call.
      return InteractorModule_ContentDataInteractorFactory.contentDataInteractor(interactorModule, provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), audioRepositoryProvider.get(), provideSharedHelperProvider.get());
    }

    @Override
    public IPlaylistInteractor playlistInteractor() {
      // Takes the same argument shapes as contentDataInteractor, minus the audio repository. Every
      // call returns a new playlist interactor built from the factory.
      return InteractorModule_PlaylistInteractorFactory.playlistInteractor(interactorModule, provideNetManagerProvider.get(), provideDaoSessionProvider, DoubleCheck.lazy(provideTokenInteractorProvider), provideBusProvider.get(), provideSharedHelperProvider.get());
    }

    @Override
    public IAccessCheckInteractor accessCheckInteractor() {
      // Called both through the component interface and from PlayerBaseActivitySubcomponentImpl.
      // Each of those callers gets its own instance, because nothing here caches the result.
      return InteractorModule_AccessCheckInteractorFactory.accessCheckInteractor(interactorModule, provideDaoSessionProvider, provideSharedHelperProvider.get());
    }

    @Override
    public IAdsInfoInteractor adsInteractor() {
      // Takes the app context and device class at call time, so ads info reflects whatever those
      // helpers return at the moment this is called.
      return InteractorModule_ProvideAdsInteractorFactory.provideAdsInteractor(interactorModule, provideNetManagerProvider.get(), getAppContext(), deviceClass(), provideSharedHelperProvider.get());
    }

    @Override
    public SharedHelper sharedHelper() {
      return provideSharedHelperProvider.get();
    }

    @Override
    public UserVocabRFRInteractor userVocabRfrInteractor() {
      return provideVocabRFRInteractorProvider.get();
    }

    @Override
    public EventsInteractor eventsInteractor() {
      return provideEventsInteractorProvider.get();
    }

    /**
     * Field injection for the Application object. The five members are set in the order shown, and
     * each value is resolved from its provider at injection time.
     */
    private FluentUApplication injectFluentUApplication(FluentUApplication instance) {
      FluentUApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FluentUApplication_MembersInjector.injectRxBus(instance, provideBusProvider.get());
      FluentUApplication_MembersInjector.injectAlarmManager(instance, provideAlarmManagerProvider.get());
      FluentUApplication_MembersInjector.injectSyncInteractor(instance, provideSyncInteractorProvider.get());
      FluentUApplication_MembersInjector.injectSharedHelper(instance, provideSharedHelperProvider.get());
      return instance;
    }

    private AlarmBroadcastReceiver injectAlarmBroadcastReceiver(AlarmBroadcastReceiver instance) {
      // The daily-goal interactor is injected lazily. The receiver does not create it until it
      // first reads the value, and then reuses it for later reads.
      AlarmBroadcastReceiver_MembersInjector.injectDailyGoalInteractor(instance, DoubleCheck.lazy(provideDailyGoalInteractorProvider));
      return instance;
    }

    private StreakAlarmReceiver injectStreakAlarmReceiver(StreakAlarmReceiver instance) {
      // Unlike AlarmBroadcastReceiver, this receiver gets the interactor eagerly, so get() runs
      // during injection.
      StreakAlarmReceiver_MembersInjector.injectDailyGoalInteractor(instance, provideDailyGoalInteractorProvider.get());
      return instance;
    }

    private BootReceiver injectBootReceiver(BootReceiver instance) {
      // The alarm manager is lazy here while SharedHelper is resolved immediately. A receiver that
      // never touches the alarm manager never triggers its creation.
      BootReceiver_MembersInjector.injectAlarmManager(instance, DoubleCheck.lazy(provideAlarmManagerProvider));
      BootReceiver_MembersInjector.injectSharedHelper(instance, provideSharedHelperProvider.get());
      return instance;
    }

    /**
     * The body is empty, so calling inject on a GenericToolbarActivity sets no fields on it.
     */
    @Override
    public void inject(GenericToolbarActivity baseActivity) {
    }
  }

  private static final class AlreadyKnownActivitySubcomponentImpl implements ActivityBuilder_BindAlreadyKnownActivity.AlreadyKnownActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * A self-reference that nothing in this class reads.
     */
    private final AlreadyKnownActivitySubcomponentImpl alreadyKnownActivitySubcomponentImpl = this;

    /**
     * The activity argument is accepted but not stored. Nothing in this graph depends on the
     * specific activity instance.
     */
    private AlreadyKnownActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, AlreadyKnownActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    private AlreadyKnownPresenter alreadyKnownPresenter() {
      // Each call builds a new presenter through the constructor, then applies the method
      // injections in injectAlreadyKnownPresenter. Every injectAlreadyKnownActivity call therefore
      // gets a fresh presenter.
      return injectAlreadyKnownPresenter(AlreadyKnownPresenter_Factory.newInstance(applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getDaoSession(), applicationComponentImpl.getAppContext(), applicationComponentImpl.provideSharedHelperProvider.get()));
    }

    @Override
    public void inject(AlreadyKnownActivity arg0) {
      injectAlreadyKnownActivity(arg0);
    }

    private AlreadyKnownPresenter injectAlreadyKnownPresenter(AlreadyKnownPresenter instance) {
      // Setter injection runs after construction. The presenter's constructor cannot rely on the
      // vocab interactor or the speech facade being set yet.
      AlreadyKnownPresenter_MembersInjector.injectSetVocabInteractor(instance, applicationComponentImpl.vocabInteractor());
      AlreadyKnownPresenter_MembersInjector.injectSetSpeechFacade(instance, applicationComponentImpl.provideSpeechFacadeProvider.get());
      return instance;
    }

    private AlreadyKnownActivity injectAlreadyKnownActivity(AlreadyKnownActivity instance) {
      AlreadyKnownActivity_MembersInjector.injectPresenter(instance, alreadyKnownPresenter());
      return instance;
    }
  }

  private static final class SelectDailyReminderActivitySubcomponentImpl implements ActivityBuilder_BindDailyReminderActivity.SelectDailyReminderActivitySubcomponent {
    private final SettingsModule settingsModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SelectDailyReminderActivitySubcomponentImpl selectDailyReminderActivitySubcomponentImpl = this;

    /**
     * The SettingsModule instance is kept because the presenter factory takes it as its first
     * argument on every call.
     */
    private SelectDailyReminderActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        SettingsModule settingsModuleParam, SelectDailyReminderActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.settingsModule = settingsModuleParam;
    }

    private IDailyReminderPresenter iDailyReminderPresenter() {
      // Builds a new reminder presenter on each call. Its only dependency is the shared
      // SharedHelper.
      return SettingsModule_ProvideDailyReminderPresenterFactory.provideDailyReminderPresenter(settingsModule, applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(SelectDailyReminderActivity arg0) {
      injectSelectDailyReminderActivity(arg0);
    }

    private SelectDailyReminderActivity injectSelectDailyReminderActivity(
        SelectDailyReminderActivity instance) {
      SelectDailyReminderActivity_MembersInjector.injectPresenter(instance, iDailyReminderPresenter());
      // Supplies the analytics manager from the application graph, resolved at injection time.
      SelectDailyReminderActivity_MembersInjector.injectSendAnalitics(instance, applicationComponentImpl.getAnaliticManager());
      return instance;
    }
  }

  private static final class PopularContentActivitySubcomponentImpl implements ActivityBuilder_BindPopularContentActivity.PopularContentActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final PopularContentActivitySubcomponentImpl popularContentActivitySubcomponentImpl = this;

    private PopularContentActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, PopularContentActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    private PopularContentPresenter popularContentPresenter() {
      // Constructed directly with the constructor rather than through a factory. Both arguments
      // come from the application graph.
      return new PopularContentPresenter(applicationComponentImpl.bestContentInteractorProvider.get(), applicationComponentImpl.getImageUrlBuilderContent());
    }

    @Override
    public void inject(PopularContentActivity arg0) {
      injectPopularContentActivity(arg0);
    }

    private PopularContentActivity injectPopularContentActivity(PopularContentActivity instance) {
      PopularContentActivity_MembersInjector.injectPresenter(instance, popularContentPresenter());
      // getImageUrlBuilderContent() is called here and again inside popularContentPresenter().
      // Whether both calls return the same builder depends on that method, which this class does
      // not control.
      PopularContentActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      return instance;
    }
  }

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

    private SettingsQuizPresenter settingsQuizPresenter() {
      // Builds a new quiz presenter on each call, using the DaoSession and SharedHelper from the
      // application graph.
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

  private static final class PlayerBaseActivitySubcomponentImpl implements ActivityBuilder_BindPlayerBaseActivity.PlayerBaseActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final PlayerBaseActivitySubcomponentImpl playerBaseActivitySubcomponentImpl = this;

    private PlayerBaseActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, PlayerBaseActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    private YoutubePresenterImpl youtubePresenterImpl() {
      // The presenter gets four constructor dependencies here, and the remaining ten are supplied
      // afterward by injectYoutubePresenterImpl.
      return injectYoutubePresenterImpl(YoutubePresenterImpl_Factory.newInstance(applicationComponentImpl.getDaoSession(), applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getAnaliticManager(), applicationComponentImpl.provideAppRoomDatabaseProvider.get()));
    }

    private TooltipsManager tooltipsManager() {
      // The settings interactor is passed to the constructor and then set again by
      // injectTooltipsManager, so the injected value overwrites the one given at construction.
      return injectTooltipsManager(TooltipsManager_Factory.newInstance(applicationComponentImpl.getAppContext(), applicationComponentImpl.settingsInteractor(), applicationComponentImpl.provideSharedHelperProvider.get()));
    }

    @Override
    public void inject(PlayerBaseActivity arg0) {
      injectPlayerBaseActivity(arg0);
    }

    private YoutubePresenterImpl injectYoutubePresenterImpl(YoutubePresenterImpl instance) {
      // Only the settings interactor and the daily-goal interactor are lazy. All the other members
      // are resolved with get() while the activity is being injected.
      YoutubePresenterImpl_MembersInjector.injectSettingsInteractor(instance, DoubleCheck.lazy(applicationComponentImpl.provideSettingsInteractorProvider));
      YoutubePresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, applicationComponentImpl.provideSyncCaptionInteractorProvider.get());
      YoutubePresenterImpl_MembersInjector.injectGoalInteractorLazy(instance, DoubleCheck.lazy(applicationComponentImpl.provideDailyGoalInteractorProvider));
      YoutubePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      YoutubePresenterImpl_MembersInjector.injectRestClient(instance, applicationComponentImpl.provideNetManagerProvider.get());
      YoutubePresenterImpl_MembersInjector.injectBestContentInteractor(instance, applicationComponentImpl.bestContentInteractorProvider.get());
      YoutubePresenterImpl_MembersInjector.injectEventsInteractor(instance, applicationComponentImpl.provideEventsInteractorProvider.get());
      // This creates a new access-check interactor just for this presenter, not one shared with
      // other callers.
      YoutubePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      YoutubePresenterImpl_MembersInjector.injectVocabInteractor(instance, applicationComponentImpl.provideVocabInteractorProvider.get());
      YoutubePresenterImpl_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      return instance;
    }

    private TooltipsManager injectTooltipsManager(TooltipsManager instance) {
      TooltipsManager_MembersInjector.injectContext(instance, applicationComponentImpl.getAppContext());
      TooltipsManager_MembersInjector.injectSettingsInteractor(instance, applicationComponentImpl.settingsInteractor());
      return instance;
    }

    private PlayerBaseActivity injectPlayerBaseActivity(PlayerBaseActivity instance) {
      // The presenter is built before the tooltip manager, and each one is a fresh instance per
      // activity injection.
      PlayerBaseActivity_MembersInjector.injectPresenter(instance, youtubePresenterImpl());
      PlayerBaseActivity_MembersInjector.injectTooltipManager(instance, tooltipsManager());
      return instance;
    }
  }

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
      // The DaoSession is injected lazily, so it is not resolved until the activity first reads
      // it.
      CheatModeDetailActivity_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      return instance;
    }
  }

  private static final class CheatModeActivitySubcomponentImpl implements ActivityBuilder_BindCheatModeActivity.CheatModeActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final CheatModeActivitySubcomponentImpl cheatModeActivitySubcomponentImpl = this;

    private CheatModeActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl, CheatModeActivity arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    private CheatModePresenterImpl cheatModePresenterImpl() {
      // The DaoSession is passed lazily to the constructor, while the game plan manager and
      // SharedHelper are resolved at construction time.
      return new CheatModePresenterImpl(DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider), applicationComponentImpl.provideObveNiaManagerProvider.get(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(CheatModeActivity arg0) {
      injectCheatModeActivity(arg0);
    }

    private CheatModeActivity injectCheatModeActivity(CheatModeActivity instance) {
      CheatModeActivity_MembersInjector.injectCheatModePresenter(instance, cheatModePresenterImpl());
      return instance;
    }
  }
}
