/*
 * Builds ExploreInteractorImpl instances for Dagger from five providers: DaoSession,
 * ImageUrlBuilder, IAccessCheckInteractor, SharedHelper and FiltersLocalDataSource. The
 * constructor and create only store the providers, and nothing is resolved until get(). get()
 * resolves four of them, but hands the DaoSession provider itself to the interactor, which obtains
 * a session only when it calls get() on it. Every get() builds a new interactor.
 */
package com.galvenor.fluentu.interactors.explore;

import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreInteractorImpl_Factory implements Factory<ExploreInteractorImpl> {
  /**
   * Unlike the other fields, this provider is passed through unresolved, which is why newInstance
   * takes Provider<DaoSession>.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider;

  public ExploreInteractorImpl_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.filtersLocalDataSourceProvider = filtersLocalDataSourceProvider;
  }

  @Override
  public ExploreInteractorImpl get() {
    // daoSessionProvider goes in without .get() to match newInstance's Provider parameter. Adding
    // .get() here would not compile against that signature.
    return newInstance(daoSessionProvider, imageUrlBuilderProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get(), filtersLocalDataSourceProvider.get());
  }

  public static ExploreInteractorImpl_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FiltersLocalDataSource> filtersLocalDataSourceProvider) {
    return new ExploreInteractorImpl_Factory(daoSessionProvider, imageUrlBuilderProvider, accessCheckInteractorProvider, sharedHelperProvider, filtersLocalDataSourceProvider);
  }

  /**
   * Lets callers build the interactor from ready values, but the DaoSession must still be given as
   * a Provider.
   */
  public static ExploreInteractorImpl newInstance(Provider<DaoSession> daoSession, ImageUrlBuilder imageUrlBuilder, IAccessCheckInteractor accessCheckInteractor, SharedHelper sharedHelper, FiltersLocalDataSource filtersLocalDataSource) {
    return new ExploreInteractorImpl(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper, filtersLocalDataSource);
  }
}
