/*
 * Sets a LearnModeActivity's presenter field from a Dagger Provider of ILearnModePresenter.
 * injectMembers takes one presenter from the provider per call and passes it to the static
 * injectPresenter, which assigns the field and can also be used with a presenter that already
 * exists.
 */
package com.galvenor.fluentu.ui.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnModeActivity_MembersInjector implements MembersInjector<LearnModeActivity> {
  private final Provider<ILearnModePresenter> presenterProvider;

  public LearnModeActivity_MembersInjector(Provider<ILearnModePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnModeActivity> create(
      Provider<ILearnModePresenter> presenterProvider) {
    return new LearnModeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnModeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LearnModeActivity instance, ILearnModePresenter presenter) {
    instance.presenter = presenter;
  }
}
