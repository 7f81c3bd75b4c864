/*
 * Implements the Dagger factory for the playlist-list presenter binding: it stores the module and
 * three providers, and on each get() resolves all three, passes them to the module method and
 * null-checks the result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.ui.playlist.list.IPlaylistsPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseModule_ProvidePlaylistPresenterFactory implements Factory<IPlaylistsPresenter> {
  private final BrowseModule module;

  /**
   * Unlike the browse factories, this DaoSession provider is resolved in get(), because the module
   * method takes a DaoSession rather than a Provider of one.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IPlaylistInteractor> interactorProvider;

  /**
   * Stores the providers without calling them.
   */
  public BrowseModule_ProvidePlaylistPresenterFactory(
      BrowseModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IPlaylistInteractor> interactorProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IPlaylistsPresenter get() {
    return providePlaylistPresenter(module, daoSessionProvider.get(), imageUrlBuilderProvider.get(), interactorProvider.get());
  }

  public static BrowseModule_ProvidePlaylistPresenterFactory create(
      BrowseModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IPlaylistInteractor> interactorProvider) {
    return new BrowseModule_ProvidePlaylistPresenterFactory(module, daoSessionProvider, imageUrlBuilderProvider, interactorProvider);
  }

  /**
   * Static helper that calls the module and throws NullPointerException via
   * checkNotNullFromProvides if the result is null; contentType plays no part here.
   */
  public static IPlaylistsPresenter providePlaylistPresenter(
      BrowseModule instance,
      DaoSession daoSession,
      ImageUrlBuilder imageUrlBuilder,
      IPlaylistInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistPresenter(daoSession, imageUrlBuilder, interactor));
  }
}
