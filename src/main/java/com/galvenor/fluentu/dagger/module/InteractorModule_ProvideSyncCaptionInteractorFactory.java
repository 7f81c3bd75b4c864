package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideSyncCaptionInteractorFactory implements Factory<SyncCaptionsInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideSyncCaptionInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SyncCaptionsInteractor get() {
    return provideSyncCaptionInteractor(module, daoSessionProvider, rxBusProvider.get(), restClientProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), audioRepositoryProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideSyncCaptionInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideSyncCaptionInteractorFactory(module, daoSessionProvider, rxBusProvider, restClientProvider, tokenInteractorProvider, audioRepositoryProvider, sharedHelperProvider);
  }

  public static SyncCaptionsInteractor provideSyncCaptionInteractor(InteractorModule instance, Provider<DaoSession> daoSession, RxBus rxBus, RestClient restClient, Lazy<TokenInteractor> tokenInteractor, IAudioRepository audioRepository, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncCaptionInteractor(daoSession, rxBus, restClient, tokenInteractor, audioRepository, sharedHelper));
  }
}
