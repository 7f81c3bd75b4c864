/*
 * A Dagger factory for DaoSession. get() resolves a DaoMaster and delegates to
 * DBModule.provideDaoSession. Once the module has cached a session, that session is returned and
 * the fresh master is unused. If no session can be made, the module returns null and
 * checkNotNullFromProvides throws instead of injecting it.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final DBModule module;

  private final Provider<DaoMaster> daoMasterProvider;

  public DBModule_ProvideDaoSessionFactory(DBModule module, Provider<DaoMaster> daoMasterProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    return provideDaoSession(module, daoMasterProvider.get());
  }

  public static DBModule_ProvideDaoSessionFactory create(DBModule module,
      Provider<DaoMaster> daoMasterProvider) {
    return new DBModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }

  public static DaoSession provideDaoSession(DBModule instance, DaoMaster daoMaster) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoSession(daoMaster));
  }
}
