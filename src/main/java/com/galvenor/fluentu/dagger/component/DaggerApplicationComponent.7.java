package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindContentDetailActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenMyVocabActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenRfrSetActivityInbetweenContentActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindLoginActivityChineseLanguageActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindMenuActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSettingsSoundActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindUpdatingActivity;
import com.galvenor.fluentu.dagger.module.SyncModule;
import com.galvenor.fluentu.dagger.module.SyncModule_ProvideMenuPresenterFactory;
import com.galvenor.fluentu.dagger.module.SyncModule_ProvideSyncPresenterFactory;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.IPreloadImagesInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.LoginActivity_MembersInjector;
import com.galvenor.fluentu.ui.login_flow.LoginPresenterImpl;
import com.galvenor.fluentu.ui.login_flow.SyncPresenter;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.IBottomMenuPresenter;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity_MembersInjector;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import dagger.internal.DoubleCheck;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {

  /**
   * Member injector for InbetweenMyVocabActivity. Each inject call builds a fresh presenter, so
   * two activity instances never share presenter state. All longer-lived collaborators come from
   * the application component.
   */
  private static final class InbetweenMyVocabActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    @Override
    public void inject(InbetweenMyVocabActivity arg0) {
      injectInbetweenMyVocabActivity(arg0);
    }

    /**
     * Fills the presenter's injectable members after it exists. Any code in the presenter's
     * constructor runs before this, so it cannot read these fields yet.
     */
    private InbetweenMyVocabPresenterImpl injectInbetweenMyVocabPresenterImpl(InbetweenMyVocabPresenterImpl instance) {
      // The game plan manager is wrapped in a Lazy. It is not built until the presenter first
      // calls get(), and later calls return that same instance.
      InbetweenMyVocabPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      // Provider results are typed as Object at this point, so the casts here and below fix the
      // type each setter expects. A provider bound to a different type fails with
      // ClassCastException during injection.
      InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabInteractor(instance, (IVocabInteractor) applicationComponentImpl.provideVocabInteractorProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabRFRInteractor(instance, (UserVocabRFRInteractor) applicationComponentImpl.provideVocabRFRInteractorProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectSharedHelper(instance, (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectEventsInteractor(instance, (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
      InbetweenMyVocabPresenterImpl_MembersInjector.injectSpeechFacade(instance, (SpeechFacade) applicationComponentImpl.provideSpeechFacadeProvider.get());
      return instance;
    }

    /**
     * Presenter creation happens inside this call, so any failure in the dependency graph surfaces
     * when the activity is injected.
     */
    private InbetweenMyVocabActivity injectInbetweenMyVocabActivity(InbetweenMyVocabActivity instance) {
      InbetweenMyVocabActivity_MembersInjector.injectPresenter(instance, inbetweenMyVocabPresenterImpl());
      return instance;
    }
  }

  /**
   * Member injector for InbetweenRfrSetActivity. It follows the same pattern of one fresh
   * presenter per injection.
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

    /**
     * Setters run strictly after the factory has constructed the instance. Keep constructor logic
     * independent of these members.
     */
    private InbetweenRfrSetPresenterImpl injectInbetweenRfrSetPresenterImpl(InbetweenRfrSetPresenterImpl instance) {
      // Deferred. The manager is built on first get() and then reused by this Lazy.
      InbetweenRfrSetPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabInteractor(instance, (IVocabInteractor) applicationComponentImpl.provideVocabInteractorProvider.get());
      // The dialogue interactor comes from a method call rather than a stored provider. A new
      // instance may be produced on each call, depending on that method.
      InbetweenRfrSetPresenterImpl_MembersInjector.injectDialogueInteractor(instance, applicationComponentImpl.getDialogueInteractor());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectRxBus(instance, (RxBus) applicationComponentImpl.provideBusProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectSpeechFacade(instance, (SpeechFacade) applicationComponentImpl.provideSpeechFacadeProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabRFRInteractor(instance, (UserVocabRFRInteractor) applicationComponentImpl.provideVocabRFRInteractorProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectSharedHelper(instance, (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get());
      InbetweenRfrSetPresenterImpl_MembersInjector.injectEventsInteractor(instance, (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
      return instance;
    }

    private InbetweenRfrSetActivity injectInbetweenRfrSetActivity(InbetweenRfrSetActivity instance) {
      InbetweenRfrSetActivity_MembersInjector.injectPresenter(instance, inbetweenRfrSetPresenterImpl());
      return instance;
    }

    /**
     * Construction takes place in two phases. Constructor arguments go through the factory first,
     * then member injection completes the object before it is returned.
     */
    private InbetweenRfrSetPresenterImpl inbetweenRfrSetPresenterImpl() {
      return injectInbetweenRfrSetPresenterImpl(InbetweenRfrSetPresenterImpl_Factory.newInstance((SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.getDaoSession()));
    }
  }

  /**
   * Member injector for ContentDetailActivity. The tooltip manager and presenter are both supplied
   * at inject time.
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
     * The DAO session and game plan manager are injected as Lazy. They are only created when the
     * presenter first uses them, which keeps presenter construction from forcing them early.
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
     * The tooltip manager is set before the presenter. Neither setter reads the other, so the
     * order carries no dependency.
     */
    private ContentDetailActivity injectContentDetailActivity(ContentDetailActivity instance) {
      ContentDetailActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      ContentDetailActivity_MembersInjector.injectPresenter(instance, contentDetailPresenter());
      return instance;
    }

    /**
     * This presenter takes seven constructor arguments, and their order must match the factory's
     * newInstance signature. Several share the interactor style but have distinct types, so a swap
     * shows up as a compile error.
     */
    private ContentDetailPresenter contentDetailPresenter() {
      return injectContentDetailPresenter(ContentDetailPresenter_Factory.newInstance((IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), (SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.iSchoolProgressInteractor(), (AppRoomDatabase) applicationComponentImpl.provideAppRoomDatabaseProvider.get(), applicationComponentImpl.contentDataInteractor(), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get(), (IFlashcardInteractor) applicationComponentImpl.provideFlashcardInteractorProvider.get()));
    }
  }

  /**
   * Member injector for InbetweenContentActivity. One presenter is created per injected activity.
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

    /**
     * The setters mirror the detail presenter's set, but with field-style names. The DAO session
     * is deferred through Lazy here as well.
     */
    private InbetweenPresenterImpl injectInbetweenPresenterImpl(InbetweenPresenterImpl instance) {
      InbetweenPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenPresenterImpl_MembersInjector.injectSpeechFacade(instance, (SpeechFacade) applicationComponentImpl.provideSpeechFacadeProvider.get());
      InbetweenPresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      InbetweenPresenterImpl_MembersInjector.injectStatusInteractor(instance, applicationComponentImpl.getContentStatusInteractor());
      InbetweenPresenterImpl_MembersInjector.injectVocabInteractor(instance, (IVocabInteractor) applicationComponentImpl.provideVocabInteractorProvider.get());
      InbetweenPresenterImpl_MembersInjector.injectRxBus(instance, (RxBus) applicationComponentImpl.provideBusProvider.get());
      // The Lazy is created per presenter. Each presenter therefore gets its own Lazy wrapper
      // around the shared provider, and the cached value is held for that presenter's lifetime.
      InbetweenPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      InbetweenPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      InbetweenPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenPresenterImpl_MembersInjector.injectPlaylistInteractor(instance, applicationComponentImpl.playlistInteractor());
      InbetweenPresenterImpl_MembersInjector.injectEventsInteractor(instance, (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
      return instance;
    }

    private InbetweenContentActivity injectInbetweenContentActivity(InbetweenContentActivity instance) {
      InbetweenContentActivity_MembersInjector.injectPresenter(instance, inbetweenPresenterImpl());
      InbetweenContentActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }

    /**
     * Factory argument order differs from the detail presenter's factory, because each factory has
     * its own signature. Do not copy argument lists between them.
     */
    private InbetweenPresenterImpl inbetweenPresenterImpl() {
      return injectInbetweenPresenterImpl(InbetweenPresenterImpl_Factory.newInstance((SyncCaptionsInteractor) applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.iSchoolProgressInteractor(), (AppRoomDatabase) applicationComponentImpl.provideAppRoomDatabaseProvider.get(), (IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), applicationComponentImpl.contentDataInteractor(), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get()));
    }
  }

  /**
   * Member injector for MenuActivity. It holds the SyncModule instance so that module methods with
   * instance state can be called.
   */
  private static final class MenuActivitySubcomponentImpl implements ActivityBuilder_BindMenuActivity.MenuActivitySubcomponent {
    private final MenuActivitySubcomponentImpl menuActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SyncModule syncModule;

    /**
     * The module passed in here is the one used for every presenter this subcomponent creates.
     */
    private MenuActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, SyncModule syncModule, MenuActivity menuActivity) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.syncModule = syncModule;

    }

    @Override
    public void inject(MenuActivity arg0) {
      injectMenuActivity(arg0);
    }

    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectPresenter(instance, iBottomMenuPresenter());
      MenuActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }

    /**
     * The menu presenter is produced by the module's provide method rather than by a constructor.
     * The module decides the concrete type behind IBottomMenuPresenter. The analytics manager is
     * deferred through Lazy.
     */
    private IBottomMenuPresenter iBottomMenuPresenter() {
      return SyncModule_ProvideMenuPresenterFactory.provideMenuPresenter(syncModule, DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), (RatingContentInteractor) applicationComponentImpl.provideRatingContentInteractorProvider.get(), (IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), (EventsInteractor) applicationComponentImpl.provideEventsInteractorProvider.get());
    }
  }

  /**
   * Member injector for UpdatingActivity. It uses SyncModule to build its sync presenter.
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

    private UpdatingActivity injectUpdatingActivity(UpdatingActivity instance) {
      UpdatingActivity_MembersInjector.injectSyncPresenter(instance, syncPresenter());
      return instance;
    }

    /**
     * This is a new SyncPresenter on each injection. It receives the application context from the
     * application component, not the activity, so the presenter does not hold onto the activity
     * through this argument.
     */
    private SyncPresenter syncPresenter() {
      return SyncModule_ProvideSyncPresenterFactory.provideSyncPresenter(syncModule, (SyncInteractor) applicationComponentImpl.provideSyncInteractorProvider.get(), (RxBus) applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getAppContext(), (IBestContentInteractor) applicationComponentImpl.bestContentInteractorProvider.get(), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get());
    }
  }

  /**
   * Member injector for LoginActivity. The presenter is constructed directly, with no member
   * injection step afterwards.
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

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenterImpl());
      return instance;
    }

    /**
     * All dependencies go through the constructor, so the presenter is complete when created. The
     * analytics manager is the only deferred one, built on its first get().
     */
    private LoginPresenterImpl loginPresenterImpl() {
      return new LoginPresenterImpl(applicationComponentImpl.authInteractor(), (RxBus) applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.settingsInteractor(), DoubleCheck.lazy(applicationComponentImpl.provideAnalyticManagerProvider), (SharedHelper) applicationComponentImpl.provideSharedHelperProvider.get(), (IPreloadImagesInteractor) applicationComponentImpl.providePreloadImageInteractorProvider.get());
    }
  }

  /**
   * Subcomponent for SettingsSoundActivity. It holds only the application component reference.
   */
  private static final class SettingsSoundActivitySubcomponentImpl implements ActivityBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent {
    private final SettingsSoundActivitySubcomponentImpl settingsSoundActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;
  }
}
