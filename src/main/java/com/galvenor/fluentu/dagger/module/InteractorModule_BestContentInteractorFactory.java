/*
 * Builds IBestContentInteractor instances through InteractorModule.bestContentInteractor. The
 * module and five providers are stored at construction. Each get() resolves RestClient, RxBus and
 * SharedHelper immediately, passes the DaoSession provider through unchanged, and wraps the
 * TokenInteractor provider in a Lazy before calling the static bestContentInteractor helper, which
 * rejects null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_BestContentInteractorFactory implements Factory<IBestContentInteractor> {
  private final InteractorModule module;

  /**
   * Handed on as a raw Provider, so the interactor can call get() whenever it needs a session;
   * nothing here memoizes the result, unlike the Lazy used for TokenInteractor.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_BestContentInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.restClientProvider = restClientProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IBestContentInteractor get() {
    // The TokenInteractor is deferred. DoubleCheck.lazy returns a wrapper that calls
    // tokenInteractorProvider.get() on its first get() and returns that same instance afterwards.
    // Because a new wrapper is made on every call, two interactors built here do not share that
    // cached value.
    return bestContentInteractor(
        module,
        daoSessionProvider,
        restClientProvider.get(),
        DoubleCheck.lazy(tokenInteractorProvider),
        rxBusProvider.get(),
        sharedHelperProvider.get());
  }

  public static InteractorModule_BestContentInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_BestContentInteractorFactory(
        module,
        daoSessionProvider,
        restClientProvider,
        tokenInteractorProvider,
        rxBusProvider,
        sharedHelperProvider);
  }

  public static IBestContentInteractor bestContentInteractor(
      InteractorModule instance,
      Provider<DaoSession> daoSession,
      RestClient restClient,
      Lazy<TokenInteractor> tokenInteractor,
      RxBus rxBus,
      SharedHelper sharedHelper) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.bestContentInteractor(daoSession, restClient, tokenInteractor, rxBus, sharedHelper));
  }
}
