/*
 * Builds PlaylistPresenterImpl instances for Dagger by taking a DaoSession, an ImageUrlBuilder and
 * an IPlaylistInteractor from three providers and passing them to the presenter's constructor.
 * create only stores the providers. get resolves each provider when it is called. newInstance does
 * the construction itself, so it can also be called directly with dependencies the caller already
 * has.
 */
package com.galvenor.fluentu.ui.playlist.list;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistPresenterImpl_Factory implements Factory<PlaylistPresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IPlaylistInteractor> interactorProvider;

  public PlaylistPresenterImpl_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IPlaylistInteractor> interactorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PlaylistPresenterImpl get() {
    // Every call asks all three providers again, so whether presenters share a dependency depends
    // on how each provider is scoped.
    return newInstance(daoSessionProvider.get(), imageUrlBuilderProvider.get(), interactorProvider.get());
  }

  public static PlaylistPresenterImpl_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IPlaylistInteractor> interactorProvider) {
    return new PlaylistPresenterImpl_Factory(daoSessionProvider, imageUrlBuilderProvider, interactorProvider);
  }

  public static PlaylistPresenterImpl newInstance(DaoSession daoSession,
      ImageUrlBuilder imageUrlBuilder, IPlaylistInteractor interactor) {
    return new PlaylistPresenterImpl(daoSession, imageUrlBuilder, interactor);
  }
}
