/*
 * Builds the dependency graph for the in-between flow: a builder takes the one required
 * ApplicationComponent, and the resulting component fills the fields of presenters and fragments
 * from it. Each public inject overload forwards to a private helper that requests each dependency
 * from the application component, null-checks it and hands it to the matching members injector.
 * The fragment helpers first construct a fresh presenter the same way and then inject that
 * presenter. ObveNiaManager and DaoSession are the only dependencies supplied as Lazy, through two
 * small Provider classes created once during construction. The component caches no instances
 * itself, so every inject call asks the application component again, either immediately or on the
 * first Lazy.get().
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.RateContentFragment;
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.RateContentFragment_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.RateContentPresenter;
import com.galvenor.fluentu.ui.playlist.AddToPlaylistFragment;
import com.galvenor.fluentu.ui.playlist.AddToPlaylistFragment_MembersInjector;
import com.galvenor.fluentu.ui.playlist.AddToPlaylistPresenter;
import com.galvenor.fluentu.ui.playlist.NewPlaylistFragment;
import com.galvenor.fluentu.ui.playlist.NewPlaylistFragment_MembersInjector;
import com.galvenor.fluentu.ui.playlist.NewPlaylistPresenter;
import com.galvenor.fluentu.ui.playlist.NewPlaylistPresenter_Factory;
import com.galvenor.fluentu.ui.playlist.NewPlaylistPresenter_MembersInjector;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only the static builder() is exposed; the private constructor keeps this class from being
 * instantiated, and each build() call yields an independent component.
 */
