/*
 * A Dagger factory for DaoMaster. get() resolves the SQLiteDatabase provider and passes the result
 * to DBModule.provideDaoMaster. That method caches the master in the module, so repeated get()
 * calls return the same master until a reset. A null master from the module becomes a
 * NullPointerException in the static helper.
 */
package com.galvenor.fluentu.dagger.module;

import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.db.dao.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
  private final DBModule module;

  private final Provider<SQLiteDatabase> dbProvider;

  public DBModule_ProvideDaoMasterFactory(DBModule module, Provider<SQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoMaster get() {
    return provideDaoMaster(module, dbProvider.get());
  }

  public static DBModule_ProvideDaoMasterFactory create(DBModule module,
      Provider<SQLiteDatabase> dbProvider) {
    return new DBModule_ProvideDaoMasterFactory(module, dbProvider);
  }

  public static DaoMaster provideDaoMaster(DBModule instance, SQLiteDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoMaster(db));
  }
}
