package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiClient;
import app.sync.AccessTokenLoader;

import audio.AudioStore;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;

import data.api.ContentInteractor;

import javax.inject.Provider;

/**
 * Builds a ContentInteractor through ServiceModule.provideStudyRepository on every get call.
 */
public final class SyncRepositoryFactory implements Factory {

  public final ServiceModule module;
  public final Provider<ApiClient> userProvider;
  public final Provider<DaoSession> sessionProvider;
  public final Provider<AccessTokenLoader> progressProvider;
  public final Provider<RxBus> clockProvider;
  public final Provider<AudioStore> captionProvider;

  public SyncRepositoryFactory(
      ServiceModule module, Provider<ApiClient> userProvider, Provider<DaoSession> sessionProvider, Provider<AccessTokenLoader> progressProvider, Provider<RxBus> clockProvider, Provider<AudioStore> captionProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.progressProvider = progressProvider;
    this.clockProvider = clockProvider;
    this.captionProvider = captionProvider;
  }

  @Override
  public final Object get() {
    // The DaoSession provider goes in unresolved and the AccessTokenLoader provider is wrapped by
    // DoubleCheck.lazy; the ApiClient, RxBus and AudioStore are fetched now.
    ContentInteractor interactor = module.provideStudyRepository(userProvider.get(), sessionProvider, DoubleCheck.lazy(progressProvider), clockProvider.get(), captionProvider.get());
    Preconditions.checkNotNullFromProvides(interactor);
    return interactor;
  }
}
