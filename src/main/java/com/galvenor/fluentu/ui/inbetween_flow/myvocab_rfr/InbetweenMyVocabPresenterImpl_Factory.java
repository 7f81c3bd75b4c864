/*
 * Builds InbetweenMyVocabPresenterImpl objects for Dagger from ten providers held in fields. Each
 * get() call first runs the two-argument constructor with an RxBus and a DaoSession. It then hands
 * the new object to the static setters of InbetweenMyVocabPresenterImpl_MembersInjector for its
 * eight other dependencies. The ObveNiaManager arrives as a Lazy rather than as an instance, so it
 * is only created when the presenter first asks for it. Because these fields are set after
 * construction, the presenter's constructor cannot use any of the eight injected members.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InbetweenMyVocabPresenterImpl_Factory implements Factory<InbetweenMyVocabPresenterImpl> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Never called directly here; get() wraps it in DoubleCheck.lazy so each presenter receives its
   * own Lazy handle.
   */
  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public InbetweenMyVocabPresenterImpl_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
    this.rxBusProvider = rxBusProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.vocabRFRInteractorProvider = vocabRFRInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.speechFacadeProvider = speechFacadeProvider;
  }

  /**
   * Every call yields a new presenter. Whether the injected collaborators are shared between
   * presenters depends on how each provider is scoped.
   */
  @Override
  public InbetweenMyVocabPresenterImpl get() {
    // Constructor arguments are resolved first, rxBus before daoSession.
    InbetweenMyVocabPresenterImpl instance =
        newInstance(rxBusProvider.get(), daoSessionProvider.get());
    // DoubleCheck.lazy defers obveNiaManagerProvider.get() until the first Lazy.get() and caches
    // that result for later calls on the same Lazy.
    InbetweenMyVocabPresenterImpl_MembersInjector.injectObveNiaManager(
        instance, DoubleCheck.lazy(obveNiaManagerProvider));
    // The remaining seven dependencies are resolved eagerly, with one provider call each, in this
    // fixed order.
    InbetweenMyVocabPresenterImpl_MembersInjector.injectProgressInteractor(
        instance, progressInteractorProvider.get());
    InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabInteractor(
        instance, vocabInteractorProvider.get());
    InbetweenMyVocabPresenterImpl_MembersInjector.injectVocabRFRInteractor(
        instance, vocabRFRInteractorProvider.get());
    InbetweenMyVocabPresenterImpl_MembersInjector.injectAccessCheckInteractor(
        instance, accessCheckInteractorProvider.get());
    InbetweenMyVocabPresenterImpl_MembersInjector.injectSharedHelper(
        instance, sharedHelperProvider.get());
    InbetweenMyVocabPresenterImpl_MembersInjector.injectEventsInteractor(
        instance, eventsInteractorProvider.get());
    InbetweenMyVocabPresenterImpl_MembersInjector.injectSpeechFacade(
        instance, speechFacadeProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; the provider arguments are passed through in the same
   * order.
   */
  public static InbetweenMyVocabPresenterImpl_Factory create(
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
    return new InbetweenMyVocabPresenterImpl_Factory(
        rxBusProvider,
        daoSessionProvider,
        obveNiaManagerProvider,
        progressInteractorProvider,
        vocabInteractorProvider,
        vocabRFRInteractorProvider,
        accessCheckInteractorProvider,
        sharedHelperProvider,
        eventsInteractorProvider,
        speechFacadeProvider);
  }

  /**
   * Runs only constructor injection. A caller using this directly must inject the eight fields
   * itself, for example through InbetweenMyVocabPresenterImpl_MembersInjector, or they keep their
   * default null values.
   */
  public static InbetweenMyVocabPresenterImpl newInstance(RxBus rxBus, DaoSession daoSession) {
    return new InbetweenMyVocabPresenterImpl(rxBus, daoSession);
  }
}
