/*
 * Dagger members injector for PlayerOptionsFragment. It keeps one presenter provider and, on each
 * injectMembers call, writes the provider's value into the fragment's presenter field.
 */
package com.galvenor.fluentu.ui.audio_player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerOptionsFragment_MembersInjector
    implements MembersInjector<PlayerOptionsFragment> {
  private final Provider<IPlayerOptionsPresenter> presenterProvider;

  public PlayerOptionsFragment_MembersInjector(
      Provider<IPlayerOptionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerOptionsFragment> create(
      Provider<IPlayerOptionsPresenter> presenterProvider) {
    return new PlayerOptionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerOptionsFragment instance) {
    // The provider is asked at each injection, not when the injector is created.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlayerOptionsFragment instance,
      IPlayerOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
