/*
 * Fills the presenter field of a SettingsQuestionsTypesActivity. A Provider is stored at
 * construction, and each injectMembers call takes one presenter from it and assigns it through the
 * static injectPresenter. Tests or other callers can use injectPresenter alone to supply their own
 * presenter.
 */
package com.galvenor.fluentu.ui.settings.question_types;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsQuestionsTypesActivity_MembersInjector implements MembersInjector<SettingsQuestionsTypesActivity> {
  private final Provider<SettingsQuestionsTypesPresenter> presenterProvider;

  public SettingsQuestionsTypesActivity_MembersInjector(
      Provider<SettingsQuestionsTypesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsQuestionsTypesActivity> create(
      Provider<SettingsQuestionsTypesPresenter> presenterProvider) {
    return new SettingsQuestionsTypesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsQuestionsTypesActivity instance) {
    // The order is fetch, then assign, so a failure in the provider leaves the field unchanged.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsQuestionsTypesActivity instance,
      SettingsQuestionsTypesPresenter presenter) {
    instance.presenter = presenter;
  }
}
