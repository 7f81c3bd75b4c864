/*
 * Supplies an ISchoolProgressInteractor through InteractorModule.schoolProgressInteractor. RxBus,
 * RestClient and SharedHelper are resolved on each get(), and the DaoSession goes through as its
 * Provider. The TokenInteractor is wrapped in a Lazy that builds it on first use. Construction
 * (create), the module call (schoolProgressInteractor) and lookup (get) are kept apart, and
 * nothing is cached between get() calls.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_SchoolProgressInteractorFactory
    implements Factory<ISchoolProgressInteractor> {
  private final InteractorModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only ever wrapped with DoubleCheck.lazy, so no TokenInteractor exists until the
   * school-progress interactor first calls get() on its Lazy.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_SchoolProgressInteractorFactory(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ISchoolProgressInteractor get() {
    // The parameter order here is rxBus, restClient, daoSession, which differs from the vocab
    // factory's daoSession, restClient, rxBus, and each argument must line up with this module
    // signature. A fresh Lazy is made per call, so its cached TokenInteractor is not shared
    // between interactors.
    return schoolProgressInteractor(module, rxBusProvider.get(), restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), sharedHelperProvider.get());
  }

  public static InteractorModule_SchoolProgressInteractorFactory create(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_SchoolProgressInteractorFactory(module, rxBusProvider, restClientProvider, daoSessionProvider, tokenInteractorProvider, sharedHelperProvider);
  }

  public static ISchoolProgressInteractor schoolProgressInteractor(
      InteractorModule instance,
      RxBus rxBus,
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractor,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.schoolProgressInteractor(rxBus, restClient, daoSession, tokenInteractor, sharedHelper));
  }
}
