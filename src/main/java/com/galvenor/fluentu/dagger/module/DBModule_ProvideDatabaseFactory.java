/*
 * A Dagger factory for the SQLiteDatabase. get() resolves a DatabaseInitializer and delegates to
 * DBModule.provideDatabase. That method returns the module's cached handle, or opens one and
 * caches it. Resolving the initializer provider runs even when the cached handle makes the
 * initializer irrelevant. A null database from the module is rejected by checkNotNullFromProvides.
 */
package com.galvenor.fluentu.dagger.module;

import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.utils.DatabaseInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDatabaseFactory implements Factory<SQLiteDatabase> {
  private final DBModule module;

  private final Provider<DatabaseInitializer> databaseInitializerProvider;

  public DBModule_ProvideDatabaseFactory(DBModule module,
      Provider<DatabaseInitializer> databaseInitializerProvider) {
    this.module = module;
    this.databaseInitializerProvider = databaseInitializerProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideDatabase(module, databaseInitializerProvider.get());
  }

  public static DBModule_ProvideDatabaseFactory create(DBModule module,
      Provider<DatabaseInitializer> databaseInitializerProvider) {
    return new DBModule_ProvideDatabaseFactory(module, databaseInitializerProvider);
  }

  public static SQLiteDatabase provideDatabase(DBModule instance,
      DatabaseInitializer databaseInitializer) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(databaseInitializer));
  }
}
