/*
 * Produces the ProgressInteractor through InteractorModule, passing dependencies in three ways.
 * RxBus, RestClient and SharedHelper are resolved on each get(), the DaoSession provider is passed
 * through unresolved, and ILearnProgressUtil and TokenInteractor are wrapped as Lazy values. The
 * static method forwards all of them to the module and rejects a null result, and the factory
 * itself keeps no produced instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideProgressInteractorFactory implements Factory<ProgressInteractor> {
  private final InteractorModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Passed unresolved, so the interactor decides when, and how often, to obtain a DaoSession.
   */
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Wrapped with DoubleCheck.lazy in get(), so no ILearnProgressUtil is created while the
   * interactor is built. The first Lazy.get() obtains one, and later calls return that same
   * object.
   */
  private final Provider<ILearnProgressUtil> learnProgressUtilProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideProgressInteractorFactory(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.learnProgressUtilProvider = learnProgressUtilProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ProgressInteractor get() {
    // A new Lazy is created on every get(). Two ProgressInteractor instances from this factory
    // each resolve their own ILearnProgressUtil and TokenInteractor on first use, and any sharing
    // between them depends only on how those providers are scoped.
    return provideProgressInteractor(module, rxBusProvider.get(), restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(learnProgressUtilProvider), DoubleCheck.lazy(tokenInteractorProvider), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideProgressInteractorFactory create(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideProgressInteractorFactory(module, rxBusProvider, restClientProvider, daoSessionProvider, learnProgressUtilProvider, tokenInteractorProvider, sharedHelperProvider);
  }

  public static ProgressInteractor provideProgressInteractor(InteractorModule instance, RxBus rxBus, RestClient restClient, Provider<DaoSession> daoSession, Lazy<ILearnProgressUtil> learnProgressUtil, Lazy<TokenInteractor> tokenInteractor, SharedHelper sharedHelper) {
    // Throws NullPointerException rather than returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressInteractor(rxBus, restClient, daoSession, learnProgressUtil, tokenInteractor, sharedHelper));
  }
}
