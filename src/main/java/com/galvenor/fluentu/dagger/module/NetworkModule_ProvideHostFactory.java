/*
 * Gives Dagger the @Named("host") string. On every get() it takes a SharedHelper from its provider
 * and passes it to NetworkModule.provideHost. The static provideHost makes the module call itself
 * and throws NullPointerException if the module returns null, so a missing host fails at injection
 * time rather than inside the URL builders that use it.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHostFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public NetworkModule_ProvideHostFactory(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public String get() {
    return provideHost(module, sharedHelperProvider.get());
  }

  public static NetworkModule_ProvideHostFactory create(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    return new NetworkModule_ProvideHostFactory(module, sharedHelperProvider);
  }

  public static String provideHost(NetworkModule instance, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideHost(sharedHelper));
  }
}
