/*
 * Dagger member injector that fills AlarmBroadcastReceiver's dailyGoalInteractor field. It hands
 * over a Lazy instead of the interactor itself, so the interactor is only fetched from its
 * provider when the receiver first calls get().
 */
package com.galvenor.fluentu.utils;

import com.galvenor.fluentu.interactors.DailyGoalInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AlarmBroadcastReceiver_MembersInjector implements MembersInjector<AlarmBroadcastReceiver> {
  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  public AlarmBroadcastReceiver_MembersInjector(
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider) {
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
  }

  public static MembersInjector<AlarmBroadcastReceiver> create(
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider) {
    return new AlarmBroadcastReceiver_MembersInjector(dailyGoalInteractorProvider);
  }

  @Override
  public void injectMembers(AlarmBroadcastReceiver instance) {
    // DoubleCheck.lazy memoizes the first result, so repeated get() calls on the same receiver
    // return one instance.
    injectDailyGoalInteractor(instance, DoubleCheck.lazy(dailyGoalInteractorProvider));
  }

  public static void injectDailyGoalInteractor(AlarmBroadcastReceiver instance,
      Lazy<DailyGoalInteractor> dailyGoalInteractor) {
    // Plain field assignment, so the receiver's field must stay non-private and visible to this
    // package.
    instance.dailyGoalInteractor = dailyGoalInteractor;
  }
}
