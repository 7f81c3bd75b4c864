/*
 * Builds SettingsNotificationsPresenter instances for Dagger through
 * SettingsModule.provideSettingsNotificationsPresenter. The module and three providers are stored
 * at construction. Each get() resolves the alarm manager, settings interactor and shared helper,
 * in that order, then passes them to the static provide method, which calls the module and refuses
 * a null result. The static create method builds the same factory without calling the constructor
 * directly.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsPresenter;
import com.galvenor.fluentu.utils.DailyGoalAlarmManager;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_ProvideSettingsNotificationsPresenterFactory implements Factory<SettingsNotificationsPresenter> {
  // Target of the delegated call; the presenter is built only by this module's method, never by
  // this factory.
  private final SettingsModule module;

  private final Provider<DailyGoalAlarmManager> alarmManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  // Keeps the providers unresolved; the first lookup of any dependency happens in get().
  public SettingsModule_ProvideSettingsNotificationsPresenterFactory(SettingsModule module,
      Provider<DailyGoalAlarmManager> alarmManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.alarmManagerProvider = alarmManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SettingsNotificationsPresenter get() {
    // A fresh lookup on every provider per call. The argument order follows the module signature:
    // alarm manager, interactor, then helper.
    return provideSettingsNotificationsPresenter(module, alarmManagerProvider.get(), settingsInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideSettingsNotificationsPresenterFactory create(
      SettingsModule module, Provider<DailyGoalAlarmManager> alarmManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    // Equivalent to the constructor, taking the same arguments.
    return new SettingsModule_ProvideSettingsNotificationsPresenterFactory(module, alarmManagerProvider, settingsInteractorProvider, sharedHelperProvider);
  }

  public static SettingsNotificationsPresenter provideSettingsNotificationsPresenter(
      SettingsModule instance, DailyGoalAlarmManager alarmManager,
      SettingsInteractor settingsInteractor, SharedHelper sharedHelper) {
    // Throws a NullPointerException if the module returns null instead of a presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsNotificationsPresenter(alarmManager, settingsInteractor, sharedHelper));
  }
}
