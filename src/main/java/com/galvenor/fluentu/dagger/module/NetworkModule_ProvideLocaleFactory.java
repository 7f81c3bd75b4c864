/*
 * Gives Dagger the @Named("locale") string by passing a SharedHelper, fetched on every get(), to
 * NetworkModule.provideLocale. Nothing is cached here, so a changed locale shows up on the next
 * injection. The static method does the module call and throws NullPointerException when the
 * module returns null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideLocaleFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public NetworkModule_ProvideLocaleFactory(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public String get() {
    return provideLocale(module, sharedHelperProvider.get());
  }

  public static NetworkModule_ProvideLocaleFactory create(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    return new NetworkModule_ProvideLocaleFactory(module, sharedHelperProvider);
  }

  public static String provideLocale(NetworkModule instance, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocale(sharedHelper));
  }
}
