/*
 * Supplies UserFlashcardDataSource objects for Dagger. On every get it resolves the image URL
 * builder, access check interactor and shared helper from their providers and passes the
 * DaoSession provider unresolved to the constructor, producing a new instance each time. create
 * and newInstance are static helpers for building the factory or the data source directly.
 */
package com.galvenor.fluentu.datasource.impl;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFlashcardDataSource_Factory implements Factory<UserFlashcardDataSource> {
  /**
   * Stored and forwarded as a Provider, which leaves retrieval of the DaoSession to the data
   * source rather than to this factory.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public UserFlashcardDataSource_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public UserFlashcardDataSource get() {
    // Nothing is cached, so every call yields a distinct data source built from whatever the three
    // providers return at that moment.
    return newInstance(daoSessionProvider, imageUrlBuilderProvider.get(), accessCheckInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static UserFlashcardDataSource_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new UserFlashcardDataSource_Factory(daoSessionProvider, imageUrlBuilderProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  /**
   * Mirrors get with already-resolved arguments, except the session, which is still a Provider.
   */
  public static UserFlashcardDataSource newInstance(Provider<DaoSession> daoSession,
      ImageUrlBuilder imageUrlBuilder, IAccessCheckInteractor accessCheckInteractor,
      SharedHelper sharedHelper) {
    return new UserFlashcardDataSource(daoSession, imageUrlBuilder, accessCheckInteractor, sharedHelper);
  }
}
