/*
 * Creates a DailyGoalInteractor from the InteractorModule. get() resolves the RestClient, RxBus
 * and SharedHelper right away and forwards the DaoSession provider as is. It wraps the
 * TokenInteractor provider in a Lazy, so the token interactor is built only when first used. The
 * static provideDailyGoalInteractor makes the module call and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideDailyGoalInteractorFactory implements Factory<DailyGoalInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Never queried directly here; get() wraps it in a Lazy, so the TokenInteractor is created on
   * the interactor's first Lazy.get() and reused after that.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideDailyGoalInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public DailyGoalInteractor get() {
    // Each call builds a new Lazy and calls the module anew, so each interactor gets its own Lazy.
    // Whether two of them end up with the same TokenInteractor depends on what the provider
    // returns.
    return provideDailyGoalInteractor(module, restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), rxBusProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideDailyGoalInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideDailyGoalInteractorFactory(module, restClientProvider, daoSessionProvider, tokenInteractorProvider, rxBusProvider, sharedHelperProvider);
  }

  public static DailyGoalInteractor provideDailyGoalInteractor(InteractorModule instance, RestClient restClient, Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor, RxBus rxBus, SharedHelper sharedHelper) {
    // NullPointerException is raised here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDailyGoalInteractor(restClient, daoSession, tokenInteractor, rxBus, sharedHelper));
  }
}
