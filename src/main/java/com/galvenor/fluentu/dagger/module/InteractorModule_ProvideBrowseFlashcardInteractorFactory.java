/*
 * Creates a BrowseFlashcardInteractor from the InteractorModule using four dependencies. The
 * DaoSession provider is passed through unresolved, while get() resolves the rating, access-check
 * and shared-helper instances on each call. The constructor and create() only store references,
 * and the static provideBrowseFlashcardInteractor carries the module call and its null check.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideBrowseFlashcardInteractorFactory implements Factory<BrowseFlashcardInteractor> {
  private final InteractorModule module;

  /**
   * Handed to the module as a Provider; this class never calls get() on it.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IRatingInteractor> ratingInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideBrowseFlashcardInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.ratingInteractorProvider = ratingInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public BrowseFlashcardInteractor get() {
    // Resolves the three instance dependencies left to right on every call and builds a fresh
    // result through the module. No result is cached, and a provider that throws stops the call
    // before the module runs.
    return provideBrowseFlashcardInteractor(module, daoSessionProvider, ratingInteractorProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideBrowseFlashcardInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideBrowseFlashcardInteractorFactory(module, daoSessionProvider, ratingInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  public static BrowseFlashcardInteractor provideBrowseFlashcardInteractor(InteractorModule instance, Provider<DaoSession> daoSession, IRatingInteractor ratingInteractor, IAccessCheckInteractor accessCheckInteractor, SharedHelper sharedHelper) {
    // NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseFlashcardInteractor(daoSession, ratingInteractor, accessCheckInteractor, sharedHelper));
  }
}
