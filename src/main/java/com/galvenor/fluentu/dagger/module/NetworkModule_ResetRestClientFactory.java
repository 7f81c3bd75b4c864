/*
 * Exposes NetworkModule.resetRestClient to Dagger as a Boolean binding. get() fetches a
 * SharedHelper from its provider and passes it, with the module, to the static resetRestClient, so
 * the module method runs once per request.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ResetRestClientFactory implements Factory<Boolean> {
  private final NetworkModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public NetworkModule_ResetRestClientFactory(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public Boolean get() {
    return resetRestClient(module, sharedHelperProvider.get());
  }

  public static NetworkModule_ResetRestClientFactory create(NetworkModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    return new NetworkModule_ResetRestClientFactory(module, sharedHelperProvider);
  }

  /**
   * There is no null check here because this returns a primitive boolean, which get() boxes into a
   * Boolean.
   */
  public static boolean resetRestClient(NetworkModule instance, SharedHelper sharedHelper) {
    return instance.resetRestClient(sharedHelper);
  }
}
