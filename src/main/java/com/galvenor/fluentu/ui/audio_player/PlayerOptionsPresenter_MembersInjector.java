/*
 * Dagger members injector that writes a SettingsInteractor and a SharedHelper into the
 * package-visible fields of an existing PlayerOptionsPresenter. injectMembers pulls one value from
 * each provider per call. The static inject methods are also called by
 * PlayerOptionsPresenter_Factory, so both paths set the fields the same way.
 */
package com.galvenor.fluentu.ui.audio_player;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerOptionsPresenter_MembersInjector implements MembersInjector<PlayerOptionsPresenter> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public PlayerOptionsPresenter_MembersInjector(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<PlayerOptionsPresenter> create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new PlayerOptionsPresenter_MembersInjector(settingsInteractorProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(PlayerOptionsPresenter instance) {
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectSettingsInteractor(PlayerOptionsPresenter instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSharedHelper(PlayerOptionsPresenter instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
