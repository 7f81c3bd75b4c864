/*
 * Creates an EventsInteractor from the InteractorModule. get() resolves the SharedHelper,
 * RestClient and RxBus at call time and forwards the DaoSession provider unresolved. It wraps the
 * TokenInteractor provider in a Lazy that builds the token interactor on first use and returns it
 * thereafter. The static provideEventsInteractor makes the module call and checks the result for
 * null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideEventsInteractorFactory implements Factory<EventsInteractor> {
  private final InteractorModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  public InteractorModule_ProvideEventsInteractorFactory(
      InteractorModule module,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public EventsInteractor get() {
    // sharedHelper is resolved first, then restClient, then the Lazy is created, then rxBus. A
    // provider that throws stops the call before the module runs, and every get() makes a new Lazy
    // and a new module call.
    return provideEventsInteractor(module, sharedHelperProvider.get(), restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), rxBusProvider.get());
  }

  public static InteractorModule_ProvideEventsInteractorFactory create(
      InteractorModule module,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider) {
    return new InteractorModule_ProvideEventsInteractorFactory(module, sharedHelperProvider, restClientProvider, daoSessionProvider, tokenInteractorProvider, rxBusProvider);
  }

  public static EventsInteractor provideEventsInteractor(InteractorModule instance, SharedHelper sharedHelper, RestClient restClient, Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor, RxBus rxBus) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsInteractor(sharedHelper, restClient, daoSession, tokenInteractor, rxBus));
  }
}
