/*
 * A Dagger factory for DatabaseInitializer. get() resolves the Context, the database-name String
 * and the SharedHelper, then delegates to DBModule.provideDatabaseInitializer. That method creates
 * the initializer once and then keeps returning the cached one. The String provider stands for the
 * module's @Named("databaseName") binding, so every get() formats the name again even when the
 * cached initializer ignores it.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.DatabaseInitializer;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDatabaseInitializerFactory implements Factory<DatabaseInitializer> {
  private final DBModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> dataBaseNameProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public DBModule_ProvideDatabaseInitializerFactory(DBModule module,
      Provider<Context> contextProvider, Provider<String> dataBaseNameProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataBaseNameProvider = dataBaseNameProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public DatabaseInitializer get() {
    // Argument order follows the module signature: the context, then the name, then the helper.
    return provideDatabaseInitializer(module, contextProvider.get(), dataBaseNameProvider.get(), sharedHelperProvider.get());
  }

  public static DBModule_ProvideDatabaseInitializerFactory create(DBModule module,
      Provider<Context> contextProvider, Provider<String> dataBaseNameProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new DBModule_ProvideDatabaseInitializerFactory(module, contextProvider, dataBaseNameProvider, sharedHelperProvider);
  }

  public static DatabaseInitializer provideDatabaseInitializer(DBModule instance, Context context,
      String dataBaseName, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseInitializer(context, dataBaseName, sharedHelper));
  }
}
