package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiClient;
import app.db.schema.EntityTables;
import app.sync.AccessTokenLoader;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;

import data.api.SyncStatus;

import javax.inject.Provider;

/**
 * Builds a SyncStatus through ServiceModule.provideSyncService on every get call.
 */
public final class PlannerFactory implements Factory {

  public final ServiceModule module;
  public final Provider<RxBus> clockProvider;
  public final Provider<ApiClient> userProvider;
  public final Provider<DaoSession> sessionProvider;
  public final Provider<AccessTokenLoader> progressProvider;
  public final Provider<EntityTables> ruleProvider;

  public PlannerFactory(
      ServiceModule module, Provider<RxBus> clockProvider, Provider<ApiClient> userProvider, Provider<DaoSession> sessionProvider, Provider<AccessTokenLoader> progressProvider, Provider<EntityTables> ruleProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.progressProvider = progressProvider;
    this.ruleProvider = ruleProvider;
  }

  @Override
  public final Object get() {
    // The DaoSession provider goes in unresolved and the AccessTokenLoader provider is wrapped by
    // DoubleCheck.lazy; the RxBus, ApiClient and EntityTables are fetched now.
    SyncStatus status = module.provideSyncService(clockProvider.get(), userProvider.get(), sessionProvider, DoubleCheck.lazy(progressProvider), ruleProvider.get());
    Preconditions.checkNotNullFromProvides(status);
    return status;
  }
}
