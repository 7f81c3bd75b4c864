package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiClient;
import app.sync.AccessTokenLoader;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;

import data.api.StatsRepository;

import javax.inject.Provider;

/**
 * Builds a StatsRepository through ServiceModule.provideDatabaseRepository on every get call.
 */
public final class ReviewRepositoryFactory implements Factory {

  public final ServiceModule module;
  public final Provider<ApiClient> userProvider;
  public final Provider<DaoSession> sessionProvider;
  public final Provider<RxBus> clockProvider;
  public final Provider<AccessTokenLoader> progressProvider;
  public final Provider<AppRoomDatabase> roomProvider;

  public ReviewRepositoryFactory(
      ServiceModule module, Provider<ApiClient> userProvider, Provider<DaoSession> sessionProvider, Provider<RxBus> clockProvider, Provider<AccessTokenLoader> progressProvider, Provider<AppRoomDatabase> roomProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.progressProvider = progressProvider;
    this.roomProvider = roomProvider;
  }

  @Override
  public final Object get() {
    // The argument order here differs from the other repository factories: the RxBus comes before
    // the wrapped AccessTokenLoader. The DaoSession provider is passed unresolved.
    StatsRepository repository = module.provideDatabaseRepository(userProvider.get(), sessionProvider, clockProvider.get(), DoubleCheck.lazy(progressProvider), roomProvider.get());
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
