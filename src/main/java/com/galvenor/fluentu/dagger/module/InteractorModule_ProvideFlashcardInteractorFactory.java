/*
 * Creates an IFlashcardInteractor from the InteractorModule with the same six dependencies, in the
 * same order, as the courses factory. RxBus, RestClient, FTSearchManager and SharedHelper are
 * resolved as instances, DaoSession is kept as a Provider, and TokenInteractor is deferred behind
 * a Lazy. The constructor and create() only store references, and the static
 * provideFlashcardInteractor performs the module call and rejects null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideFlashcardInteractorFactory implements Factory<IFlashcardInteractor> {
  private final InteractorModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Passed to the module as a Provider; the flashcard interactor queries it itself and can obtain
   * a session each time it needs one.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<FTSearchManager> ftSearchManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_ProvideFlashcardInteractorFactory(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.ftSearchManagerProvider = ftSearchManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IFlashcardInteractor get() {
    // Every get() resolves rxBus, restClient, ftSearchManager and sharedHelper again, in that
    // order, and makes a new Lazy. That Lazy's first get() queries tokenInteractorProvider and
    // caches the result for that interactor only; the factory itself caches nothing.
    return provideFlashcardInteractor(module, rxBusProvider.get(), restClientProvider.get(), daoSessionProvider, DoubleCheck.lazy(tokenInteractorProvider), ftSearchManagerProvider.get(), sharedHelperProvider.get());
  }

  public static InteractorModule_ProvideFlashcardInteractorFactory create(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_ProvideFlashcardInteractorFactory(module, rxBusProvider, restClientProvider, daoSessionProvider, tokenInteractorProvider, ftSearchManagerProvider, sharedHelperProvider);
  }

  public static IFlashcardInteractor provideFlashcardInteractor(InteractorModule instance, RxBus rxBus, RestClient restClient, Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor, FTSearchManager ftSearchManager, SharedHelper sharedHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFlashcardInteractor(rxBus, restClient, daoSession, tokenInteractor, ftSearchManager, sharedHelper));
  }
}
