/*
 * Assigns a PricingPresenter to a PricingActivity's presenter field. injectMembers fetches a
 * presenter from the provider on each call, and injectPresenter lets callers supply an instance
 * directly.
 */
package com.galvenor.fluentu.ui.pricing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PricingActivity_MembersInjector implements MembersInjector<PricingActivity> {
  private final Provider<PricingPresenter> presenterProvider;

  public PricingActivity_MembersInjector(Provider<PricingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PricingActivity> create(
      Provider<PricingPresenter> presenterProvider) {
    return new PricingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PricingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PricingActivity instance, PricingPresenter presenter) {
    // The field must be visible within this package for this direct assignment to compile.
    instance.presenter = presenter;
  }
}
