/*
 * Builds InbetweenRfrSetPresenterImpl instances for Dagger. get() first calls the two-argument
 * constructor with a SyncCaptionsInteractor and a DaoSession. It then assigns nine more fields
 * through the static setters of InbetweenRfrSetPresenterImpl_MembersInjector. Every dependency is
 * held as a Provider and is not resolved until get() runs. Each get() call asks every provider
 * again, so whether presenters share dependency instances depends on how those providers are
 * scoped. ObveNiaManager differs from the rest: the presenter receives it as a Lazy wrapper, not
 * as a resolved value.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InbetweenRfrSetPresenterImpl_Factory
    implements Factory<InbetweenRfrSetPresenterImpl> {
  /**
   * The first two providers feed the constructor; the other nine feed field injection after
   * construction.
   */
  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Kept as a Provider so that each get() can wrap it in its own DoubleCheck.lazy.
   */
  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<IDialogueInteractor> dialogueInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency; a null provider fails only when get() dereferences it.
   */
  public InbetweenRfrSetPresenterImpl_Factory(
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<IDialogueInteractor> dialogueInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.dialogueInteractorProvider = dialogueInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.vocabRFRInteractorProvider = vocabRFRInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  @Override
  public InbetweenRfrSetPresenterImpl get() {
    // Construction comes before any field assignment, so the presenter's constructor can rely only
    // on these two arguments; every injected field is still unset while it runs.
    InbetweenRfrSetPresenterImpl instance =
        newInstance(syncCaptionsInteractorProvider.get(), daoSessionProvider.get());
    // DoubleCheck.lazy delays obveNiaManagerProvider.get() until the presenter first calls get()
    // on the Lazy, then caches that result for later calls on the same wrapper; each presenter
    // gets its own wrapper.
    InbetweenRfrSetPresenterImpl_MembersInjector.injectObveNiaManager(
        instance, DoubleCheck.lazy(obveNiaManagerProvider));
    // The remaining fields are resolved eagerly in this order; if any provider throws, get() exits
    // with that exception and the partly filled instance is never returned.
    InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabInteractor(
        instance, vocabInteractorProvider.get());
    InbetweenRfrSetPresenterImpl_MembersInjector.injectDialogueInteractor(
        instance, dialogueInteractorProvider.get());
    InbetweenRfrSetPresenterImpl_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    InbetweenRfrSetPresenterImpl_MembersInjector.injectSpeechFacade(
        instance, speechFacadeProvider.get());
    InbetweenRfrSetPresenterImpl_MembersInjector.injectVocabRFRInteractor(
        instance, vocabRFRInteractorProvider.get());
    InbetweenRfrSetPresenterImpl_MembersInjector.injectAccessCheckInteractor(
        instance, accessCheckInteractorProvider.get());
    InbetweenRfrSetPresenterImpl_MembersInjector.injectSharedHelper(
        instance, sharedHelperProvider.get());
    InbetweenRfrSetPresenterImpl_MembersInjector.injectEventsInteractor(
        instance, eventsInteractorProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; the argument order mirrors it one to one.
   */
  public static InbetweenRfrSetPresenterImpl_Factory create(
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<IDialogueInteractor> dialogueInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new InbetweenRfrSetPresenterImpl_Factory(
        syncCaptionsInteractorProvider,
        daoSessionProvider,
        obveNiaManagerProvider,
        vocabInteractorProvider,
        dialogueInteractorProvider,
        rxBusProvider,
        speechFacadeProvider,
        vocabRFRInteractorProvider,
        accessCheckInteractorProvider,
        sharedHelperProvider,
        eventsInteractorProvider);
  }

  /**
   * Only constructs the presenter; a caller using this directly must still inject the nine fields,
   * for example with the MembersInjector, or they stay unset.
   */
  public static InbetweenRfrSetPresenterImpl newInstance(
      SyncCaptionsInteractor syncCaptionsInteractor, DaoSession daoSession) {
    return new InbetweenRfrSetPresenterImpl(syncCaptionsInteractor, daoSession);
  }
}
