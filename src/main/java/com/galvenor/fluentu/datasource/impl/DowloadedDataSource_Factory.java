/*
 * Produces a new DowloadedDataSource on each get call for Dagger. Three dependencies are resolved
 * from their providers at that moment, while the DaoSession is forwarded as a Provider for the
 * data source to resolve later. create and newInstance expose the same construction as static
 * entry points.
 */
package com.galvenor.fluentu.datasource.impl;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DowloadedDataSource_Factory implements Factory<DowloadedDataSource> {
  /**
   * Not resolved by this factory; the Provider object itself reaches the data source constructor.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public DowloadedDataSource_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public DowloadedDataSource get() {
    // No caching happens here, so two get calls give two distinct data sources, each built with
    // whatever the three providers return at that time.
    return newInstance(daoSessionProvider, imageUrlBuilderProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static DowloadedDataSource_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new DowloadedDataSource_Factory(daoSessionProvider, imageUrlBuilderProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  /**
   * Takes the resolved image URL builder, access check interactor and shared helper, but the
   * session still as a Provider, matching what get passes.
   */
  public static DowloadedDataSource newInstance(Provider<DaoSession> daoSession,
      ImageUrlBuilder imageUrlBuilder, IAccessCheckInteractor accessCheckInteractor,
      SharedHelper sharedHelper) {
    return new DowloadedDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper);
  }
}
