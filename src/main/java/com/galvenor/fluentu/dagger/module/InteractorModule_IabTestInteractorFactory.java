/*
 * Supplies IABTestInteractor instances by resolving a RestClient, a Context and a SharedHelper and
 * passing them to InteractorModule.iabTestInteractor. No dependency is deferred: all three
 * providers are called on every get(), and each call yields a new instance, checked for null by
 * the static helper.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_IabTestInteractorFactory implements Factory<IABTestInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_IabTestInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.contextProvider = contextProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IABTestInteractor get() {
    // Providers run in the order RestClient, Context, SharedHelper. A failure in any of them stops
    // construction before the module method is reached.
    return iabTestInteractor(
        module,
        restClientProvider.get(),
        contextProvider.get(),
        sharedHelperProvider.get());
  }

  public static InteractorModule_IabTestInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    // Stores the module and providers without calling any of them.
    return new InteractorModule_IabTestInteractorFactory(
        module,
        restClientProvider,
        contextProvider,
        sharedHelperProvider);
  }

  public static IABTestInteractor iabTestInteractor(
      InteractorModule instance,
      RestClient restClient,
      Context context,
      SharedHelper sharedHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.iabTestInteractor(restClient, context, sharedHelper));
  }
}
