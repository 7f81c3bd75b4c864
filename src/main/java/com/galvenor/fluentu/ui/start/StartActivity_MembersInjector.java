/*
 * Sets StartActivity's presenter field from a Provider when injectMembers is called on an existing
 * activity instance.
 */
package com.galvenor.fluentu.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public StartActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new StartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay visible to this package. Calling it again
   * replaces any presenter that is already set.
   */
  public static void injectPresenter(StartActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
