/*
 * Produces IAssignmentsInteractor instances by feeding dependencies to
 * InteractorModule.provideAssigmentsInteractor. The module and six providers are stored at
 * construction. Each get() resolves RestClient, RxBus, AppRoomDatabase and SharedHelper
 * immediately, forwards the DaoSession provider itself, and wraps the TokenInteractor provider in
 * a Lazy. This interactor receives both a DaoSession source and an AppRoomDatabase. The static
 * helper rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAssigmentsInteractorFactory implements Factory<IAssignmentsInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * Forwarded as a Provider, so the interactor performs its own session lookups whenever it needs
   * them.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Wrapped by DoubleCheck.lazy in get(), so the TokenInteractor is requested only on the
   * interactor's first Lazy.get() and reused after that.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  /**
   * Resolved eagerly on every get(), in contrast to the DaoSession and TokenInteractor
   * dependencies.
   */
  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideAssigmentsInteractorFactory(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IAssignmentsInteractor get() {
    // Argument order here puts RxBus before the TokenInteractor Lazy, matching the helper's
    // parameters; eager values are fetched left to right: RestClient, RxBus, AppRoomDatabase,
    // SharedHelper. Each call creates a new interactor and a new Lazy.
    return provideAssigmentsInteractor(
        module,
        restClientProvider.get(),
        daoSessionProvider,
        rxBusProvider.get(),
        DoubleCheck.lazy(tokenInteractorProvider),
        appRoomDatabaseProvider.get(),
        sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideAssigmentsInteractorFactory create(
      InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    // Stores references only; no provider is called until get().
    return new InteractorModule_ProvideAssigmentsInteractorFactory(
        module,
        restClientProvider,
        daoSessionProvider,
        rxBusProvider,
        tokenInteractorProvider,
        appRoomDatabaseProvider,
        sharedHelperProvider);
  }

  public static IAssignmentsInteractor provideAssigmentsInteractor(
      InteractorModule instance,
      RestClient restClient,
      Provider<DaoSession> daoSession,
      RxBus rxBus,
      Lazy<TokenInteractor> tokenInteractor,
      AppRoomDatabase appRoomDatabase,
      SharedHelper sharedHelper) {
    // A null from the module method raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAssigmentsInteractor(restClient, daoSession, rxBus, tokenInteractor, appRoomDatabase, sharedHelper));
  }
}
