/*
 * Creates the IDefinitionSyncInteractor from the InteractorModule. get() resolves the RestClient,
 * RxBus, IAudioRepository and SharedHelper at call time. It keeps the DaoSession as a Provider for
 * the interactor to query itself, and defers the TokenInteractor behind a Lazy that is filled on
 * first use. The constructor and create() store references only, and the static
 * provideDefinitionInteractor does the module call and its null check.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideDefinitionInteractorFactory implements Factory<IDefinitionSyncInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Wrapped in a Lazy at get() time rather than resolved, so building the definition interactor
   * does not create a TokenInteractor.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideDefinitionInteractorFactory(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.restClientProvider = restClientProvider;
    this.rxBusProvider = rxBusProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IDefinitionSyncInteractor get() {
    // Argument order fixes resolution order: restClient, then rxBus, then the Lazy (which queries
    // nothing yet), then audioRepository and sharedHelper. Nothing is cached across calls, so each
    // get() makes a new module call with a new Lazy.
    return provideDefinitionInteractor(module, daoSessionProvider, restClientProvider.get(), rxBusProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), audioRepositoryProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Forwards to the constructor and resolves nothing.
   */
  public static InteractorModule_ProvideDefinitionInteractorFactory create(
      InteractorModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RestClient> restClientProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideDefinitionInteractorFactory(module, daoSessionProvider, restClientProvider, rxBusProvider, tokenInteractorProvider, audioRepositoryProvider, sharedHelperProvider);
  }

  public static IDefinitionSyncInteractor provideDefinitionInteractor(InteractorModule instance, Provider<DaoSession> daoSession, RestClient restClient, RxBus rxBus, Lazy<TokenInteractor> tokenInteractor, IAudioRepository audioRepository, SharedHelper sharedHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefinitionInteractor(daoSession, restClient, rxBus, tokenInteractor, audioRepository, sharedHelper));
  }
}
