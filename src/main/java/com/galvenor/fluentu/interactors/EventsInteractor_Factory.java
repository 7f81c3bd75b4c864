/*
 * Builds EventsInteractor instances from five injected Providers. get() resolves the SharedHelper,
 * RestClient and RxBus providers at once and passes the DaoSession provider through unresolved. It
 * wraps the TokenInteractor provider in a Lazy before handing everything to newInstance. create
 * only stores the providers, and newInstance is the single place where the constructor is called.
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

public final class EventsInteractor_Factory implements Factory<EventsInteractor> {
  /**
   * Providers are final and kept for the factory's life, so each get() call draws fresh from them.
   */
  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  public EventsInteractor_Factory(
      Provider<SharedHelper> sharedHelperProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider) {
    this.sharedHelperProvider = sharedHelperProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public EventsInteractor get() {
    // DoubleCheck.lazy makes a Lazy that calls the TokenInteractor provider at most once, on the
    // first get, and then returns that cached instance. The DaoSession provider is left
    // unresolved, so EventsInteractor asks for a session whenever it calls get.
    return newInstance(
        sharedHelperProvider.get(),
        restClientProvider.get(),
        daoSessionProvider,
        DoubleCheck.lazy(tokenInteractorProvider),
        rxBusProvider.get());
  }

  /**
   * Nothing is resolved here; providers are first used when get() runs.
   */
  public static EventsInteractor_Factory create(
      Provider<SharedHelper> sharedHelperProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider) {
    return new EventsInteractor_Factory(
        sharedHelperProvider,
        restClientProvider,
        daoSessionProvider,
        tokenInteractorProvider,
        rxBusProvider);
  }

  /**
   * Takes already-resolved values plus the two deferred handles, for callers that build the
   * interactor without going through get().
   */
  public static EventsInteractor newInstance(
      SharedHelper sharedHelper,
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractor,
      RxBus rxBus) {
    return new EventsInteractor(sharedHelper, restClient, daoSession, tokenInteractor, rxBus);
  }
}
