/*
 * Sets the presenter field of a SettingsNotificationsActivity from a held Provider. The
 * constructor or create captures the provider, and injectMembers asks it for one presenter and
 * passes it to the static injectPresenter, which can also be called directly with a presenter
 * already built.
 */
package com.galvenor.fluentu.ui.settings.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsNotificationsActivity_MembersInjector implements MembersInjector<SettingsNotificationsActivity> {
  private final Provider<SettingsNotificationsPresenter> presenterProvider;

  public SettingsNotificationsActivity_MembersInjector(
      Provider<SettingsNotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsNotificationsActivity> create(
      Provider<SettingsNotificationsPresenter> presenterProvider) {
    return new SettingsNotificationsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsNotificationsActivity instance) {
    // The provider is asked once per call, so every activity instance gets whatever the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsNotificationsActivity instance,
      SettingsNotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
