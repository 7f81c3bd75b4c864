/*
 * Fills the two interactor fields of an existing NewFlashcardSetPresenterImpl. injectMembers reads
 * both providers and passes the values to static setters. The factory also calls those setters
 * after construction, so both paths assign the flashcard interactor first, then the vocab
 * interactor.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFlashcardSetPresenterImpl_MembersInjector implements MembersInjector<NewFlashcardSetPresenterImpl> {
  private final Provider<IFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  public NewFlashcardSetPresenterImpl_MembersInjector(
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
  }

  /**
   * Static form of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<NewFlashcardSetPresenterImpl> create(
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    return new NewFlashcardSetPresenterImpl_MembersInjector(flashcardInteractorProvider, vocabInteractorProvider);
  }

  @Override
  public void injectMembers(NewFlashcardSetPresenterImpl instance) {
    injectFlashcardInteractor(instance, flashcardInteractorProvider.get());
    injectVocabInteractor(instance, vocabInteractorProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package and this class must
   * stay beside the presenter.
   */
  public static void injectFlashcardInteractor(NewFlashcardSetPresenterImpl instance,
      IFlashcardInteractor flashcardInteractor) {
    instance.flashcardInteractor = flashcardInteractor;
  }

  public static void injectVocabInteractor(NewFlashcardSetPresenterImpl instance,
      IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }
}
