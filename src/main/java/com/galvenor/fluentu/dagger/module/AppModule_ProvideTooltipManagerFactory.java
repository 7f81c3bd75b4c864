/*
 * Provides an ITooltipManager built by AppModule.provideTooltipManager from a Context, a
 * SettingsInteractor and a SharedHelper. The constructor and create only keep the module and the
 * three providers. get resolves them, and the static helper throws a NullPointerException if the
 * module returns null.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTooltipManagerFactory implements Factory<ITooltipManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved to a full SettingsInteractor on each get call, so its own dependencies are produced
   * before the tooltip manager exists.
   */
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AppModule_ProvideTooltipManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ITooltipManager get() {
    // Providers are queried in argument order: Context, then SettingsInteractor, then
    // SharedHelper.
    return provideTooltipManager(module, contextProvider.get(), settingsInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static AppModule_ProvideTooltipManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AppModule_ProvideTooltipManagerFactory(module, contextProvider, settingsInteractorProvider, sharedHelperProvider);
  }

  public static ITooltipManager provideTooltipManager(AppModule instance, Context context,
      SettingsInteractor settingsInteractor, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTooltipManager(context, settingsInteractor, sharedHelper));
  }
}
