/*
 * Builds AdsInfoInteractor instances for Dagger from four providers: a RestClient, an Android
 * Context, a device-class String and a SharedHelper. The constructor and create only store the
 * providers. Each get() pulls one value from every provider and hands them to newInstance, so
 * every call yields a new interactor.
 */
package com.galvenor.fluentu.interactors.ads;

import android.content.Context;

import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsInfoInteractor_Factory implements Factory<AdsInfoInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the String given to the interactor as its deviceClass argument, the third parameter
   * in both newInstance and the interactor's constructor.
   */
  private final Provider<String> deviceClassProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AdsInfoInteractor_Factory(
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<String> deviceClassProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.contextProvider = contextProvider;
    this.deviceClassProvider = deviceClassProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public AdsInfoInteractor get() {
    // Calls get() once on each provider, in constructor-argument order. Whether the resolved
    // values are shared across calls depends on how each provider is bound.
    return newInstance(restClientProvider.get(), contextProvider.get(), deviceClassProvider.get(), sharedHelperProvider.get());
  }

  public static AdsInfoInteractor_Factory create(
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<String> deviceClassProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AdsInfoInteractor_Factory(restClientProvider, contextProvider, deviceClassProvider, sharedHelperProvider);
  }

  /**
   * Static entry that builds the interactor from values the caller has already resolved.
   */
  public static AdsInfoInteractor newInstance(RestClient restClient, Context context, String deviceClass, SharedHelper sharedHelper) {
    return new AdsInfoInteractor(restClient, context, deviceClass, sharedHelper);
  }
}
