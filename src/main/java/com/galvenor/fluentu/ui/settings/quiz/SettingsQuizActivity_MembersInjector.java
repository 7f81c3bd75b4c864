/*
 * Puts a SettingsQuizPresenter into a SettingsQuizActivity. A stored Provider supplies the
 * presenter, and each injectMembers call fetches it and hands it to the static injectPresenter.
 * That method can also assign an existing presenter directly.
 */
package com.galvenor.fluentu.ui.settings.quiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsQuizActivity_MembersInjector implements MembersInjector<SettingsQuizActivity> {
  private final Provider<SettingsQuizPresenter> presenterProvider;

  public SettingsQuizActivity_MembersInjector(
      Provider<SettingsQuizPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsQuizActivity> create(
      Provider<SettingsQuizPresenter> presenterProvider) {
    return new SettingsQuizActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsQuizActivity instance) {
    // Each call fetches again, so injecting the same activity twice can replace its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsQuizActivity instance,
      SettingsQuizPresenter presenter) {
    instance.presenter = presenter;
  }
}
