/*
 * Creates a ContentStatusInteractor from the InteractorModule. get() resolves the RestClient,
 * RxBus and SharedHelper immediately and passes the DaoSession provider unresolved. It wraps the
 * TokenInteractor provider in a Lazy, so the token interactor is not built until the
 * content-status interactor first asks for it. The static provideContentStatusInteractor performs
 * the module call and the null check.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideContentStatusInteractorFactory implements Factory<ContentStatusInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideContentStatusInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.restClientProvider = restClientProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ContentStatusInteractor get() {
    // DoubleCheck.lazy builds a new Lazy on every get(), so each interactor built here holds its
    // own Lazy. The first Lazy.get() queries tokenInteractorProvider, and later calls return that
    // same instance. Deferring it also means building this interactor does not require a
    // TokenInteractor yet.
    return provideContentStatusInteractor(module, daoSessionProvider, restClientProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), rxBusProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideContentStatusInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideContentStatusInteractorFactory(module, daoSessionProvider, restClientProvider, tokenInteractorProvider, rxBusProvider, sharedHelperProvider);
  }

  public static ContentStatusInteractor provideContentStatusInteractor(InteractorModule instance, Provider<DaoSession> daoSession, RestClient restClient, Lazy<TokenInteractor> tokenInteractor, RxBus rxBus, SharedHelper sharedHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentStatusInteractor(daoSession, restClient, tokenInteractor, rxBus, sharedHelper));
  }
}
