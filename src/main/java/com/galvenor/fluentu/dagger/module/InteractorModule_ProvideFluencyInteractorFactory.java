/*
 * Creates a FluencyInteractor from the InteractorModule. get() resolves the RestClient, RxBus and
 * SharedHelper immediately and passes the DaoSession provider through unresolved. It hands over
 * the TokenInteractor provider wrapped in a Lazy, so the token interactor is built only on first
 * use. The static provideFluencyInteractor holds the module call and the null check.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideFluencyInteractorFactory implements Factory<FluencyInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Only ever wrapped by DoubleCheck.lazy in get(); this class never calls get() on it directly.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideFluencyInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.restClientProvider = restClientProvider;
    this.rxBusProvider = rxBusProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public FluencyInteractor get() {
    // Every get() makes a new Lazy and a new module call. The Lazy queries the provider once, on
    // its first get(), and returns that instance afterward.
    return provideFluencyInteractor(module, daoSessionProvider, restClientProvider.get(), rxBusProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideFluencyInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideFluencyInteractorFactory(module, daoSessionProvider, restClientProvider, rxBusProvider, tokenInteractorProvider, sharedHelperProvider);
  }

  public static FluencyInteractor provideFluencyInteractor(InteractorModule instance, Provider<DaoSession> daoSession, RestClient restClient, RxBus rxBus, Lazy<TokenInteractor> tokenInteractor, SharedHelper sharedHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFluencyInteractor(daoSession, restClient, rxBus, tokenInteractor, sharedHelper));
  }
}
