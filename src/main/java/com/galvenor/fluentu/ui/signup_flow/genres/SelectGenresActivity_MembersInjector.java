/*
 * Assigns an ISelectGenresPresenter to a SelectGenresActivity. The constructor keeps the provider,
 * and injectMembers pulls one presenter and stores it through the static injectPresenter, which
 * can also be used on its own.
 */
package com.galvenor.fluentu.ui.signup_flow.genres;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGenresActivity_MembersInjector implements MembersInjector<SelectGenresActivity> {
  private final Provider<ISelectGenresPresenter> presenterProvider;

  public SelectGenresActivity_MembersInjector(
      Provider<ISelectGenresPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectGenresActivity> create(
      Provider<ISelectGenresPresenter> presenterProvider) {
    return new SelectGenresActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectGenresActivity instance) {
    // Only the presenter field is set here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectGenresActivity instance,
      ISelectGenresPresenter presenter) {
    instance.presenter = presenter;
  }
}
