/*
 * Assigns the three injected fields of an existing AddWordPresenterImpl. injectMembers pulls each
 * dependency from its provider and passes it to a static setter. The factory reuses those static
 * setters after building an instance, so both paths write the same fields in the same order: DAO
 * session, flashcard interactor, vocab interactor.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWordPresenterImpl_MembersInjector implements MembersInjector<AddWordPresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  public AddWordPresenterImpl_MembersInjector(Provider<DaoSession> daoSessionProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
  }

  /**
   * Static form of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AddWordPresenterImpl> create(
      Provider<DaoSession> daoSessionProvider, Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    return new AddWordPresenterImpl_MembersInjector(daoSessionProvider, flashcardInteractorProvider, vocabInteractorProvider);
  }

  @Override
  public void injectMembers(AddWordPresenterImpl instance) {
    injectDaoSession(instance, daoSessionProvider.get());
    injectFlashcardInteractor(instance, flashcardInteractorProvider.get());
    injectVocabInteractor(instance, vocabInteractorProvider.get());
  }

  /**
   * Writes the field directly, so daoSession and flashcardInteractor must stay non-private and
   * this class must stay in the presenter's package.
   */
  public static void injectDaoSession(AddWordPresenterImpl instance, DaoSession daoSession) {
    instance.daoSession = daoSession;
  }

  public static void injectFlashcardInteractor(AddWordPresenterImpl instance,
      IFlashcardInteractor flashcardInteractor) {
    instance.flashcardInteractor = flashcardInteractor;
  }

  public static void injectVocabInteractor(AddWordPresenterImpl instance,
      IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }
}
