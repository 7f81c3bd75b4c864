/*
 * Completes an AlreadyKnownPresenter by calling its setVocabInteractor and setSpeechFacade methods
 * with values from two providers. injectMembers resolves each provider and calls the static inject
 * methods in that order; AlreadyKnownPresenter_Factory also calls those static methods right after
 * construction.
 */
package com.galvenor.fluentu.ui.alreadyknown;

import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlreadyKnownPresenter_MembersInjector implements MembersInjector<AlreadyKnownPresenter> {
  private final Provider<VocabInteractor> vocabInteractorProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  public AlreadyKnownPresenter_MembersInjector(
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.speechFacadeProvider = speechFacadeProvider;
  }

  public static MembersInjector<AlreadyKnownPresenter> create(
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
    return new AlreadyKnownPresenter_MembersInjector(vocabInteractorProvider, speechFacadeProvider);
  }

  @Override
  public void injectMembers(AlreadyKnownPresenter instance) {
    // Each call fetches values from the providers again, so injecting the same presenter twice
    // calls both setters a second time with whatever the providers return then.
    injectSetVocabInteractor(instance, vocabInteractorProvider.get());
    injectSetSpeechFacade(instance, speechFacadeProvider.get());
  }

  public static void injectSetVocabInteractor(AlreadyKnownPresenter instance,
      VocabInteractor vocabInteractor) {
    instance.setVocabInteractor(vocabInteractor);
  }

  public static void injectSetSpeechFacade(AlreadyKnownPresenter instance,
      SpeechFacade speechFacade) {
    // Calls the setter rather than writing a field, so any logic in setSpeechFacade runs during
    // injection.
    instance.setSpeechFacade(speechFacade);
  }
}
