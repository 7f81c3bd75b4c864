package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiClient;
import app.sync.AccessTokenLoader;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;

import data.api.LessonStore;

import javax.inject.Provider;

/**
 * Builds a LessonStore through ServiceModule.provideLessonStore on every get call.
 */
public final class LessonRepositoryFactory implements Factory {

  public final ServiceModule module;
  public final Provider<ApiClient> userProvider;
  public final Provider<DaoSession> sessionProvider;
  public final Provider<AccessTokenLoader> progressProvider;
  public final Provider<RxBus> clockProvider;

  public LessonRepositoryFactory(
      ServiceModule module, Provider<ApiClient> userProvider, Provider<DaoSession> sessionProvider, Provider<AccessTokenLoader> progressProvider, Provider<RxBus> clockProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.progressProvider = progressProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final Object get() {
    // The DaoSession provider goes in unresolved and the AccessTokenLoader provider is wrapped by
    // DoubleCheck.lazy; the ApiClient and RxBus are fetched now.
    LessonStore store = module.provideLessonStore(userProvider.get(), sessionProvider, DoubleCheck.lazy(progressProvider), clockProvider.get());
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
