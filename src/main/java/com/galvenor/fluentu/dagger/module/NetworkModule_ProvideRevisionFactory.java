/*
 * Gives Dagger the @Named("revision") string by passing a SharedHelper, fetched from its provider
 * on every get(), to NetworkModule.provideRevision. Nothing is cached here, so each injection
 * reads the stored revision anew. The static method does the module call and throws
 * NullPointerException when the module returns null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRevisionFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public NetworkModule_ProvideRevisionFactory(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public String get() {
    return provideRevision(module, sharedHelperProvider.get());
  }

  public static NetworkModule_ProvideRevisionFactory create(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    return new NetworkModule_ProvideRevisionFactory(module, sharedHelperProvider);
  }

  public static String provideRevision(NetworkModule instance, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRevision(sharedHelper));
  }
}
