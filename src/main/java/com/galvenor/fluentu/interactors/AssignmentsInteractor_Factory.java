/*
 * Dagger factory that builds AssignmentsInteractor from six providers. get() resolves most
 * dependencies right away. It passes the DaoSession provider itself, and it wraps TokenInteractor
 * in DoubleCheck.lazy, so that interactor is created on first use and then reused by the same
 * instance. The static create and newInstance methods let component code build the factory or the
 * interactor directly.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentsInteractor_Factory implements Factory<AssignmentsInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AssignmentsInteractor_Factory(Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public AssignmentsInteractor get() {
    // Each call builds a new AssignmentsInteractor. RestClient, RxBus, AppRoomDatabase and
    // SharedHelper are fetched once per call. DaoSession stays a Provider, so the interactor calls
    // get() each time it needs a session.
    return newInstance(restClientProvider.get(), daoSessionProvider, rxBusProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), appRoomDatabaseProvider.get(), sharedHelperProvider.get());
  }

  public static AssignmentsInteractor_Factory create(Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider, Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AssignmentsInteractor_Factory(restClientProvider, daoSessionProvider, rxBusProvider, tokenInteractorProvider, appRoomDatabaseProvider, sharedHelperProvider);
  }

  public static AssignmentsInteractor newInstance(RestClient restClient,
      Provider<DaoSession> daoSession, RxBus rxBus, Lazy<TokenInteractor> tokenInteractor,
      AppRoomDatabase appRoomDatabase, SharedHelper sharedHelper) {
    return new AssignmentsInteractor(restClient, daoSession, rxBus, tokenInteractor, appRoomDatabase, sharedHelper);
  }
}
