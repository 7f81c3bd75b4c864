/*
 * Sets the presenter field of an EndOfSessionRfrActivity. Each injectMembers call asks the
 * provider for a presenter once and assigns the result directly, so the field must be visible to
 * this package.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndOfSessionRfrActivity_MembersInjector implements MembersInjector<EndOfSessionRfrActivity> {
  private final Provider<EndOfSessionRfrPresenter> presenterProvider;

  public EndOfSessionRfrActivity_MembersInjector(
      Provider<EndOfSessionRfrPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndOfSessionRfrActivity> create(
      Provider<EndOfSessionRfrPresenter> presenterProvider) {
    return new EndOfSessionRfrActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndOfSessionRfrActivity instance) {
    // If the activity is injected twice, it gets whatever the provider returns the second time,
    // which is a new presenter unless the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EndOfSessionRfrActivity instance,
      EndOfSessionRfrPresenter presenter) {
    instance.presenter = presenter;
  }
}
