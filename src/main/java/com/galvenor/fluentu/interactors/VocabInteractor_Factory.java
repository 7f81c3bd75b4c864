/*
 * Dagger factory for VocabInteractor that holds five providers from construction. Every get call
 * builds a new instance. It resolves the RxBus, RestClient and SharedHelper providers immediately,
 * passes the DaoSession provider through, and wraps the TokenInteractor provider in
 * DoubleCheck.lazy, which resolves it once on first use.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabInteractor_Factory implements Factory<VocabInteractor> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public VocabInteractor_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public VocabInteractor get() {
    // Order mirrors newInstance, with rxBus first and sharedHelper last. A new lazy wrapper on
    // each call keeps each interactor's TokenInteractor lookup separate.
    return newInstance(rxBusProvider.get(), restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), sharedHelperProvider.get());
  }

  public static VocabInteractor_Factory create(Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider, Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    // create only stores the providers, and nothing is resolved until get.
    return new VocabInteractor_Factory(rxBusProvider, restClientProvider, daoSessionProvider, tokenInteractorProvider, sharedHelperProvider);
  }

  /**
   * Builds one instance from values the caller has already resolved, so the caller owns the
   * DaoSession provider and TokenInteractor lazy it passes.
   */
  public static VocabInteractor newInstance(RxBus rxBus, RestClient restClient,
      Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor,
      SharedHelper sharedHelper) {
    return new VocabInteractor(rxBus, restClient, daoSession, tokenInteractor, sharedHelper);
  }
}
