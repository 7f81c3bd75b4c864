/*
 * Sets the eight field-injected dependencies of an InbetweenMyVocabPresenterImpl that already
 * exists. The instance method injectMembers resolves each provider and passes the result to a
 * matching static setter. InbetweenMyVocabPresenterImpl_Factory calls those same static setters
 * directly after constructing a presenter. RxBus and DaoSession do not appear here because they go
 * through the presenter's constructor. The setters write the presenter's fields directly, which
 * works only because this class shares the presenter's package and those fields are not private.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InbetweenMyVocabPresenterImpl_MembersInjector
    implements MembersInjector<InbetweenMyVocabPresenterImpl> {
  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  /**
   * Keeps the providers unresolved; each injectMembers call asks them again.
   */
  public InbetweenMyVocabPresenterImpl_MembersInjector(
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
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
   * Static counterpart of the constructor, returned as the MembersInjector interface so callers do
   * not depend on this concrete class.
   */
  public static MembersInjector<InbetweenMyVocabPresenterImpl> create(
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
    return new InbetweenMyVocabPresenterImpl_MembersInjector(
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
   * Used for presenters created without the factory's get(), such as through
   * InbetweenMyVocabPresenterImpl_Factory.newInstance; the steps and their order match get().
   * Calling it twice on one instance overwrites every field with what the providers return at that
   * moment, including a new Lazy.
   */
  @Override
  public void injectMembers(InbetweenMyVocabPresenterImpl instance) {
    // A new Lazy is built on each call, so the ObveNiaManager it yields is cached per presenter,
    // not across presenters, unless the provider itself is scoped.
    injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    injectProgressInteractor(instance, progressInteractorProvider.get());
    injectVocabInteractor(instance, vocabInteractorProvider.get());
    injectVocabRFRInteractor(instance, vocabRFRInteractorProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
    injectSpeechFacade(instance, speechFacadeProvider.get());
  }

  /**
   * Each setter is a plain assignment with no null check, so a null argument leaves the field
   * null. Renaming a presenter field means changing the matching setter here, which the factory
   * also calls.
   */
  public static void injectObveNiaManager(
      InbetweenMyVocabPresenterImpl instance, Lazy<ObveNiaManager> obveNiaManager) {
    // Stores the Lazy handle itself; this assignment does not create the manager.
    instance.obveNiaManager = obveNiaManager;
  }

  public static void injectProgressInteractor(
      InbetweenMyVocabPresenterImpl instance, ProgressInteractor progressInteractor) {
    instance.progressInteractor = progressInteractor;
  }

  public static void injectVocabInteractor(
      InbetweenMyVocabPresenterImpl instance, IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }

  public static void injectVocabRFRInteractor(
      InbetweenMyVocabPresenterImpl instance, UserVocabRFRInteractor vocabRFRInteractor) {
    instance.vocabRFRInteractor = vocabRFRInteractor;
  }

  public static void injectAccessCheckInteractor(
      InbetweenMyVocabPresenterImpl instance, IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectSharedHelper(
      InbetweenMyVocabPresenterImpl instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  public static void injectEventsInteractor(
      InbetweenMyVocabPresenterImpl instance, EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }

  public static void injectSpeechFacade(
      InbetweenMyVocabPresenterImpl instance, SpeechFacade speechFacade) {
    instance.speechFacade = speechFacade;
  }
}
