/*
 * Dagger Factory for NewFlashcardSetPresenterImpl. Its get() calls the no-argument constructor,
 * then sets the flashcard and vocab interactors through the members injector's static setters,
 * asking each provider again on every call.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFlashcardSetPresenterImpl_Factory implements Factory<NewFlashcardSetPresenterImpl> {
  /**
   * Providers are held rather than values, so each get() receives whatever the providers supply at
   * that time.
   */
  private final Provider<IFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  public NewFlashcardSetPresenterImpl_Factory(
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
  }

  @Override
  public NewFlashcardSetPresenterImpl get() {
    // The returned instance has no interactors until the two injects below run.
    NewFlashcardSetPresenterImpl instance = newInstance();
    NewFlashcardSetPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, flashcardInteractorProvider.get());
    NewFlashcardSetPresenterImpl_MembersInjector.injectVocabInteractor(instance, vocabInteractorProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor.
   */
  public static NewFlashcardSetPresenterImpl_Factory create(
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    return new NewFlashcardSetPresenterImpl_Factory(flashcardInteractorProvider, vocabInteractorProvider);
  }

  /**
   * Returns an uninjected presenter; anything calling it directly must inject both interactors
   * itself.
   */
  public static NewFlashcardSetPresenterImpl newInstance() {
    return new NewFlashcardSetPresenterImpl();
  }
}
