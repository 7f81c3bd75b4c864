/*
 * Builds LangsRepository objects on request for dependency injection. get() resolves the REST
 * client, shared helper, token interactor and event bus at call time, but forwards the DaoSession
 * provider as it is. newInstance hands all five to the LangsRepository constructor, and create
 * only bundles the providers into a factory.
 */
package com.galvenor.fluentu.repository;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LangsRepository_Factory implements Factory<LangsRepository> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  // Unlike the other fields, this provider is passed on itself rather than read here.
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  public LangsRepository_Factory(Provider<RestClient> restClientProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
    this.restClientProvider = restClientProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public LangsRepository get() {
    // The fourth argument is the provider, not daoSessionProvider.get(), so building the
    // repository obtains no DaoSession and the repository receives the means to fetch one later;
    // passing a resolved value instead would not match newInstance's signature.
    return newInstance(restClientProvider.get(), sharedHelperProvider.get(), tokenInteractorProvider.get(), daoSessionProvider, rxBusProvider.get());
  }

  public static LangsRepository_Factory create(Provider<RestClient> restClientProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider) {
    return new LangsRepository_Factory(restClientProvider, sharedHelperProvider, tokenInteractorProvider, daoSessionProvider, rxBusProvider);
  }

  public static LangsRepository newInstance(RestClient restClient, SharedHelper sharedHelper,
      TokenInteractor tokenInteractor, Provider<DaoSession> daoSessionProvider, RxBus rxBus) {
    return new LangsRepository(restClient, sharedHelper, tokenInteractor, daoSessionProvider, rxBus);
  }
}
