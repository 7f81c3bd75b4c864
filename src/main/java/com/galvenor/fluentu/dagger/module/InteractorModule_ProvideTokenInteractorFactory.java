/*
 * Supplies a TokenInteractor to the dependency graph: each get() pulls a RestClient and a
 * SharedHelper from their providers and hands them to InteractorModule.provideTokenInteractor. The
 * static create method builds the factory from the module and the two providers. The static
 * provideTokenInteractor lets callers run the module method directly with instances they already
 * hold. Nothing is cached here, so every get() calls the module again.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideTokenInteractorFactory
    implements Factory<TokenInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideTokenInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public TokenInteractor get() {
    return provideTokenInteractor(module, restClientProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideTokenInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideTokenInteractorFactory(module, restClientProvider, sharedHelperProvider);
  }

  public static TokenInteractor provideTokenInteractor(
      InteractorModule instance, RestClient restClient, SharedHelper sharedHelper) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInteractor(restClient, sharedHelper));
  }
}
