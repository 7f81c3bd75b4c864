/*
 * Dagger members injector that assigns an IAddToPlaylistPresenter from its provider to the
 * presenter field of AddToPlaylistFragment each time injectMembers runs. The constructor and
 * create only store the provider.
 */
package com.galvenor.fluentu.ui.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToPlaylistFragment_MembersInjector implements MembersInjector<AddToPlaylistFragment> {
  private final Provider<IAddToPlaylistPresenter> presenterProvider;

  public AddToPlaylistFragment_MembersInjector(Provider<IAddToPlaylistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddToPlaylistFragment> create(
      Provider<IAddToPlaylistPresenter> presenterProvider) {
    return new AddToPlaylistFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddToPlaylistFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddToPlaylistFragment instance,
      IAddToPlaylistPresenter presenter) {
    // A direct field write, so presenter must not be private and must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
