/*
 * Builds ContentLoadInteractor instances from six injected providers. get() resolves four
 * providers on every call but passes the DaoSession provider through unchanged. It wraps the
 * TokenInteractor provider in DoubleCheck.lazy, so the token interactor is only obtained when the
 * new instance first asks for it, and the same object is reused after that. create() builds the
 * factory itself, and newInstance() builds an interactor from dependencies the caller has already
 * resolved.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLoadInteractor_Factory implements Factory<ContentLoadInteractor> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ContentLoadInteractor_Factory(
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ContentLoadInteractor get() {
    // Each call produces a new interactor from whatever RestClient, RxBus, IAudioRepository and
    // SharedHelper the providers return right now. The DaoSession stays a Provider, so the
    // interactor fetches a session each time it needs one rather than holding a single one.
    return newInstance(
        restClientProvider.get(),
        daoSessionProvider,
        DoubleCheck.lazy(tokenInteractorProvider),
        rxBusProvider.get(),
        audioRepositoryProvider.get(),
        sharedHelperProvider.get());
  }

  public static ContentLoadInteractor_Factory create(
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ContentLoadInteractor_Factory(
        restClientProvider,
        daoSessionProvider,
        tokenInteractorProvider,
        rxBusProvider,
        audioRepositoryProvider,
        sharedHelperProvider);
  }

  /**
   * The caller supplies the Provider and Lazy wrappers itself, so nothing here decides when the
   * DaoSession or TokenInteractor is created.
   */
  public static ContentLoadInteractor newInstance(
      RestClient restClient,
      Provider<DaoSession> daoSession,
      Lazy<TokenInteractor> tokenInteractor,
      RxBus rxBus,
      IAudioRepository audioRepository,
      SharedHelper sharedHelper) {
    return new ContentLoadInteractor(
        restClient, daoSession, tokenInteractor, rxBus, audioRepository, sharedHelper);
  }
}
