/*
 * Dagger members injector that assigns an INewPlaylistPresenter from its provider to the presenter
 * field of NewPlaylistFragment whenever injectMembers runs. The constructor and create only store
 * the provider.
 */
package com.galvenor.fluentu.ui.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPlaylistFragment_MembersInjector implements MembersInjector<NewPlaylistFragment> {
  private final Provider<INewPlaylistPresenter> presenterProvider;

  public NewPlaylistFragment_MembersInjector(Provider<INewPlaylistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPlaylistFragment> create(
      Provider<INewPlaylistPresenter> presenterProvider) {
    return new NewPlaylistFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPlaylistFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewPlaylistFragment instance,
      INewPlaylistPresenter presenter) {
    // A direct field write, so presenter must not be private and must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
