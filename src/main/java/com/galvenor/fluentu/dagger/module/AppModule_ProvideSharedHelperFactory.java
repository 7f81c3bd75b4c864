/*
 * Produces the SharedHelper from an Android Context by passing the Context obtained from its
 * provider to AppModule.provideSharedHelper. The static helper turns a null result into a
 * NullPointerException.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedHelperFactory implements Factory<SharedHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedHelper get() {
    // Nothing is cached here, so every call fetches the Context again and has the module build
    // another SharedHelper.
    return provideSharedHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedHelperFactory(module, contextProvider);
  }

  public static SharedHelper provideSharedHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSharedHelper(context));
  }
}
