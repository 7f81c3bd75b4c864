/*
 * Dagger members injector that sets the playlistInteractor field of NewPlaylistPresenter from its
 * provider. NewPlaylistPresenter_Factory.get calls the static injectPlaylistInteractor right after
 * construction, so both the factory path and the injector path write the field the same way.
 */
package com.galvenor.fluentu.ui.playlist;

import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPlaylistPresenter_MembersInjector implements MembersInjector<NewPlaylistPresenter> {
  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  public NewPlaylistPresenter_MembersInjector(
      Provider<IPlaylistInteractor> playlistInteractorProvider) {
    this.playlistInteractorProvider = playlistInteractorProvider;
  }

  public static MembersInjector<NewPlaylistPresenter> create(
      Provider<IPlaylistInteractor> playlistInteractorProvider) {
    return new NewPlaylistPresenter_MembersInjector(playlistInteractorProvider);
  }

  @Override
  public void injectMembers(NewPlaylistPresenter instance) {
    injectPlaylistInteractor(instance, playlistInteractorProvider.get());
  }

  public static void injectPlaylistInteractor(NewPlaylistPresenter instance,
      IPlaylistInteractor playlistInteractor) {
    instance.playlistInteractor = playlistInteractor;
  }
}