public final class DaggerInbetweenComponent {
  private DaggerInbetweenComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single required input; build() will not proceed until applicationComponent(...) has
   * been called with a non-null value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here with a NullPointerException, at the setter call rather than
      // later at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public InbetweenComponent build() {
      // Throws IllegalStateException when the setter was never called, so builder().build() fails
      // here instead of producing a component whose inject calls would all dereference a null
      // applicationComponent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new InbetweenComponentImpl(applicationComponent);
    }
  }

  /**
   * Every object it hands out comes from applicationComponent; the only state it creates itself is
   * the two Provider wrappers assigned in initialize.
   */
  private static final class InbetweenComponentImpl implements InbetweenComponent {
    private final ApplicationComponent applicationComponent;

    private final InbetweenComponentImpl inbetweenComponentImpl = this;

    /**
     * Assigned once in initialize during construction and never reassigned, so it is set before
     * any inject method can run.
     */
    private Provider<ObveNiaManager> obveNiaManagerProvider;

    private Provider<DaoSession> getDaoSessionProvider;

    private InbetweenComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      // Must run inside the constructor: the inject helpers pass both provider fields to
      // DoubleCheck.lazy, so the fields have to be assigned before the first inject call.
      initialize(applicationComponentParam);

    }

    /**
     * Creates a new RateContentPresenter on each call, so each RateContentFragment injection gets
     * its own presenter; the rating interactor is fetched at that moment, and a null result throws
     * NullPointerException.
     */
    private RateContentPresenter rateContentPresenter() {
      return new RateContentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.ratingContentInteractor()));
    }

    private AddToPlaylistPresenter addToPlaylistPresenter() {
      // Java evaluates the arguments left to right, so the DaoSession is fetched and checked
      // before playlistInteractor and a null session fails first; unlike the presenter helpers,
      // the session is passed here directly rather than as Lazy.
      return new AddToPlaylistPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()), Preconditions.checkNotNullFromComponent(applicationComponent.playlistInteractor()));
    }

    private NewPlaylistPresenter newPlaylistPresenter() {
      // Creation takes two steps: the factory builds the presenter with no arguments, then
      // injectNewPlaylistPresenter sets its playlistInteractor. The presenter is not ready until
      // the second step returns.
      return injectNewPlaylistPresenter(NewPlaylistPresenter_Factory.newInstance());
    }

    private void initialize(final ApplicationComponent applicationComponentParam) {
      // Each provider keeps only the component reference and defers the real lookup to its get()
      // method.
      this.obveNiaManagerProvider = new ObveNiaManagerProvider(applicationComponentParam);
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
    }

    /**
     * Each public inject overload only delegates to its private helper and drops the returned
     * instance; the helper changes the passed object in place.
     */
    @Override
    public void inject(InbetweenPresenterImpl inbetweenPresenter) {
      injectInbetweenPresenterImpl(inbetweenPresenter);
    }

    @Override
    public void inject(ContentDetailPresenter contentDetailPresenter) {
      injectContentDetailPresenter(contentDetailPresenter);
    }

    @Override
    public void inject(InbetweenCoursePresenterImpl inbetweenPresenter) {
      injectInbetweenCoursePresenterImpl(inbetweenPresenter);
    }

    @Override
    public void inject(InbetweenMyVocabPresenterImpl inbetweenPresenter) {
      injectInbetweenMyVocabPresenterImpl(inbetweenPresenter);
    }

    @Override
    public void inject(InbetweenRfrSetPresenterImpl inbetweenRfrSetPresenter) {
      injectInbetweenRfrSetPresenterImpl(inbetweenRfrSetPresenter);
    }

    @Override
    public void inject(InbetweenFlashcardPresenterImpl inbetweenPresenter) {
      injectInbetweenFlashcardPresenterImpl(inbetweenPresenter);
    }

    /**
     * Fragment injection differs from presenter injection: the fragment receives a newly built
     * presenter rather than individual interactors.
     */
    @Override
    public void inject(RateContentFragment fragment) {
      injectRateContentFragment(fragment);
    }

    @Override
    public void inject(AddToPlaylistFragment fragment) {
      injectAddToPlaylistFragment(fragment);
    }

    @Override
    public void inject(NewPlaylistFragment fragment) {
      injectNewPlaylistFragment(fragment);
    }

    /**
     * Sets eleven members in the listed order; each eager value is requested and null-checked as
     * it is set, so a null partway through throws with the earlier members already assigned.
     */
    private InbetweenPresenterImpl injectInbetweenPresenterImpl(
        InbetweenPresenterImpl instance) {
      // DoubleCheck.lazy defers the obveNiaManager lookup until the presenter first calls get(),
      // then caches that one result for this presenter only; each inject call wraps the provider
      // anew, so two presenters can each hold their own cached instance.
      InbetweenPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
      InbetweenPresenterImpl_MembersInjector.injectSpeechFacade(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()));
      InbetweenPresenterImpl_MembersInjector.injectProgressInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()));
      InbetweenPresenterImpl_MembersInjector.injectStatusInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getContentStatusInteractor()));
      InbetweenPresenterImpl_MembersInjector.injectVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      InbetweenPresenterImpl_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      // The second Lazy member: the DaoSession lookup waits until the presenter calls get(), so a
      // presenter that never uses the session never requests one.
      InbetweenPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(getDaoSessionProvider));
      InbetweenPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      InbetweenPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      InbetweenPresenterImpl_MembersInjector.injectPlaylistInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.playlistInteractor()));
      InbetweenPresenterImpl_MembersInjector.injectEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      return instance;
    }

    /**
     * Same set of dependencies as the inbetween presenter, set through setter-style injectors;
     * obveNiaManager and DaoSession again arrive as Lazy.
     */
    private ContentDetailPresenter injectContentDetailPresenter(
        ContentDetailPresenter instance) {
      // Values are requested in this order; any eager accessor returning null aborts the whole
      // helper with a NullPointerException and leaves the presenter partly set.
      ContentDetailPresenter_MembersInjector.injectSetImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      ContentDetailPresenter_MembersInjector.injectSetSpeechFacade(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()));
      ContentDetailPresenter_MembersInjector.injectSetDaoSession(instance, DoubleCheck.lazy(getDaoSessionProvider));
      ContentDetailPresenter_MembersInjector.injectSetAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      ContentDetailPresenter_MembersInjector.injectSetObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
      ContentDetailPresenter_MembersInjector.injectSetProgressInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()));
      ContentDetailPresenter_MembersInjector.injectSetStatusInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getContentStatusInteractor()));
      ContentDetailPresenter_MembersInjector.injectSetVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      ContentDetailPresenter_MembersInjector.injectSetRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      ContentDetailPresenter_MembersInjector.injectSetPlaylistInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.playlistInteractor()));
      ContentDetailPresenter_MembersInjector.injectSetEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      return instance;
    }

    /**
     * Compared with the base in-between presenter, this one adds getBestContentInteractor and
     * sharedHelper and gets no speech, vocab or playlist interactor; obveNiaManager and DaoSession
     * are still Lazy.
     */
    private InbetweenCoursePresenterImpl injectInbetweenCoursePresenterImpl(
        InbetweenCoursePresenterImpl instance) {
      InbetweenCoursePresenterImpl_MembersInjector.injectBestContentInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getBestContentInteractor()));
      InbetweenCoursePresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
      InbetweenCoursePresenterImpl_MembersInjector.injectProgressInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()));
      InbetweenCoursePresenterImpl_MembersInjector.injectStatusInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getContentStatusInteractor()));
      InbetweenCoursePresenterImpl_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      InbetweenCoursePresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(getDaoSessionProvider));
      InbetweenCoursePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      InbetweenCoursePresenterImpl_MembersInjector.injectEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      InbetweenCoursePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      InbetweenCoursePresenterImpl_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    /**
     * Gets no DaoSession, so obveNiaManager is its only Lazy member; vocabulary access comes
     * through both getVocabInteractor and userVocabRfrInteractor.
     */
    private InbetweenMyVocabPresenterImpl injectInbetweenMyVocabPresenterImpl(
        InbetweenMyVocabPresenterImpl instance) {
      InbetweenMyVocabPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectProgressInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabRFRInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userVocabRfrInteractor()));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      InbetweenMyVocabPresenterImpl_MembersInjector.injectSpeechFacade(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()));
      return instance;
    }

    /**
     * As in the my-vocab helper, obveNiaManager is the only Lazy member; this one adds
     * getDialogueInteractor and getRxBus and gets no progress interactor.
     */
    private InbetweenRfrSetPresenterImpl injectInbetweenRfrSetPresenterImpl(
        InbetweenRfrSetPresenterImpl instance) {
      InbetweenRfrSetPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectDialogueInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDialogueInteractor()));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectSpeechFacade(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabRFRInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userVocabRfrInteractor()));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      InbetweenRfrSetPresenterImpl_MembersInjector.injectEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      return instance;
    }

    /**
     * The largest member set in this component, with twelve members, both obveNiaManager and
     * DaoSession Lazy, and the only requests for getFlashCardInteractor and contentDataInteractor.
     */
    private InbetweenFlashcardPresenterImpl injectInbetweenFlashcardPresenterImpl(
        InbetweenFlashcardPresenterImpl instance) {
      InbetweenFlashcardPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectProgressInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getProgressInteractor()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFlashCardInteractor()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(getDaoSessionProvider));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectSpeechFacade(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectBestContentInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getBestContentInteractor()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectDataInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contentDataInteractor()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectEventsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsInteractor()));
      return instance;
    }

    private RateContentFragment injectRateContentFragment(RateContentFragment instance) {
      // rateContentPresenter() runs on every call, so injecting the same fragment twice replaces
      // its presenter with a new one rather than reusing the old.
      RateContentFragment_MembersInjector.injectPresenter(instance, rateContentPresenter());
      return instance;
    }

    private AddToPlaylistFragment injectAddToPlaylistFragment(AddToPlaylistFragment instance) {
      // The presenter is fully built before injectPresenter runs; if either application accessor
      // returns null, the exception is thrown before the fragment is touched.
      AddToPlaylistFragment_MembersInjector.injectPresenter(instance, addToPlaylistPresenter());
      return instance;
    }

    /**
     * Sets the presenter's only injected member after construction; it is called solely from
     * newPlaylistPresenter, right after the factory creates the instance.
     */
    private NewPlaylistPresenter injectNewPlaylistPresenter(
        NewPlaylistPresenter instance) {
      NewPlaylistPresenter_MembersInjector.injectPlaylistInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.playlistInteractor()));
      return instance;
    }

    private NewPlaylistFragment injectNewPlaylistFragment(NewPlaylistFragment instance) {
      // Because newPlaylistPresenter constructs and then injects, the fragment only ever receives
      // a presenter whose playlistInteractor is already set.
      NewPlaylistFragment_MembersInjector.injectPresenter(instance, newPlaylistPresenter());
      return instance;
    }

    /**
     * Bridges applicationComponent.obveNiaManager() to a Provider so it can be wrapped with
     * DoubleCheck.lazy; it holds no instance of its own.
     */
    private static final class ObveNiaManagerProvider implements Provider<ObveNiaManager> {
      private final ApplicationComponent applicationComponent;

      ObveNiaManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ObveNiaManager get() {
        // checkNotNullFromComponent throws a NullPointerException if the application component
        // returns null, so a Lazy<ObveNiaManager> never yields null.
        return Preconditions.checkNotNullFromComponent(applicationComponent.obveNiaManager());
      }
    }

    /**
     * Works the same way as ObveNiaManagerProvider, for DaoSession. A null session throws
     * NullPointerException on the first Lazy.get(), not at injection time, so the failure surfaces
     * inside whichever presenter first uses the session.
     */
    private static final class GetDaoSessionProvider implements Provider<DaoSession> {
      private final ApplicationComponent applicationComponent;

      GetDaoSessionProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DaoSession get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession());
      }
    }
  }
}
