/*
 * Dagger Factory that builds a fully injected AddWordPresenterImpl on each get(). It calls the
 * no-argument constructor, then assigns the three dependencies through the members injector's
 * static setters. Each get() asks every provider again, so whether dependencies are shared depends
 * on those providers.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWordPresenterImpl_Factory implements Factory<AddWordPresenterImpl> {
  /**
   * Providers are held rather than values, so each get() receives whatever they supply at that
   * moment.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  public AddWordPresenterImpl_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
  }

  @Override
  public AddWordPresenterImpl get() {
    // newInstance leaves all fields null; the injects below must run before the presenter is used.
    AddWordPresenterImpl instance = newInstance();
    AddWordPresenterImpl_MembersInjector.injectDaoSession(instance, daoSessionProvider.get());
    AddWordPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, flashcardInteractorProvider.get());
    AddWordPresenterImpl_MembersInjector.injectVocabInteractor(instance, vocabInteractorProvider.get());
    return instance;
  }

  public static AddWordPresenterImpl_Factory create(
      Provider<DaoSession> daoSessionProvider, Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider) {
    return new AddWordPresenterImpl_Factory(daoSessionProvider, flashcardInteractorProvider, vocabInteractorProvider);
  }

  /**
   * Returns an uninjected presenter; a caller using it directly must inject the fields itself.
   */
  public static AddWordPresenterImpl newInstance() {
    return new AddWordPresenterImpl();
  }
}
