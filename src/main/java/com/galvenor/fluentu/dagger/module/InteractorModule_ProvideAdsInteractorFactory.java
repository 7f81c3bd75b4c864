/*
 * Provides IAdsInfoInteractor instances by resolving a RestClient, a Context, a String and a
 * SharedHelper and handing them to InteractorModule.provideAdsInteractor. All four providers are
 * called on every get(), in parameter order, and nothing is deferred or cached. The static helper
 * throws if the module returns null.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAdsInteractorFactory implements Factory<IAdsInfoInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<Context> contextProvider;

  /**
   * A plain String dependency. Which binding supplies it is fixed by the provider passed to the
   * constructor or create, and it is fetched again on each get().
   */
  private final Provider<String> deviceClassProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideAdsInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<String> deviceClassProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.contextProvider = contextProvider;
    this.deviceClassProvider = deviceClassProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IAdsInfoInteractor get() {
    // Each call resolves all four dependencies afresh and builds a new interactor. If one provider
    // throws, the later ones are not called.
    return provideAdsInteractor(
        module,
        restClientProvider.get(),
        contextProvider.get(),
        deviceClassProvider.get(),
        sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideAdsInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<String> deviceClassProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideAdsInteractorFactory(
        module,
        restClientProvider,
        contextProvider,
        deviceClassProvider,
        sharedHelperProvider);
  }

  public static IAdsInfoInteractor provideAdsInteractor(
      InteractorModule instance,
      RestClient restClient,
      Context context,
      String deviceClass,
      SharedHelper sharedHelper) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsInteractor(restClient, context, deviceClass, sharedHelper));
  }
}
