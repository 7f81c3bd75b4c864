/*
 * Fills the dependency fields of FluentUApplication from five providers. injectMembers asks each
 * provider for an instance once per call and assigns it through one static setter per field, in a
 * fixed order from the dispatching injector to the shared helper. The static setters can also be
 * called alone to set a single field, and create is a factory with the same effect as the
 * constructor.
 */
package com.galvenor.fluentu;

import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FluentUApplication_MembersInjector implements MembersInjector<FluentUApplication> {
  /**
   * Providers are held instead of instances, so each injectMembers call gets whatever the provider
   * returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DailyGoalAlarmManager> alarmManagerProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public FluentUApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DailyGoalAlarmManager> alarmManagerProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.rxBusProvider = rxBusProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * A static factory that takes the same arguments as the constructor and has the same effect.
   */
  public static MembersInjector<FluentUApplication> create(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DailyGoalAlarmManager> alarmManagerProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new FluentUApplication_MembersInjector(activityDispatchingAndroidInjectorProvider, rxBusProvider, alarmManagerProvider, syncInteractorProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(FluentUApplication instance) {
    // Each get runs just before its assignment, so a provider that throws leaves the earlier
    // fields set and the later ones untouched.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
    injectSyncInteractor(instance, syncInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * The field is assigned directly, so it must not be private on FluentUApplication; the same
   * holds for the other four setters.
   */
  public static void injectActivityDispatchingAndroidInjector(
      FluentUApplication instance, DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectRxBus(FluentUApplication instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAlarmManager(FluentUApplication instance, DailyGoalAlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  public static void injectSyncInteractor(FluentUApplication instance, SyncInteractor syncInteractor) {
    instance.syncInteractor = syncInteractor;
  }

  public static void injectSharedHelper(FluentUApplication instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
