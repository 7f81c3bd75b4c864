/*
 * Assigns a SelectLevelPresenter to a SelectLevelActivity: injectMembers pulls one from the stored
 * provider, and the static injectPresenter writes it into the activity's presenter field.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLevelActivity_MembersInjector implements MembersInjector<SelectLevelActivity> {
  private final Provider<SelectLevelPresenter> presenterProvider;

  public SelectLevelActivity_MembersInjector(Provider<SelectLevelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectLevelActivity> create(
      Provider<SelectLevelPresenter> presenterProvider) {
    return new SelectLevelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectLevelActivity instance) {
    // A fresh get() is made on each injection, and the provider's scope decides whether the
    // presenter is shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectLevelActivity instance,
      SelectLevelPresenter presenter) {
    instance.presenter = presenter;
  }
}
