/*
 * Fills the presenter field of a SelectDailyGoalActivity. injectMembers fetches one presenter from
 * the stored provider, and the static injectPresenter does the assignment, so a caller can also
 * set a presenter directly without a provider.
 */
package com.galvenor.fluentu.ui.signup_flow.select_daily_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDailyGoalActivity_MembersInjector
    implements MembersInjector<SelectDailyGoalActivity> {
  private final Provider<SelectDailyGoalPresenter> presenterProvider;

  public SelectDailyGoalActivity_MembersInjector(
      Provider<SelectDailyGoalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectDailyGoalActivity> create(
      Provider<SelectDailyGoalPresenter> presenterProvider) {
    return new SelectDailyGoalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectDailyGoalActivity instance) {
    // The provider is asked again on each call, so its scope decides whether activities share one
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectDailyGoalActivity instance,
      SelectDailyGoalPresenter presenter) {
    instance.presenter = presenter;
  }
}
