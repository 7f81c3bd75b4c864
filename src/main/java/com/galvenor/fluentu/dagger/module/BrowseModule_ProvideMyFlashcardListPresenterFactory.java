/*
 * Implements the Dagger factory for the flashcard-list presenter binding. The module instance and
 * seven dependency providers are stored at construction. Each get() call resolves all of them
 * except the DaoSession provider, which goes through unresolved, then asks the module for a new
 * MyFlashcardListPresenterImpl. The static create method builds the factory, and the static
 * provideMyFlashcardListPresenter helper performs the module call plus a null check.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseModule_ProvideMyFlashcardListPresenterFactory implements Factory<MyFlashcardListPresenter> {
  /**
   * The module here only routes the call; this binding never reads its contentType, so a module
   * built with either constructor works.
   */
  private final BrowseModule module;

  /**
   * Stays a Provider so the presenter receives the handle the module method expects rather than a
   * resolved session.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<BrowseFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public BrowseModule_ProvideMyFlashcardListPresenterFactory(
      BrowseModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<BrowseFlashcardInteractor> flashcardInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.vocabRFRInteractorProvider = vocabRFRInteractorProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Resolves the providers in field order on every call, so each request may obtain fresh
   * dependencies unless their own bindings are scoped.
   */
  @Override
  public MyFlashcardListPresenter get() {
    return provideMyFlashcardListPresenter(module, daoSessionProvider, rxBusProvider.get(), flashcardInteractorProvider.get(), vocabRFRInteractorProvider.get(), progressInteractorProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Static builder a component calls; it only forwards to the constructor and resolves nothing.
   */
  public static BrowseModule_ProvideMyFlashcardListPresenterFactory create(
      BrowseModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<BrowseFlashcardInteractor> flashcardInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BrowseModule_ProvideMyFlashcardListPresenterFactory(module, daoSessionProvider, rxBusProvider, flashcardInteractorProvider, vocabRFRInteractorProvider, progressInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method returns
   * null. The shown module returns a constructor result unconditionally, so that check passes.
   */
  public static MyFlashcardListPresenter provideMyFlashcardListPresenter(
      BrowseModule instance,
      Provider<DaoSession> daoSession,
      RxBus rxBus,
      BrowseFlashcardInteractor flashcardInteractor,
      UserVocabRFRInteractor vocabRFRInteractor,
      ProgressInteractor progressInteractor,
      IAccessCheckInteractor accessCheckInteractor,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyFlashcardListPresenter(daoSession, rxBus, flashcardInteractor, vocabRFRInteractor, progressInteractor, accessCheckInteractor, sharedHelper));
  }
}
