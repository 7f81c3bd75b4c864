/*
 * Dagger factory that builds ABTestInteractor from three providers. get() asks each provider for a
 * value at call time and builds a new interactor on every call. create wraps the providers in a
 * factory, and newInstance builds an interactor straight from ready values.
 */
package com.galvenor.fluentu.interactors;

import android.content.Context;

import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ABTestInteractor_Factory implements Factory<ABTestInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ABTestInteractor_Factory(
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.contextProvider = contextProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ABTestInteractor get() {
    // Provider values are fetched on each get(), so any scoping comes from the providers and not
    // from this factory.
    return newInstance(restClientProvider.get(), contextProvider.get(), sharedHelperProvider.get());
  }

  public static ABTestInteractor_Factory create(
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ABTestInteractor_Factory(restClientProvider, contextProvider, sharedHelperProvider);
  }

  /**
   * Builds an interactor directly from ready values, without going through any provider.
   */
  public static ABTestInteractor newInstance(
      RestClient restClient, Context context, SharedHelper sharedHelper) {
    return new ABTestInteractor(restClient, context, sharedHelper);
  }
}
