/*
 * Fills the nine injectable fields of an InbetweenRfrSetPresenterImpl that already exists.
 * injectMembers resolves each stored provider and passes the value to a static setter, which
 * writes the presenter field directly. The factory calls these same static setters after
 * construction, so both paths assign the fields in the same order and the same way. Because the
 * setters write the fields from another class, those fields cannot be private. ObveNiaManager is
 * again passed as a DoubleCheck.lazy wrapper, not resolved.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InbetweenRfrSetPresenterImpl_MembersInjector
    implements MembersInjector<InbetweenRfrSetPresenterImpl> {
  /**
   * Like the factory, this holds only providers; nothing is resolved until injectMembers runs.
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
   * Takes the same nine providers as the factory's field-injection set, without the two
   * constructor dependencies.
   */
  public InbetweenRfrSetPresenterImpl_MembersInjector(
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<IDialogueInteractor> dialogueInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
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

  /**
   * Static counterpart of the constructor, returning the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<InbetweenRfrSetPresenterImpl> create(
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<IDialogueInteractor> dialogueInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new InbetweenRfrSetPresenterImpl_MembersInjector(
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
   * Works on any existing presenter, including one built with the factory's newInstance. Calling
   * it twice replaces every field with freshly provided values and a new Lazy.
   */
  @Override
  public void injectMembers(InbetweenRfrSetPresenterImpl instance) {
    // A new Lazy is made per call, so a cached ObveNiaManager is never carried over between
    // presenters or between repeated injections.
    injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    // Eager lookups follow in a fixed order; an exception from any provider stops the sequence and
    // leaves the later fields with their previous values.
    injectVocabInteractor(instance, vocabInteractorProvider.get());
    injectDialogueInteractor(instance, dialogueInteractorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectSpeechFacade(instance, speechFacadeProvider.get());
    injectVocabRFRInteractor(instance, vocabRFRInteractorProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
  }

  /**
   * Stores the wrapper, not its value; the presenter must call get() on it, and the first such
   * call is what invokes the provider.
   */
  public static void injectObveNiaManager(
      InbetweenRfrSetPresenterImpl instance, Lazy<ObveNiaManager> obveNiaManager) {
    instance.obveNiaManager = obveNiaManager;
  }

  /**
   * None of these setters checks for null; a null argument is simply stored in the field.
   */
  public static void injectVocabInteractor(
      InbetweenRfrSetPresenterImpl instance, IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }

  public static void injectDialogueInteractor(
      InbetweenRfrSetPresenterImpl instance, IDialogueInteractor dialogueInteractor) {
    instance.dialogueInteractor = dialogueInteractor;
  }

  public static void injectRxBus(InbetweenRfrSetPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectSpeechFacade(
      InbetweenRfrSetPresenterImpl instance, SpeechFacade speechFacade) {
    instance.speechFacade = speechFacade;
  }

  /**
   * Field and parameter use the RFR interactor's concrete type, unlike the interface-typed vocab
   * and dialogue interactors.
   */
  public static void injectVocabRFRInteractor(
      InbetweenRfrSetPresenterImpl instance, UserVocabRFRInteractor vocabRFRInteractor) {
    instance.vocabRFRInteractor = vocabRFRInteractor;
  }

  public static void injectAccessCheckInteractor(
      InbetweenRfrSetPresenterImpl instance, IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectSharedHelper(
      InbetweenRfrSetPresenterImpl instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  /**
   * The last step of both injection paths; the presenter is fully populated only after this
   * assignment.
   */
  public static void injectEventsInteractor(
      InbetweenRfrSetPresenterImpl instance, EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }
}
