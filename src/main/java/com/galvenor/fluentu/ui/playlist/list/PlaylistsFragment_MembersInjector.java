/*
 * Injects an IPlaylistsPresenter into a PlaylistsFragment by assigning the fragment's presenter
 * field directly, so that field must be visible within this package.
 */
package com.galvenor.fluentu.ui.playlist.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistsFragment_MembersInjector implements MembersInjector<PlaylistsFragment> {
  private final Provider<IPlaylistsPresenter> presenterProvider;

  public PlaylistsFragment_MembersInjector(Provider<IPlaylistsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaylistsFragment> create(
      Provider<IPlaylistsPresenter> presenterProvider) {
    return new PlaylistsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistsFragment instance) {
    // The presenter is fetched from the provider on each injectMembers call, so injecting twice
    // may give the fragment a different instance, depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlaylistsFragment instance, IPlaylistsPresenter presenter) {
    instance.presenter = presenter;
  }
}
