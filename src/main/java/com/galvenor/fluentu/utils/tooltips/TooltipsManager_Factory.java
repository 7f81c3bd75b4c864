/*
 * Dagger Factory that builds a TooltipsManager. get() calls the constructor with the first three
 * providers. It then sets the @Inject context and settingsInteractor fields through
 * TooltipsManager_MembersInjector, using the second pair of providers. Because field injection
 * runs after construction, the instance keeps the values from contextProvider2 and
 * settingsInteractorProvider2; sharedHelper comes only from the constructor. Each get() asks every
 * provider again and returns a new instance.
 */
package com.galvenor.fluentu.utils.tooltips;

import android.content.Context;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TooltipsManager_Factory implements Factory<TooltipsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Second providers for the same two types, used only for field injection after construction.
   */
  private final Provider<Context> contextProvider2;

  private final Provider<SettingsInteractor> settingsInteractorProvider2;

  public TooltipsManager_Factory(Provider<Context> contextProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<Context> contextProvider2,
      Provider<SettingsInteractor> settingsInteractorProvider2) {
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.contextProvider2 = contextProvider2;
    this.settingsInteractorProvider2 = settingsInteractorProvider2;
  }

  @Override
  public TooltipsManager get() {
    TooltipsManager instance = newInstance(contextProvider.get(), settingsInteractorProvider.get(), sharedHelperProvider.get());
    TooltipsManager_MembersInjector.injectContext(instance, contextProvider2.get());
    TooltipsManager_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider2.get());
    return instance;
  }

  public static TooltipsManager_Factory create(Provider<Context> contextProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<Context> contextProvider2,
      Provider<SettingsInteractor> settingsInteractorProvider2) {
    return new TooltipsManager_Factory(contextProvider, settingsInteractorProvider, sharedHelperProvider, contextProvider2, settingsInteractorProvider2);
  }

  /**
   * newInstance skips field injection, so an instance built this way keeps the context and
   * settingsInteractor its constructor received.
   */
  public static TooltipsManager newInstance(Context context, SettingsInteractor se,
      SharedHelper sharedHelper) {
    return new TooltipsManager(context, se, sharedHelper);
  }
}
