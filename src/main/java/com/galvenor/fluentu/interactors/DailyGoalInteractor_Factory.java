/*
 * Dagger factory that builds DailyGoalInteractor from five providers, creating a new instance on
 * each get() call.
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

public final class DailyGoalInteractor_Factory implements Factory<DailyGoalInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public DailyGoalInteractor_Factory(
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
  public DailyGoalInteractor get() {
    // The DaoSession provider is passed through unresolved, so the interactor looks up the session
    // on each use, while DoubleCheck.lazy resolves TokenInteractor on first use and reuses it
    // afterwards.
    return newInstance(
        restClientProvider.get(),
        daoSessionProvider,
        DoubleCheck.lazy(tokenInteractorProvider),
        rxBusProvider.get(),
        sharedHelperProvider.get());
  }

  /**
   * create wraps the providers for a component; newInstance is the plain constructor call that
   * get() uses.
   */
  public static DailyGoalInteractor_Factory create(
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new DailyGoalInteractor_Factory(
        restClientProvider,
        daoSessionProvider,
        tokenInteractorProvider,
        rxBusProvider,
        sharedHelperProvider);
  }

  public static DailyGoalInteractor newInstance(
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractor,
      RxBus rxBus,
      SharedHelper sharedHelper) {
    return new DailyGoalInteractor(restClient, daoSession, tokenInteractor, rxBus, sharedHelper);
  }
}
