/*
 * Produces ICCaptionsInteractor instances for injection by calling
 * InteractorModule.ccaptionsInteractor. Construction only stores the module and five providers.
 * Each get() fetches RestClient, RxBus and SharedHelper at once, passes the DaoSession provider
 * through as is, and turns the TokenInteractor provider into a Lazy. The static helper then runs
 * the module method and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_CcaptionsInteractorFactory implements Factory<ICCaptionsInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * get() never calls this directly. It wraps it with DoubleCheck.lazy, so the TokenInteractor is
   * requested only when the interactor first uses it.
   */
  private final Provider<TokenInteractor> tokenInteractorLazyProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_CcaptionsInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorLazyProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorLazyProvider = tokenInteractorLazyProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ICCaptionsInteractor get() {
    // RestClient, RxBus and SharedHelper are fetched now, in that order. The DaoSession provider
    // is passed on untouched, so the interactor does its own lookups. Each call yields a new
    // ICCaptionsInteractor with its own Lazy.
    return ccaptionsInteractor(
        module,
        restClientProvider.get(),
        daoSessionProvider,
        DoubleCheck.lazy(tokenInteractorLazyProvider),
        rxBusProvider.get(),
        sharedHelperProvider.get());
  }

  /**
   * Equivalent to the constructor: it only stores the providers, so no dependency is requested
   * until get().
   */
  public static InteractorModule_CcaptionsInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorLazyProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_CcaptionsInteractorFactory(
        module,
        restClientProvider,
        daoSessionProvider,
        tokenInteractorLazyProvider,
        rxBusProvider,
        sharedHelperProvider);
  }

  public static ICCaptionsInteractor ccaptionsInteractor(
      InteractorModule instance,
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractorLazy,
      RxBus rxBus,
      SharedHelper sharedHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.ccaptionsInteractor(restClient, daoSession, tokenInteractorLazy, rxBus, sharedHelper));
  }
}
