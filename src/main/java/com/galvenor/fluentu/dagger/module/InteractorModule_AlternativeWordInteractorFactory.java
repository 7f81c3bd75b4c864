/*
 * Dagger Factory for the alternative-word binding. It stores one Provider per dependency of the
 * module method. On each get() it resolves the REST client, bus and SharedHelper, passes the DAO
 * provider through, wraps the token provider in a Lazy, and calls the module through the static
 * helper that rejects null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_AlternativeWordInteractorFactory implements Factory<IAlternativeWordInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_AlternativeWordInteractorFactory(InteractorModule module,
      Provider<RestClient> restClientProvider, Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IAlternativeWordInteractor get() {
    // DoubleCheck.lazy creates a new Lazy on every get(), so each built interactor memoizes its
    // TokenInteractor separately, and the token provider is not touched until that Lazy's first
    // get(). The DAO provider is passed as is because the module wants a Provider, not a session.
    return alternativeWordInteractor(module, restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), rxBusProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Equivalent to the constructor. It only stores the providers and resolves nothing until get()
   * is called.
   */
  public static InteractorModule_AlternativeWordInteractorFactory create(InteractorModule module,
      Provider<RestClient> restClientProvider, Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_AlternativeWordInteractorFactory(module, restClientProvider, daoSessionProvider, tokenInteractorProvider, rxBusProvider, sharedHelperProvider);
  }

  public static IAlternativeWordInteractor alternativeWordInteractor(InteractorModule instance,
      RestClient restClient, Provider<DaoSession> daoSessionProvider,
      Lazy<TokenInteractor> tokenInteractor, RxBus rxBus, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.alternativeWordInteractor(restClient, daoSessionProvider, tokenInteractor, rxBus, sharedHelper));
  }
}
