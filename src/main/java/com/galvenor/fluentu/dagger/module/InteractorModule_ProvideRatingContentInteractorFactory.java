/*
 * Supplies RatingContentInteractor instances by handing InteractorModule a resolved RestClient,
 * RxBus and SharedHelper, the DaoSession provider itself, and a Lazy TokenInteractor. Every get()
 * calls the module again, and a null result is rejected before it reaches the caller.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideRatingContentInteractorFactory implements Factory<RatingContentInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * Forwarded without calling get(), so the interactor, not this factory, controls when a
   * DaoSession is fetched.
   */
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Turned into a Lazy in get(), so building the interactor does not build a TokenInteractor. It
   * is resolved on the interactor's first Lazy.get() and then reused for that interactor.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideRatingContentInteractorFactory(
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
  public RatingContentInteractor get() {
    // Evaluation runs left to right: the RestClient is resolved first, then RxBus and
    // SharedHelper. The TokenInteractor is not resolved during this call at all.
    return provideRatingContentInteractor(module, restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), rxBusProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideRatingContentInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideRatingContentInteractorFactory(module, restClientProvider, daoSessionProvider, tokenInteractorProvider, rxBusProvider, sharedHelperProvider);
  }

  public static RatingContentInteractor provideRatingContentInteractor(InteractorModule instance, RestClient restClient, Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor, RxBus rxBus, SharedHelper sharedHelper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingContentInteractor(restClient, daoSession, tokenInteractor, rxBus, sharedHelper));
  }
}
