/*
 * Dagger factory for PlayerOptionsPresenter: get builds the presenter through its no-argument
 * constructor, then fills its two injected fields from the providers. Each get call makes a new
 * instance and asks each provider once.
 */
package com.galvenor.fluentu.ui.audio_player;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerOptionsPresenter_Factory implements Factory<PlayerOptionsPresenter> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public PlayerOptionsPresenter_Factory(Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public PlayerOptionsPresenter get() {
    // Field injection has to follow construction, because the constructor takes no arguments and
    // leaves settingsInteractor and sharedHelper null until these two calls.
    PlayerOptionsPresenter instance = newInstance();
    PlayerOptionsPresenter_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider.get());
    PlayerOptionsPresenter_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get runs.
   */
  public static PlayerOptionsPresenter_Factory create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new PlayerOptionsPresenter_Factory(settingsInteractorProvider, sharedHelperProvider);
  }

  public static PlayerOptionsPresenter newInstance() {
    return new PlayerOptionsPresenter();
  }
}
