/*
 * Dagger Factory that builds SyncPresenterImpl from five Providers, one of them an Android
 * Context. Unlike the login factory, every dependency is fetched eagerly: get() calls each
 * provider once and passes the results straight to the constructor, giving a new presenter per
 * call. create() only stores the providers. newInstance() builds a presenter from values the
 * caller already holds.
 */
package com.galvenor.fluentu.ui.login_flow;

import android.content.Context;

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPresenterImpl_Factory implements Factory<SyncPresenterImpl> {
  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public SyncPresenterImpl_Factory(
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.syncInteractorProvider = syncInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.contextProvider = contextProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SyncPresenterImpl get() {
    // Java evaluates the arguments left to right, so if one provider throws, construction stops
    // before the later providers are asked.
    return newInstance(
        syncInteractorProvider.get(),
        rxBusProvider.get(),
        contextProvider.get(),
        bestContentInteractorProvider.get(),
        sharedHelperProvider.get());
  }

  public static SyncPresenterImpl_Factory create(
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SyncPresenterImpl_Factory(
        syncInteractorProvider,
        rxBusProvider,
        contextProvider,
        bestContentInteractorProvider,
        sharedHelperProvider);
  }

  /**
   * No null checks are made here; the values reach the SyncPresenterImpl constructor as given.
   */
  public static SyncPresenterImpl newInstance(
      SyncInteractor syncInteractor,
      RxBus rxBus,
      Context context,
      IBestContentInteractor bestContentInteractor,
      SharedHelper sharedHelper) {
    return new SyncPresenterImpl(
        syncInteractor, rxBus, context, bestContentInteractor, sharedHelper);
  }
}
