/*
 * Supplies an IVocabInteractor through InteractorModule.provideVocabInteractor. RestClient, RxBus
 * and SharedHelper are resolved on every get(), and the DaoSession is passed as its Provider. The
 * TokenInteractor is wrapped in a Lazy, so it is only built when the vocab interactor first asks
 * for it. No result is cached: each get() asks the module for a new value and creates a new Lazy.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideVocabInteractorFactory
    implements Factory<IVocabInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Never resolved here; get() wraps it with DoubleCheck.lazy instead of calling its get().
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideVocabInteractorFactory(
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
  public IVocabInteractor get() {
    // DoubleCheck.lazy yields a Lazy that calls tokenInteractorProvider on its first get() and
    // returns that same instance afterwards. The memo lives in that Lazy only, so two vocab
    // interactors built by two get() calls each hold their own.
    return provideVocabInteractor(module, daoSessionProvider, restClientProvider.get(), rxBusProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideVocabInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideVocabInteractorFactory(module, daoSessionProvider, restClientProvider, rxBusProvider, tokenInteractorProvider, sharedHelperProvider);
  }

  public static IVocabInteractor provideVocabInteractor(
      InteractorModule instance,
      Provider<DaoSession> daoSession,
      RestClient restClient,
      RxBus rxBus,
      Lazy<TokenInteractor> tokenInteractor,
      SharedHelper sharedHelper) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVocabInteractor(daoSession, restClient, rxBus, tokenInteractor, sharedHelper));
  }
}
