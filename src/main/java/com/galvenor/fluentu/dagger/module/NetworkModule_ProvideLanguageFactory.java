/*
 * Gives Dagger the @Named("lang") string by passing a SharedHelper, fetched from its provider on
 * every get(), to NetworkModule.provideLanguage. Nothing is cached here, so each injection reads
 * the language stored at that moment. The static method does the module call and throws
 * NullPointerException when the module returns null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideLanguageFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public NetworkModule_ProvideLanguageFactory(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public String get() {
    return provideLanguage(module, sharedHelperProvider.get());
  }

  public static NetworkModule_ProvideLanguageFactory create(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    return new NetworkModule_ProvideLanguageFactory(module, sharedHelperProvider);
  }

  public static String provideLanguage(NetworkModule instance, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguage(sharedHelper));
  }
}
