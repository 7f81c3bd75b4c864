/*
 * A Dagger factory for FTSearchManager. get() resolves a DaoSession and a SharedHelper, then
 * delegates to DBModule.provideFTSearchManager, which builds a new manager over the session's
 * database on every call. The module marks that binding @Singleton. With Dagger, such scoped
 * bindings are wrapped by the component so that only one instance is made there, while this
 * factory itself never caches.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideFTSearchManagerFactory implements Factory<FTSearchManager> {
  private final DBModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public DBModule_ProvideFTSearchManagerFactory(DBModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public FTSearchManager get() {
    // The session factory has already rejected a null session, so daoSession.getDatabase() in the
    // module is not reached with null.
    return provideFTSearchManager(module, daoSessionProvider.get(), sharedHelperProvider.get());
  }

  public static DBModule_ProvideFTSearchManagerFactory create(DBModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new DBModule_ProvideFTSearchManagerFactory(module, daoSessionProvider, sharedHelperProvider);
  }

  public static FTSearchManager provideFTSearchManager(DBModule instance, DaoSession daoSession,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideFTSearchManager(daoSession, sharedHelper));
  }
}
