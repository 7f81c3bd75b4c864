/*
 * Dagger factory that builds AddToPlaylistPresenter by constructor injection. get pulls a
 * DaoSession and an IPlaylistInteractor from their providers and passes both to the constructor
 * through newInstance. Each get call builds a fresh presenter, while create only wraps the
 * providers.
 */
package com.galvenor.fluentu.ui.playlist;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToPlaylistPresenter_Factory implements Factory<AddToPlaylistPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IPlaylistInteractor> interactorProvider;

  public AddToPlaylistPresenter_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<IPlaylistInteractor> interactorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddToPlaylistPresenter get() {
    // Both providers are asked for their values at every get, in argument order.
    return newInstance(daoSessionProvider.get(), interactorProvider.get());
  }

  public static AddToPlaylistPresenter_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<IPlaylistInteractor> interactorProvider) {
    return new AddToPlaylistPresenter_Factory(daoSessionProvider, interactorProvider);
  }

  /**
   * Static, so the presenter can be built from values already at hand without a factory instance.
   */
  public static AddToPlaylistPresenter newInstance(DaoSession daoSession,
      IPlaylistInteractor interactor) {
    return new AddToPlaylistPresenter(daoSession, interactor);
  }
}
