/*
 * Dagger members injector for StreakAlarmReceiver: injectMembers takes one DailyGoalInteractor
 * from its provider and writes it straight into the receiver's field. The static
 * injectDailyGoalInteractor sets the same field without needing an injector instance.
 */
package com.galvenor.fluentu.ui.notification;

import com.galvenor.fluentu.interactors.DailyGoalInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreakAlarmReceiver_MembersInjector implements MembersInjector<StreakAlarmReceiver> {
  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  public StreakAlarmReceiver_MembersInjector(
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider) {
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
  }

  public static MembersInjector<StreakAlarmReceiver> create(
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider) {
    return new StreakAlarmReceiver_MembersInjector(dailyGoalInteractorProvider);
  }

  @Override
  public void injectMembers(StreakAlarmReceiver instance) {
    // get runs on every injection, so the binding's scope decides whether each receiver gets a new
    // or a shared interactor.
    injectDailyGoalInteractor(instance, dailyGoalInteractorProvider.get());
  }

  public static void injectDailyGoalInteractor(StreakAlarmReceiver instance,
      DailyGoalInteractor dailyGoalInteractor) {
    instance.dailyGoalInteractor = dailyGoalInteractor;
  }
}
