/*
 * Sets StartTabHostActivity's presenter field from a Provider when injectMembers is called on an
 * existing activity instance.
 */
package com.galvenor.fluentu.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartTabHostActivity_MembersInjector implements MembersInjector<StartTabHostActivity> {
  private final Provider<StartPresenter> presenterProvider;

  public StartTabHostActivity_MembersInjector(Provider<StartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartTabHostActivity> create(
      Provider<StartPresenter> presenterProvider) {
    return new StartTabHostActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartTabHostActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and visible to this package. Each
   * injectMembers call overwrites the presenter with a new provider value.
   */
  public static void injectPresenter(StartTabHostActivity instance, StartPresenter presenter) {
    instance.presenter = presenter;
  }
}
