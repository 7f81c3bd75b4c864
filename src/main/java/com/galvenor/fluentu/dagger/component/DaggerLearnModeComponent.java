/*
 * Wires the learn-mode screens and end-of-session presenters to their dependencies with Dagger. A
 * Builder collects a LearnModeModule and an ApplicationComponent, and build() passes both to
 * LearnModeComponentImpl. Each public inject overload then hands its target to a private injectX
 * method, which sets the target's fields through the matching members-injector calls. Presenters
 * are made anew on every injection by the module's static provide methods, fed with objects pulled
 * from the ApplicationComponent. The impl keeps only the module, the application component and a
 * DaoSession provider; initialize creates that provider in the constructor, before any presenter
 * method can read it.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.module.LearnModeModule;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideCC1PresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideCC2PresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideCC3PresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideCaptionSQuestionPresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvidePresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvidePresenterGaameFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideWQ1PresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideWQ3PresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideWordCardPresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideWordQuestionPresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideWordQuestionSecondPresenterFactory;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn.ILearnModePresenter;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstFragment;
import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstPresenter;
import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondFragment;
import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondPresenter;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdFragment;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.learn.swq.ISCQPresenter;
import com.galvenor.fluentu.ui.learn.swq.ISWQuestionPresenter;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.wc.IWordCardPresenter;
import com.galvenor.fluentu.ui.learn.wc.WordCardFragment;
import com.galvenor.fluentu.ui.learn.wc.WordCardFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstFragment;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstPresenter;
import com.galvenor.fluentu.ui.learn.wq2.IWordQuestionSecondPresenter;
import com.galvenor.fluentu.ui.learn.wq2.WordQuestionSecondFragment;
import com.galvenor.fluentu.ui.learn.wq2.WordQuestionSecondFragment_MembersInjector;
import com.galvenor.fluentu.ui.learn.wq3.IWordQuestionThirdPresenter;
import com.galvenor.fluentu.ui.learn.wq3.WordQuestionThirdFragment;
import com.galvenor.fluentu.ui.learn.wq3.WordQuestionThirdFragment_MembersInjector;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_Factory;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Cannot be instantiated; the static builder() is the only way to obtain a component.
 */
public final class DaggerLearnModeComponent {
  private DaggerLearnModeComponent() {}

  /**
   * Each call returns a fresh Builder, so separately built components share nothing held here.
   * Anything shared between them comes from the ApplicationComponent or the module they are given.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class LearnModeComponentImpl implements LearnModeComponent {
    private final LearnModeComponentImpl learnModeComponentImpl = this;

    /**
     * Not final because initialize assigns it rather than the field initializer. Every
     * DoubleCheck.lazy call wraps it in its own Lazy. That Lazy fetches the DaoSession on its
     * first get() and caches it, so the session is not requested during injection itself.
     */
    private Provider<DaoSession> getDaoSessionProvider;

    /**
     * The same module instance is the first argument to every provide call, so every presenter
     * this component builds is created through it.
     */
    private final LearnModeModule learnModeModule;

    /**
     * Queried anew each time a dependency is needed, never cached here. Whether two injections
     * receive the same object depends entirely on what these accessors return.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * The fields are assigned before initialize runs, and every method that builds a presenter
     * reads them. A subclass or reordering that called a presenter method first would meet a null
     * provider.
     */
    private LearnModeComponentImpl(
        LearnModeModule learnModeModuleParam, ApplicationComponent applicationComponentParam) {
      this.learnModeModule = learnModeModuleParam;
      this.applicationComponent = applicationComponentParam;
      initialize(learnModeModuleParam, applicationComponentParam);
    }

