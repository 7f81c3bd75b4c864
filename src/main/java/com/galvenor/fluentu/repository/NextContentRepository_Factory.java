/*
 * Makes NextContentRepository objects from a SharedHelper and a DaoSession: get() reads both
 * providers and passes the values through newInstance to the constructor, giving a new repository
 * on each call, while create wraps the two providers into a factory.
 */
package com.galvenor.fluentu.repository;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NextContentRepository_Factory implements Factory<NextContentRepository> {
  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public NextContentRepository_Factory(Provider<SharedHelper> sharedHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.sharedHelperProvider = sharedHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public NextContentRepository get() {
    return newInstance(sharedHelperProvider.get(), daoSessionProvider.get());
  }

  public static NextContentRepository_Factory create(Provider<SharedHelper> sharedHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new NextContentRepository_Factory(sharedHelperProvider, daoSessionProvider);
  }

  // Usable without a factory when the caller already holds both dependencies; the argument order
  // matches the constructor.
  public static NextContentRepository newInstance(SharedHelper sharedHelper,
      DaoSession daoSession) {
    return new NextContentRepository(sharedHelper, daoSession);
  }
}
