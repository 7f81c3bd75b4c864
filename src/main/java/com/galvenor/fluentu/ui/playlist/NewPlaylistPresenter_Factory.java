/*
 * Dagger factory for NewPlaylistPresenter, which is built with a no-argument constructor and then
 * field-injected. get first creates the instance and only afterwards sets its playlistInteractor
 * through NewPlaylistPresenter_MembersInjector. Code that runs inside the constructor therefore
 * sees that field still unset.
 */
package com.galvenor.fluentu.ui.playlist;

import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPlaylistPresenter_Factory implements Factory<NewPlaylistPresenter> {
  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  public NewPlaylistPresenter_Factory(Provider<IPlaylistInteractor> playlistInteractorProvider) {
    this.playlistInteractorProvider = playlistInteractorProvider;
  }

  @Override
  public NewPlaylistPresenter get() {
    NewPlaylistPresenter instance = newInstance();
    NewPlaylistPresenter_MembersInjector.injectPlaylistInteractor(instance, playlistInteractorProvider.get());
    return instance;
  }

  public static NewPlaylistPresenter_Factory create(
      Provider<IPlaylistInteractor> playlistInteractorProvider) {
    return new NewPlaylistPresenter_Factory(playlistInteractorProvider);
  }

  public static NewPlaylistPresenter newInstance() {
    return new NewPlaylistPresenter();
  }
}
