/*
 * Builds CCaptionsInteractor instances for Dagger from one Provider per dependency. get resolves
 * the RestClient, RxBus and SharedHelper providers on each call and passes the DaoSession provider
 * through unresolved. The TokenInteractor provider is wrapped in DoubleCheck.lazy, so it is
 * resolved only on first use and then cached inside that instance. create only stores the
 * providers, and newInstance calls the constructor directly with values already resolved.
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

public final class CCaptionsInteractor_Factory implements Factory<CCaptionsInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public CCaptionsInteractor_Factory(
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CCaptionsInteractor get() {
    return newInstance(
        restClientProvider.get(),
        daoSessionProvider,
        DoubleCheck.lazy(tokenInteractorProvider),
        rxBusProvider.get(),
        sharedHelperProvider.get());
  }

  public static CCaptionsInteractor_Factory create(
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new CCaptionsInteractor_Factory(
        restClientProvider,
        daoSessionProvider,
        tokenInteractorProvider,
        rxBusProvider,
        sharedHelperProvider);
  }

  public static CCaptionsInteractor newInstance(
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractor,
      RxBus rxBus,
      SharedHelper sharedHelper) {
    return new CCaptionsInteractor(
        restClient, daoSession, tokenInteractor, rxBus, sharedHelper);
  }
}
