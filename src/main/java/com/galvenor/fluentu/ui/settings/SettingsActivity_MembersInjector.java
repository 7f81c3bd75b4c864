/*
 * Dagger members injector that fills the settingsPresenter field of a SettingsActivity.
 * injectMembers asks the stored provider for a value on each call and passes it to the static
 * injectSettingsPresenter. That method assigns the field directly, so the field must stay visible
 * within this package.
 */
package com.galvenor.fluentu.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> settingsPresenterProvider) {
    return new SettingsActivity_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  public static void injectSettingsPresenter(
      SettingsActivity instance, SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}
