/*
 * Dagger factory that holds providers for RestClient and SharedHelper and builds a new
 * TokenInteractor from freshly resolved values on each get call. create and newInstance are static
 * shortcuts for those two steps.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInteractor_Factory implements Factory<TokenInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public TokenInteractor_Factory(Provider<RestClient> restClientProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public TokenInteractor get() {
    return newInstance(restClientProvider.get(), sharedHelperProvider.get());
  }

  public static TokenInteractor_Factory create(Provider<RestClient> restClientProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new TokenInteractor_Factory(restClientProvider, sharedHelperProvider);
  }

  /**
   * Passes the arguments straight to the injectable constructor, with restClient first.
   */
  public static TokenInteractor newInstance(RestClient restClient, SharedHelper sharedHelper) {
    return new TokenInteractor(restClient, sharedHelper);
  }
}
