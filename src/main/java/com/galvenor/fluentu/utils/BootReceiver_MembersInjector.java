package com.galvenor.fluentu.utils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Member injector for BootReceiver; the target field is assigned directly and must stay visible
 * to this package.
 */
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<DailyGoalAlarmManager> alarmManagerProvider;

  public BootReceiver_MembersInjector(Provider<DailyGoalAlarmManager> alarmManagerProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<DailyGoalAlarmManager> alarmManagerProvider) {
    return new BootReceiver_MembersInjector(alarmManagerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // The alarm manager is deferred through Lazy.
    injectAlarmManager(instance, DoubleCheck.lazy(alarmManagerProvider));
  }

  public static void injectAlarmManager(BootReceiver instance,
      Lazy<DailyGoalAlarmManager> alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
