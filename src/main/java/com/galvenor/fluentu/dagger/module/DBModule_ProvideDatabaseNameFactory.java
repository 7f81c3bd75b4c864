/*
 * A Dagger factory for the database name String. get() resolves a Context and a SharedHelper and
 * delegates to DBModule.provideDatabaseName. That method is not cached, so each call reads the
 * active user's primary language again. The static helper turns a null name into a
 * NullPointerException before it can reach the initializer.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDatabaseNameFactory implements Factory<String> {
  private final DBModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public DBModule_ProvideDatabaseNameFactory(DBModule module, Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public String get() {
    return provideDatabaseName(module, contextProvider.get(), sharedHelperProvider.get());
  }

  public static DBModule_ProvideDatabaseNameFactory create(DBModule module,
      Provider<Context> contextProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new DBModule_ProvideDatabaseNameFactory(module, contextProvider, sharedHelperProvider);
  }

  public static String provideDatabaseName(DBModule instance, Context context,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseName(context, sharedHelper));
  }
}
