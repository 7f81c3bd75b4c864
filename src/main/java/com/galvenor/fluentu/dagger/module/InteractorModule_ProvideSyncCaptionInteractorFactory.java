/*
 * Creates SyncCaptionsInteractor instances through InteractorModule. RxBus, ApiClient and
 * AudioStore are resolved on each get(), the DaoSession provider is passed unresolved, and the
 * AccessTokenLoader is wrapped as a Lazy value. The static method forwards them in the module's
 * parameter order and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;

import audio.AudioStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideSyncCaptionInteractorFactory implements Factory<SyncCaptionsInteractor> {
  private final InteractorModule module;

  /**
   * Passed through as a Provider, so the interactor can fetch a DaoSession lazily or repeatedly.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Supplies an ApiClient, which the module receives as its restClient argument.
   */
  private final Provider<ApiClient> restClientProvider;

  /**
   * Supplies an AccessTokenLoader. get() wraps it in a Lazy, so no loader is resolved until the
   * interactor first asks for one.
   */
  private final Provider<AccessTokenLoader> tokenInteractorProvider;

  /**
   * Supplies the AudioStore that the module receives as audioRepository.
   */
  private final Provider<AudioStore> audioRepositoryProvider;

  public InteractorModule_ProvideSyncCaptionInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ApiClient> restClientProvider,
      Provider<AccessTokenLoader> tokenInteractorProvider,
      Provider<AudioStore> audioRepositoryProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
  }

  @Override
  public SyncCaptionsInteractor get() {
    // Each call creates a new Lazy around the AccessTokenLoader provider. Within one interactor
    // the loader is resolved at most once, while separate interactors each make their own first
    // request.
    return provideSyncCaptionInteractor(module, daoSessionProvider, rxBusProvider.get(), restClientProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), audioRepositoryProvider.get());
  }

  public static InteractorModule_ProvideSyncCaptionInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ApiClient> restClientProvider,
      Provider<AccessTokenLoader> tokenInteractorProvider,
      Provider<AudioStore> audioRepositoryProvider) {
    return new InteractorModule_ProvideSyncCaptionInteractorFactory(module, daoSessionProvider, rxBusProvider, restClientProvider, tokenInteractorProvider, audioRepositoryProvider);
  }

  public static SyncCaptionsInteractor provideSyncCaptionInteractor(InteractorModule instance, Provider<DaoSession> daoSession, RxBus rxBus, ApiClient restClient, Lazy<AccessTokenLoader> tokenInteractor, AudioStore audioRepository) {
    // A null from the module method causes a NullPointerException here instead of a null
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncCaptionInteractor(daoSession, rxBus, restClient, tokenInteractor, audioRepository));
  }
}
