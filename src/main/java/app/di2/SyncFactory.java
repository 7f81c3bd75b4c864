package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import app.sync.ContentStatusRepository;
import app.sync.SchoolProgressSource;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;

import javax.inject.Provider;

/**
 * Builds a ContentStatusRepository through ServiceModule.provideFlashcardStore on every get call.
 */
public final class SyncFactory implements Factory {

  public final ServiceModule module;
  public final Provider<DaoSession> sessionProvider;
  public final Provider<ApiClient> userProvider;
  public final Provider<AccessTokenLoader> progressProvider;
  public final Provider<RxBus> clockProvider;
  public final Provider<SchoolProgressSource> settingsProvider;

  public SyncFactory(
      ServiceModule module, Provider<DaoSession> sessionProvider, Provider<ApiClient> userProvider, Provider<AccessTokenLoader> progressProvider, Provider<RxBus> clockProvider, Provider<SchoolProgressSource> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.progressProvider = progressProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // The DaoSession provider goes in unresolved and first, and the AccessTokenLoader provider is
    // wrapped by DoubleCheck.lazy; the rest are fetched now.
    ContentStatusRepository store = module.provideFlashcardStore(sessionProvider, userProvider.get(), DoubleCheck.lazy(progressProvider), clockProvider.get(), settingsProvider.get());
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
