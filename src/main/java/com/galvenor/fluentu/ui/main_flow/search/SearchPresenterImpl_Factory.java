/*
 * Builds SearchPresenterImpl for Dagger from seven providers. get() resolves six of them at call
 * time but passes the DaoSession provider itself, unresolved. That leaves it to the presenter to
 * decide when and how often to obtain a DaoSession. create wraps the providers in a factory, and
 * get delegates to the static newInstance, which makes the actual constructor call.
 */
package com.galvenor.fluentu.ui.main_flow.search;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterImpl_Factory
    implements Factory<SearchPresenterImpl> {
  /**
   * Unlike the other six fields, this provider is handed to the presenter as it is and never
   * resolved here.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<RatingContentInteractor> ratingContentInteractorProvider;

  private final Provider<FTSearchManager> ftSearchManagerProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SearchPresenterImpl_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.ratingContentInteractorProvider = ratingContentInteractorProvider;
    this.ftSearchManagerProvider = ftSearchManagerProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Each call builds a new presenter. The six resolved dependencies come from their providers at
   * that moment, so whether they are shared is decided by those providers, not by this factory.
   */
  @Override
  public SearchPresenterImpl get() {
    return newInstance(
        daoSessionProvider,
        progressInteractorProvider.get(),
        ratingContentInteractorProvider.get(),
        ftSearchManagerProvider.get(),
        accessCheckInteractorProvider.get(),
        bestContentInteractorProvider.get(),
        sharedHelperProvider.get());
  }

  /**
   * The component builds the factory through this method. Arguments are passed on in the
   * constructor's order.
   */
  public static SearchPresenterImpl_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SearchPresenterImpl_Factory(
        daoSessionProvider, progressInteractorProvider, ratingContentInteractorProvider, ftSearchManagerProvider, accessCheckInteractorProvider, bestContentInteractorProvider, sharedHelperProvider);
  }

  /**
   * Callers can supply ready instances here, with no providers involved except the DaoSession one.
   */
  public static SearchPresenterImpl newInstance(Provider<DaoSession> daoSessionProvider, ProgressInteractor progressInteractor, RatingContentInteractor ratingContentInteractor, FTSearchManager ftSearchManager, IAccessCheckInteractor accessCheckInteractor, IBestContentInteractor bestContentInteractor, SharedHelper sharedHelper) {
    return new SearchPresenterImpl(daoSessionProvider, progressInteractor, ratingContentInteractor, ftSearchManager, accessCheckInteractor, bestContentInteractor, sharedHelper);
  }
}
