/*
 * Produces the daily reminder presenter for Dagger by reading a SharedHelper from its provider and
 * passing it to SettingsModule.provideDailyReminderPresenter. The static create and
 * provideDailyReminderPresenter methods let other wiring code build the factory, or call the
 * module directly, without going through get().
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.signup_flow.reminder.IDailyReminderPresenter;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideDailyReminderPresenterFactory implements Factory<IDailyReminderPresenter> {
  private final SettingsModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SettingsModule_ProvideDailyReminderPresenterFactory(SettingsModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IDailyReminderPresenter get() {
    // Asks the provider for a SharedHelper on every call; whether that is the same object each
    // time depends on how that provider is bound.
    return provideDailyReminderPresenter(module, sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideDailyReminderPresenterFactory create(SettingsModule module,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsModule_ProvideDailyReminderPresenterFactory(module, sharedHelperProvider);
  }

  public static IDailyReminderPresenter provideDailyReminderPresenter(SettingsModule instance,
      SharedHelper sharedHelper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDailyReminderPresenter(sharedHelper));
  }
}
