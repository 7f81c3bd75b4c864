/*
 * Supplies an IGetPricingConfugInteractor by fetching a SharedHelper from its provider and passing
 * it to AppModule.providePricingConfigInteractor. The constructor and create only store the module
 * and the provider; the work happens in get, which delegates to the static helper.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePricingConfigInteractorFactory implements Factory<IGetPricingConfugInteractor> {
  private final AppModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AppModule_ProvidePricingConfigInteractorFactory(AppModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IGetPricingConfugInteractor get() {
    // Nothing is cached here, so each call fetches the SharedHelper again and asks the module for
    // a new result.
    return providePricingConfigInteractor(module, sharedHelperProvider.get());
  }

  public static AppModule_ProvidePricingConfigInteractorFactory create(AppModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AppModule_ProvidePricingConfigInteractorFactory(module, sharedHelperProvider);
  }

  public static IGetPricingConfugInteractor providePricingConfigInteractor(AppModule instance,
      SharedHelper sharedHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePricingConfigInteractor(sharedHelper));
  }
}
