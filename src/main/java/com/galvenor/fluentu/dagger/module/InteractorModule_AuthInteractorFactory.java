/*
 * Supplies AuthInteractor instances by passing resolved dependencies to
 * InteractorModule.authInteractor. The constructor and create only store the module and seven
 * providers. Each get() pulls RxBus, RestClient, Context, IABTestInteractor, TokenInteractor and
 * SharedHelper from their providers right away, wraps the DaoSession provider in a Lazy, and calls
 * the static authInteractor helper, which rejects a null result. Nothing is cached between calls,
 * so every get() builds a new interactor through the module.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_AuthInteractorFactory implements Factory<AuthInteractor> {
  /**
   * Module whose authInteractor method does the construction; the same instance serves every get()
   * call.
   */
  private final InteractorModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Never resolved directly: get() wraps it in a Lazy, so the DaoSession is requested only when
   * the built interactor first asks for it.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IABTestInteractor> iabTestInteractorProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_AuthInteractorFactory(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<Context> contextProvider,
      Provider<IABTestInteractor> iabTestInteractorProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.contextProvider = contextProvider;
    this.iabTestInteractorProvider = iabTestInteractorProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public AuthInteractor get() {
    // Arguments are evaluated left to right, so the eager providers run in parameter order before
    // the module method; if one throws, no interactor is built. A new DoubleCheck is created on
    // each call, so its first Lazy.get() calls daoSessionProvider.get() once, and later calls
    // reuse that value for this interactor only.
    return authInteractor(
        module,
        rxBusProvider.get(),
        restClientProvider.get(),
        DoubleCheck.lazy(daoSessionProvider),
        contextProvider.get(),
        iabTestInteractorProvider.get(),
        tokenInteractorProvider.get(),
        sharedHelperProvider.get());
  }

  /**
   * Same effect as the constructor: it stores references and resolves no dependency until get().
   */
  public static InteractorModule_AuthInteractorFactory create(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<Context> contextProvider,
      Provider<IABTestInteractor> iabTestInteractorProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_AuthInteractorFactory(
        module,
        rxBusProvider,
        restClientProvider,
        daoSessionProvider,
        contextProvider,
        iabTestInteractorProvider,
        tokenInteractorProvider,
        sharedHelperProvider);
  }

  /**
   * Usable without a factory instance when the values are already resolved; a null from the module
   * raises NullPointerException.
   */
  public static AuthInteractor authInteractor(
      InteractorModule instance,
      RxBus rxBus,
      RestClient restClient,
      Lazy<DaoSession> daoSession,
      Context context,
      IABTestInteractor iabTestInteractor,
      TokenInteractor tokenInteractor,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.authInteractor(rxBus, restClient, daoSession, context, iabTestInteractor, tokenInteractor, sharedHelper));
  }
}
