/*
 * Sets the presenter field of a DealsActivity for Dagger; injectMembers asks the Provider for a
 * presenter on every call, and the static injectPresenter lets callers assign one directly.
 */
package com.galvenor.fluentu.ui.deals;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealsActivity_MembersInjector implements MembersInjector<DealsActivity> {
  private final Provider<IDealsPresenter> presenterProvider;

  public DealsActivity_MembersInjector(Provider<IDealsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DealsActivity> create(Provider<IDealsPresenter> presenterProvider) {
    return new DealsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DealsActivity instance) {
    // Whether repeated calls get the same presenter depends on the Provider's scope, not on this
    // class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DealsActivity instance, IDealsPresenter presenter) {
    instance.presenter = presenter;
  }
}
