package com.galvenor.fluentu.utils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Member injector for BootReceiver; both target fields are assigned directly and must stay visible
 * to this package.
 */
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<DailyGoalAlarmManager> alarmManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public BootReceiver_MembersInjector(Provider<DailyGoalAlarmManager> alarmManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<DailyGoalAlarmManager> alarmManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BootReceiver_MembersInjector(alarmManagerProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // The alarm manager is deferred through Lazy, but the shared helper is fetched right away, so
    // building this receiver always builds a SharedHelper.
    injectAlarmManager(instance, DoubleCheck.lazy(alarmManagerProvider));
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  public static void injectAlarmManager(BootReceiver instance,
      Lazy<DailyGoalAlarmManager> alarmManager) {
    instance.alarmManager = alarmManager;
  }

  public static void injectSharedHelper(BootReceiver instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
