/*
 * Builds FiltersLocalDataSource instances for Dagger from two providers, making a new object on
 * every get call.
 */
package com.galvenor.fluentu.datasource;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersLocalDataSource_Factory implements Factory<FiltersLocalDataSource> {
  /**
   * Handed on as the Provider itself rather than a resolved session, so the data source decides
   * when to obtain the DaoSession.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public FiltersLocalDataSource_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public FiltersLocalDataSource get() {
    // The SharedHelper is resolved now, at creation time, while the DaoSession provider is passed
    // through unresolved.
    return newInstance(daoSessionProvider, sharedHelperProvider.get());
  }

  public static FiltersLocalDataSource_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new FiltersLocalDataSource_Factory(daoSessionProvider, sharedHelperProvider);
  }

  /**
   * Lets callers build the data source directly with the same arguments that get uses.
   */
  public static FiltersLocalDataSource newInstance(Provider<DaoSession> daoSession,
      SharedHelper sharedHelper) {
    return new FiltersLocalDataSource(daoSession, sharedHelper);
  }
}
