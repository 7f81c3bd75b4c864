/*
 * Builds IPlaylistInteractor instances via InteractorModule.playlistInteractor. The constructor
 * keeps the module and five providers. On each get(), RestClient, RxBus and SharedHelper are
 * resolved at once, the DaoSession provider is forwarded itself, and the TokenInteractor provider
 * is wrapped in a Lazy. The static playlistInteractor helper then calls the module and refuses a
 * null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_PlaylistInteractorFactory implements Factory<IPlaylistInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * Passed through as a Provider rather than a value, so the playlist interactor decides when to
   * ask for a session and may ask more than once.
   */
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Becomes a Lazy in get(): the first Lazy.get() calls this provider, and later calls return the
   * stored instance.
   */
  private final Provider<TokenInteractor> tokenInteractorLazyProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_PlaylistInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorLazyProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorLazyProvider = tokenInteractorLazyProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IPlaylistInteractor get() {
    // Each call makes a new DoubleCheck wrapper, so the cached TokenInteractor is tied to this one
    // interactor. The eager arguments are resolved in order: RestClient, RxBus, SharedHelper.
    return playlistInteractor(
        module,
        restClientProvider.get(),
        daoSessionProvider,
        DoubleCheck.lazy(tokenInteractorLazyProvider),
        rxBusProvider.get(),
        sharedHelperProvider.get());
  }

  public static InteractorModule_PlaylistInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorLazyProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_PlaylistInteractorFactory(
        module,
        restClientProvider,
        daoSessionProvider,
        tokenInteractorLazyProvider,
        rxBusProvider,
        sharedHelperProvider);
  }

  public static IPlaylistInteractor playlistInteractor(
      InteractorModule instance,
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractorLazy,
      RxBus rxBus,
      SharedHelper sharedHelper) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.playlistInteractor(restClient, daoSession, tokenInteractorLazy, rxBus, sharedHelper));
  }
}
