/*
 * Supplies a BrowseVideoInteractor by calling InteractorModule.provideVideoInteractor with six
 * dependencies. Five of them are resolved on each get(): the rating-content, best-content, rating
 * and access-check interactors, and the SharedHelper. The DaoSession is handed over as its
 * Provider, so the interactor decides when, and how often, a session is fetched. The static create
 * and provideVideoInteractor methods expose construction and the module call separately, and no
 * instance is kept between calls.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideVideoInteractorFactory
    implements Factory<BrowseVideoInteractor> {
  private final InteractorModule module;

  /**
   * Kept as a Provider rather than a resolved value: it is passed on unchanged, so no DaoSession
   * is obtained while this factory builds the interactor.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RatingContentInteractor> ratingContentInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<IRatingInteractor> ratingInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideVideoInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.ratingContentInteractorProvider = ratingContentInteractorProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.ratingInteractorProvider = ratingInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public BrowseVideoInteractor get() {
    // Argument order must match the module signature: the module, the DaoSession provider, then
    // the rating-content, best-content, rating and access-check interactors, then the
    // SharedHelper. The five get() calls run left to right before the module method is entered, so
    // a failure in any provider stops construction.
    return provideVideoInteractor(module, daoSessionProvider, ratingContentInteractorProvider.get(), bestContentInteractorProvider.get(), ratingInteractorProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideVideoInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideVideoInteractorFactory(module, daoSessionProvider, ratingContentInteractorProvider, bestContentInteractorProvider, ratingInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  public static BrowseVideoInteractor provideVideoInteractor(
      InteractorModule instance,
      Provider<DaoSession> daoSession,
      RatingContentInteractor ratingContentInteractor,
      IBestContentInteractor bestContentInteractor,
      IRatingInteractor ratingInteractor,
      IAccessCheckInteractor accessCheckInteractor,
      SharedHelper sharedHelper) {
    // A null from the module method makes checkNotNullFromProvides throw instead of handing null
    // to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoInteractor(daoSession, ratingContentInteractor, bestContentInteractor, ratingInteractor, accessCheckInteractor, sharedHelper));
  }
}
