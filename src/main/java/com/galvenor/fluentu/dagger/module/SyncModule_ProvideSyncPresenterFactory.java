/*
 * Supplies SyncPresenter instances for Dagger by calling SyncModule.provideSyncPresenter. The
 * constructor records the module and five providers. Each get() resolves all five, in the module's
 * parameter order: sync interactor, RxBus, Context, best-content interactor, shared helper. The
 * values then go to the static provide method, which invokes the module and refuses a null result.
 * The static create method mirrors the constructor for callers that build the factory directly.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.ui.login_flow.SyncPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncModule_ProvideSyncPresenterFactory implements Factory<SyncPresenter> {
  // Target of the delegated call; the presenter is created only by the module method, never by
  // this factory.
  private final SyncModule module;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  // Resolves whichever Context the component binds; this factory passes it through unchanged.
  private final Provider<Context> contextProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  // Stores all providers without calling them, so building this factory triggers no dependency
  // creation.
  public SyncModule_ProvideSyncPresenterFactory(SyncModule module,
      Provider<SyncInteractor> syncInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.syncInteractorProvider = syncInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.contextProvider = contextProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SyncPresenter get() {
    // All five providers are queried on every call. If one throws, the presenter is not built and
    // the exception reaches the caller of get().
    return provideSyncPresenter(module, syncInteractorProvider.get(), rxBusProvider.get(), contextProvider.get(), bestContentInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static SyncModule_ProvideSyncPresenterFactory create(SyncModule module,
      Provider<SyncInteractor> syncInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    // Same result as calling the constructor with these arguments.
    return new SyncModule_ProvideSyncPresenterFactory(module, syncInteractorProvider, rxBusProvider, contextProvider, bestContentInteractorProvider, sharedHelperProvider);
  }

  public static SyncPresenter provideSyncPresenter(SyncModule instance,
      SyncInteractor syncInteractor, RxBus rxBus, Context context,
      IBestContentInteractor bestContentInteractor, SharedHelper sharedHelper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncPresenter(syncInteractor, rxBus, context, bestContentInteractor, sharedHelper));
  }
}
