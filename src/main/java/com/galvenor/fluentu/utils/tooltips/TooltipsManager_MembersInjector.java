/*
 * Sets TooltipsManager's @Inject context and settingsInteractor fields from providers.
 * injectMembers sets both fields, and the static helpers let TooltipsManager_Factory set them on
 * an instance it has just constructed. The fields are package-private, so these direct assignments
 * work from this package.
 */
package com.galvenor.fluentu.utils.tooltips;

import android.content.Context;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TooltipsManager_MembersInjector implements MembersInjector<TooltipsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public TooltipsManager_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static MembersInjector<TooltipsManager> create(Provider<Context> contextProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new TooltipsManager_MembersInjector(contextProvider, settingsInteractorProvider);}

  /**
   * Each call takes fresh values from the providers and overwrites whatever the constructor stored
   * in the two fields.
   */
  @Override
  public void injectMembers(TooltipsManager instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
  }

  public static void injectContext(TooltipsManager instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsInteractor(TooltipsManager instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
