/*
 * Dagger factory whose get() builds a new GetPricingConfigInteractor each time, drawing the
 * SharedHelper from its provider at that moment. newInstance builds one from a helper already in
 * hand.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPricingConfigInteractor_Factory implements Factory<GetPricingConfigInteractor> {
  private final Provider<SharedHelper> sharedHelperProvider;

  public GetPricingConfigInteractor_Factory(Provider<SharedHelper> sharedHelperProvider) {
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public GetPricingConfigInteractor get() {
    return newInstance(sharedHelperProvider.get());
  }

  public static GetPricingConfigInteractor_Factory create(Provider<SharedHelper> sharedHelperProvider) {
    return new GetPricingConfigInteractor_Factory(sharedHelperProvider);
  }

  public static GetPricingConfigInteractor newInstance(SharedHelper sharedHelper) {
    return new GetPricingConfigInteractor(sharedHelper);
  }
}