    /**
     * Builds a new presenter on each call. Rx bus, shared helper and the service from
     * obveNiaManager() are fetched and null-checked now, while the DaoSession is deferred behind a
     * Lazy. A null from any eager accessor throws NullPointerException before the presenter
     * exists.
     */
    private ILearnModePresenter iLearnModePresenter() {
      return LearnModeModule_ProvidePresenterFactory.providePresenter(
          learnModeModule,
          DoubleCheck.lazy(getDaoSessionProvider),
          Preconditions.checkNotNullFromComponent(applicationComponent.obveNiaManager()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Takes the same three application-level arguments, in the same order, as the WQ1 and WQ2
     * presenter methods below.
     */
    private IWordCardPresenter iWordCardPresenter() {
      return LearnModeModule_ProvideWordCardPresenterFactory.provideWordCardPresenter(
          learnModeModule,
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    private WordQuestionFirstPresenter wordQuestionFirstPresenter() {
      return LearnModeModule_ProvideWQ1PresenterFactory.provideWQ1Presenter(
          learnModeModule,
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * The argument order differs from the word-card presenter: the image URL builder comes before
     * the speech facade, followed by a Lazy DaoSession. The SCQ presenter method below uses
     * exactly this order too.
     */
    private ISWQuestionPresenter iSWQuestionPresenter() {
      return LearnModeModule_ProvideWordQuestionPresenterFactory.provideWordQuestionPresenter(
          learnModeModule,
          Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          DoubleCheck.lazy(getDaoSessionProvider),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    private ISCQPresenter iSCQPresenter() {
      return LearnModeModule_ProvideCaptionSQuestionPresenterFactory.provideCaptionSQuestionPresenter(
          learnModeModule,
          Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          DoubleCheck.lazy(getDaoSessionProvider),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    private IWordQuestionSecondPresenter iWordQuestionSecondPresenter() {
      return LearnModeModule_ProvideWordQuestionSecondPresenterFactory.provideWordQuestionSecondPresenter(
          learnModeModule,
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Builds a new TooltipsManager on every call. It is constructed with context, settings
     * interactor and shared helper, then injectTooltipsManager sets context and settings
     * interactor again as fields. Those two accessors are therefore called twice per manager. The
     * WQ2 and WQ3 fragments each receive their own manager from here, unlike WordCardFragment.
     */
    private TooltipsManager tooltipsManager() {
      return injectTooltipsManager(
          TooltipsManager_Factory.newInstance(
              Preconditions.checkNotNullFromComponent(applicationComponent.getAppContext()),
              Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()),
              Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper())));
    }

    /**
     * providePresenterGaame is evaluated first, with only the module, and its result becomes the
     * second argument to provideWQ3Presenter. Only the WQ3 presenter depends on another
     * module-provided value.
     */
    private IWordQuestionThirdPresenter iWordQuestionThirdPresenter() {
      return LearnModeModule_ProvideWQ3PresenterFactory.provideWQ3Presenter(
          learnModeModule,
          LearnModeModule_ProvidePresenterGaameFactory.providePresenterGaame(learnModeModule),
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * The first two caption presenters need only the speech facade and shared helper. The third
     * adds a Lazy DaoSession.
     */
    private CaptionQuestionFirstPresenter captionQuestionFirstPresenter() {
      return LearnModeModule_ProvideCC1PresenterFactory.provideCC1Presenter(
          learnModeModule,
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    private CaptionQuestionSecondPresenter captionQuestionSecondPresenter() {
      return LearnModeModule_ProvideCC2PresenterFactory.provideCC2Presenter(
          learnModeModule,
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    private CaptionQuestionThirdPresenter captionQuestionThirdPresenter() {
      return LearnModeModule_ProvideCC3PresenterFactory.provideCC3Presenter(
          learnModeModule,
          DoubleCheck.lazy(getDaoSessionProvider),
          Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    /**
     * Only the application component is used. It is wrapped in GetDaoSessionProvider, which every
     * later DoubleCheck.lazy call builds on.
     */
    private void initialize(
        final LearnModeModule learnModeModuleParam, final ApplicationComponent applicationComponentParam) {
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
    }

    /**
     * Each inject overload delegates to its private injectX method and discards the returned
     * instance. The caller's own object is filled in place.
     */
    @Override
    public void inject(LearnModeActivity learnModeActivity) {
      injectLearnModeActivity(learnModeActivity);
    }

    @Override
    public void inject(WordCardFragment wordCardFragment) {
      injectWordCardFragment(wordCardFragment);
    }

    @Override
    public void inject(WordQuestionFirstFragment fragment) {
      injectWordQuestionFirstFragment(fragment);
    }

    @Override
    public void inject(SWQuestionFragment fragment) {
      injectSWQuestionFragment(fragment);
    }

    @Override
    public void inject(SCQuestionFragment fragment) {
      injectSCQuestionFragment(fragment);
    }

    @Override
    public void inject(WordQuestionSecondFragment fragment) {
      injectWordQuestionSecondFragment(fragment);
    }

    @Override
    public void inject(WordQuestionThirdFragment fragment) {
      injectWordQuestionThirdFragment(fragment);
    }

    /**
     * These three presenters are not created by the module. Code elsewhere creates them and passes
     * them here to have their fields set.
     */
    @Override
    public void inject(EndOfSessionPresenterImpl presenter) {
      injectEndOfSessionPresenterImpl(presenter);
    }

    @Override
    public void inject(EndOfSessionRfrPresenterImpl presenter) {
      injectEndOfSessionRfrPresenterImpl(presenter);
    }

    @Override
    public void inject(EndOfSessionMyVocabPresenterImpl presenter) {
      injectEndOfSessionMyVocabPresenterImpl(presenter);
    }

    @Override
    public void inject(CaptionQuestionFirstFragment captionQuestionFirstFragment) {
      injectCaptionQuestionFirstFragment(captionQuestionFirstFragment);
    }

    @Override
    public void inject(CaptionQuestionSecondFragment captionQuestionSecondFragment) {
      injectCaptionQuestionSecondFragment(captionQuestionSecondFragment);
    }

    @Override
    public void inject(CaptionQuestionThirdFragment captionQuestionThirdFragment) {
      injectCaptionQuestionThirdFragment(captionQuestionThirdFragment);
    }

    /**
     * Gives the activity a freshly built presenter. Calling inject twice on the same activity
     * replaces the presenter with another new one.
     */
    private LearnModeActivity injectLearnModeActivity(LearnModeActivity instance) {
      LearnModeActivity_MembersInjector.injectPresenter(instance, iLearnModePresenter());
      return instance;
    }

    /**
     * The tooltip manager comes straight from the application component, not from
     * tooltipsManager(). getImageUrlBuilderContent is called once for the presenter and again for
     * the fragment field. Both receive the same object only if that accessor always returns one
     * instance.
     */
    private WordCardFragment injectWordCardFragment(WordCardFragment instance) {
      WordCardFragment_MembersInjector.injectPresenter(instance, iWordCardPresenter());
      WordCardFragment_MembersInjector.injectTooltipManager(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.tooltipManager()));
      WordCardFragment_MembersInjector.injectImageUrlBuilder(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    /**
     * Sets only the presenter; the WQ1 fragment gets no tooltip manager here.
     */
    private WordQuestionFirstFragment injectWordQuestionFirstFragment(
        WordQuestionFirstFragment instance) {
      WordQuestionFirstFragment_MembersInjector.injectPresenter(
          instance, wordQuestionFirstPresenter());
      return instance;
    }

    private SWQuestionFragment injectSWQuestionFragment(SWQuestionFragment instance) {
      SWQuestionFragment_MembersInjector.injectPresenter(instance, iSWQuestionPresenter());
      return instance;
    }

    /**
     * Besides its presenter, this fragment also gets the shared helper directly. It is fetched by
     * a separate call from the one inside iSCQPresenter.
     */
    private SCQuestionFragment injectSCQuestionFragment(SCQuestionFragment instance) {
      SCQuestionFragment_MembersInjector.injectPresenter(instance, iSCQPresenter());
      SCQuestionFragment_MembersInjector.injectSharedHelper(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * Field injection runs after construction, so these values overwrite whatever the constructor
     * stored in the same fields. A null accessor result throws before the manager is returned.
     */
    private TooltipsManager injectTooltipsManager(TooltipsManager instance) {
      TooltipsManager_MembersInjector.injectContext(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppContext()));
      TooltipsManager_MembersInjector.injectSettingsInteractor(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()));
      return instance;
    }

    private WordQuestionSecondFragment injectWordQuestionSecondFragment(
        WordQuestionSecondFragment instance) {
      WordQuestionSecondFragment_MembersInjector.injectPresenter(
          instance, iWordQuestionSecondPresenter());
      // A new TooltipsManager per injected fragment, so tooltip state held in the manager is not
      // shared with other fragments.
      WordQuestionSecondFragment_MembersInjector.injectTooltipManager(instance, tooltipsManager());
      return instance;
    }

    private WordQuestionThirdFragment injectWordQuestionThirdFragment(
        WordQuestionThirdFragment instance) {
      WordQuestionThirdFragment_MembersInjector.injectPresenter(instance, iWordQuestionThirdPresenter());
      WordQuestionThirdFragment_MembersInjector.injectTooltipManager(instance, tooltipsManager());
      return instance;
    }

    /**
     * Sets eight fields on the presenter. Only the DaoSession is deferred behind a Lazy; the other
     * seven are fetched and null-checked now. A null from any of them throws and leaves the
     * presenter partly injected.
     */
    private EndOfSessionPresenterImpl injectEndOfSessionPresenterImpl(
        EndOfSessionPresenterImpl instance) {
      EndOfSessionPresenterImpl_MembersInjector.injectDaoSession(
          instance, DoubleCheck.lazy(getDaoSessionProvider));
      EndOfSessionPresenterImpl_MembersInjector.injectObveNiaConfig(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.getObveNiaConfig()));
      EndOfSessionPresenterImpl_MembersInjector.injectAnaliticManager(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.getAnaliticManager()));
      EndOfSessionPresenterImpl_MembersInjector.injectRxBus(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      EndOfSessionPresenterImpl_MembersInjector.injectLearnProgressUtil(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.getLearnProgressUtil()));
      EndOfSessionPresenterImpl_MembersInjector.injectRestClient(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.restClient()));
      EndOfSessionPresenterImpl_MembersInjector.injectEventsInteractor(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      EndOfSessionPresenterImpl_MembersInjector.injectSharedHelper(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * Unlike the other two end-of-session presenters, the DaoSession here is fetched directly and
     * null-checked at injection time. A missing session therefore fails now rather than on first
     * use. Six fields are set in all.
     */
    private EndOfSessionRfrPresenterImpl injectEndOfSessionRfrPresenterImpl(
        EndOfSessionRfrPresenterImpl instance) {
      EndOfSessionRfrPresenterImpl_MembersInjector.injectDaoSession(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()));
      EndOfSessionRfrPresenterImpl_MembersInjector.injectObveNiaConfig(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.getObveNiaConfig()));
      EndOfSessionRfrPresenterImpl_MembersInjector.injectRxBus(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      EndOfSessionRfrPresenterImpl_MembersInjector.injectSharedHelper(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      EndOfSessionRfrPresenterImpl_MembersInjector.injectUserVocabRFRInteractor(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.userVocabRfrInteractor()));
      EndOfSessionRfrPresenterImpl_MembersInjector.injectEventsInteractor(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      return instance;
    }

    /**
     * Sets seven fields. It matches the base end-of-session presenter minus the analytics manager
     * and REST client, plus the user-vocab RFR interactor. The DaoSession is again supplied
     * through a Lazy.
     */
    private EndOfSessionMyVocabPresenterImpl injectEndOfSessionMyVocabPresenterImpl(
        EndOfSessionMyVocabPresenterImpl instance) {
      EndOfSessionMyVocabPresenterImpl_MembersInjector.injectDaoSession(
          instance, DoubleCheck.lazy(getDaoSessionProvider));
      EndOfSessionMyVocabPresenterImpl_MembersInjector.injectObveNiaConfig(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.getObveNiaConfig()));
      EndOfSessionMyVocabPresenterImpl_MembersInjector.injectRxBus(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      EndOfSessionMyVocabPresenterImpl_MembersInjector.injectLearnProgressUtil(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.getLearnProgressUtil()));
      EndOfSessionMyVocabPresenterImpl_MembersInjector.injectUserVocabRFRInteractor(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.userVocabRfrInteractor()));
      EndOfSessionMyVocabPresenterImpl_MembersInjector.injectEventsInteractor(
          instance,
          Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      EndOfSessionMyVocabPresenterImpl_MembersInjector.injectSharedHelper(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    private CaptionQuestionFirstFragment injectCaptionQuestionFirstFragment(
        CaptionQuestionFirstFragment instance) {
      CaptionQuestionFirstFragment_MembersInjector.injectPresenter(
          instance, captionQuestionFirstPresenter());
      return instance;
    }

    private CaptionQuestionSecondFragment injectCaptionQuestionSecondFragment(
        CaptionQuestionSecondFragment instance) {
      CaptionQuestionSecondFragment_MembersInjector.injectPresenter(
          instance, captionQuestionSecondPresenter());
      return instance;
    }

    private CaptionQuestionThirdFragment injectCaptionQuestionThirdFragment(
        CaptionQuestionThirdFragment instance) {
      CaptionQuestionThirdFragment_MembersInjector.injectPresenter(
          instance, captionQuestionThirdPresenter());
      return instance;
    }

    /**
     * Adapts the application component's getDaoSession accessor to a Provider. It does no caching
     * itself, so each get() asks the application component again. Caching happens only inside the
     * DoubleCheck.lazy wrappers built on top of it.
     */
    private static final class GetDaoSessionProvider implements Provider<DaoSession> {
      private final ApplicationComponent applicationComponent;

      GetDaoSessionProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DaoSession get() {
        // Throws NullPointerException if the application component returns null. A Lazy caches
        // nothing then, and a later get() retries.
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession());
      }
    }
  }

  /**
   * Collects the module and parent component before build(). The module is optional; the
   * application component is required.
   */
  public static final class Builder {
    private LearnModeModule learnModeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A null argument throws NullPointerException at once. Omitting the call lets build() supply a
     * default module instead.
     */
    public Builder learnModeModule(LearnModeModule learnModeModule) {
      this.learnModeModule = Preconditions.checkNotNull(learnModeModule);
      return this;
    }

    /**
     * Must be called before build(). A null argument is rejected here with NullPointerException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call constructs a new component from the builder's current values. A default module
     * created here is stored on the builder, so later build calls on the same builder reuse that
     * same module.
     */
    public LearnModeComponent build() {
      if (learnModeModule == null) {
        this.learnModeModule = new LearnModeModule();
      }
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
      // never called. The default module has already been stored by then.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new LearnModeComponentImpl(learnModeModule, applicationComponent);
    }
  }
}
