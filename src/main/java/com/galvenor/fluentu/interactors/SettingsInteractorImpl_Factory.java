/*
 * Builds SettingsInteractorImpl instances for Dagger from eight providers captured at
 * construction. Each get call creates a new instance. Six dependencies are resolved at that
 * moment, the DaoSession provider is handed over unresolved, and the TokenInteractor provider is
 * wrapped in DoubleCheck.lazy so it is resolved only on first use and then reused by that
 * instance. create and the constructor take the providers in the same order as newInstance's
 * parameters.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsInteractorImpl_Factory implements Factory<SettingsInteractorImpl> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Passed through as a provider, so the interactor resolves the session itself whenever it calls
   * get.
   */
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Kept as a provider because get wraps it in a fresh lazy for each new interactor instead of
   * resolving it here.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<IABTestInteractor> iabTestInteractorProvider;

  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  private final Provider<IAdsInfoInteractor> adsInfoInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SettingsInteractorImpl_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IABTestInteractor> iabTestInteractorProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<IAdsInfoInteractor> adsInfoInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.iabTestInteractorProvider = iabTestInteractorProvider;
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
    this.adsInfoInteractorProvider = adsInfoInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SettingsInteractorImpl get() {
    // Arguments follow newInstance's order, with rxBus first. A fresh DoubleCheck wrapper is made
    // on each call, so each instance memoizes its own TokenInteractor lookup.
    return newInstance(rxBusProvider.get(), restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), iabTestInteractorProvider
        .get(), dailyGoalInteractorProvider.get(), adsInfoInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsInteractorImpl_Factory create(Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider, Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IABTestInteractor> iabTestInteractorProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<IAdsInfoInteractor> adsInfoInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsInteractorImpl_Factory(rxBusProvider, restClientProvider, daoSessionProvider, tokenInteractorProvider, iabTestInteractorProvider, dailyGoalInteractorProvider, adsInfoInteractorProvider, sharedHelperProvider);
  }

  /**
   * Static entry point that builds one instance directly from already resolved values, leaving the
   * caller to supply the DaoSession provider and the TokenInteractor lazy.
   */
  public static SettingsInteractorImpl newInstance(RxBus rxBus, RestClient restClient,
      Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor,
      IABTestInteractor iabTestInteractor, DailyGoalInteractor dailyGoalInteractor,
      IAdsInfoInteractor adsInfoInteractor, SharedHelper sharedHelper) {
    return new SettingsInteractorImpl(rxBus, restClient, daoSession, tokenInteractor, iabTestInteractor, dailyGoalInteractor, adsInfoInteractor, sharedHelper);
  }
}
