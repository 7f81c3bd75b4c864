/*
 * Builds a new RatingContentInteractor on each get() from five providers. RestClient, RxBus and
 * SharedHelper are resolved at that moment, and the DaoSession provider is passed through
 * unchanged. The TokenInteractor provider is wrapped with DoubleCheck.lazy, so it is asked at most
 * once per interactor, on first use. create wraps providers into a factory, while newInstance
 * takes values that are already resolved.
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

public final class RatingContentInteractor_Factory implements Factory<RatingContentInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public RatingContentInteractor_Factory(Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider, Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public RatingContentInteractor get() {
      // A new Lazy is made per call, so the cached TokenInteractor belongs to that one interactor
      // and is not shared with the others.
      return newInstance(restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), rxBusProvider.get(), sharedHelperProvider.get());
  }

  public static RatingContentInteractor_Factory create(Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider, Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new RatingContentInteractor_Factory(restClientProvider, daoSessionProvider, tokenInteractorProvider,rxBusProvider, sharedHelperProvider);
  }

  public static RatingContentInteractor newInstance(
		  RestClient restClient,
		  Provider<DaoSession> daoSession,
		  Lazy<TokenInteractor> tokenInteractor,
		  RxBus rxBus,
		  SharedHelper sharedHelper) {
	  return new RatingContentInteractor(restClient, daoSession, tokenInteractor,rxBus, sharedHelper);
  }
}
