/*
 * Sets a RateContentFragment's presenter field from a Dagger Provider. injectMembers asks the
 * provider for one presenter per call and passes it to the static injectPresenter, which writes
 * the field directly and can also be called with a presenter that already exists.
 */
package com.galvenor.fluentu.ui.inbetween_flow.rate_content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateContentFragment_MembersInjector
    implements MembersInjector<RateContentFragment> {
  private final Provider<IRateContentPresenter> presenterProvider;

  public RateContentFragment_MembersInjector(
      Provider<IRateContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RateContentFragment> create(
      Provider<IRateContentPresenter> presenterProvider) {
    return new RateContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RateContentFragment instance) {
    // get runs on each injection, so whether fragments share a presenter depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RateContentFragment instance,
      IRateContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
