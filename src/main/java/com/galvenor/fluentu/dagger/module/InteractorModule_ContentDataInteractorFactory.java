/*
 * Supplies IContentDataInteractor instances by handing dependencies to
 * InteractorModule.contentDataInteractor. Six providers and the module are stored at construction.
 * Each get() resolves RestClient, RxBus, IAudioRepository and SharedHelper eagerly, forwards the
 * DaoSession provider itself, and defers the TokenInteractor behind a Lazy. The static
 * contentDataInteractor helper then invokes the module and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ContentDataInteractorFactory implements Factory<IContentDataInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Wrapped by DoubleCheck.lazy on each get(), so the TokenInteractor is requested at most once
   * per built interactor, and only when that interactor first calls Lazy.get().
   */
  private final Provider<TokenInteractor> tokenInteractorLazyProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Resolved on every get(), like RestClient and RxBus, unlike the DaoSession and TokenInteractor
   * dependencies.
   */
  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ContentDataInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorLazyProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorLazyProvider = tokenInteractorLazyProvider;
    this.rxBusProvider = rxBusProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IContentDataInteractor get() {
    // Eager providers run left to right: RestClient, RxBus, IAudioRepository, SharedHelper. An
    // exception from any of them aborts the call before the module method runs. The DaoSession
    // provider is passed as a Provider, so each of the interactor's own get() calls reaches that
    // provider.
    return contentDataInteractor(
        module,
        restClientProvider.get(),
        daoSessionProvider,
        DoubleCheck.lazy(tokenInteractorLazyProvider),
        rxBusProvider.get(),
        audioRepositoryProvider.get(),
        sharedHelperProvider.get());
  }

  /**
   * Only stores references; nothing is resolved until get().
   */
  public static InteractorModule_ContentDataInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorLazyProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ContentDataInteractorFactory(
        module,
        restClientProvider,
        daoSessionProvider,
        tokenInteractorLazyProvider,
        rxBusProvider,
        audioRepositoryProvider,
        sharedHelperProvider);
  }

  public static IContentDataInteractor contentDataInteractor(
      InteractorModule instance,
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractorLazy,
      RxBus rxBus,
      IAudioRepository audioRepository,
      SharedHelper sharedHelper) {
    // Rejects a null return from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.contentDataInteractor(restClient, daoSession, tokenInteractorLazy, rxBus, audioRepository, sharedHelper));
  }
}
