/*
 * Supplies IFiltersPresenter instances by calling SyncModule.provideFiltersPresenter. The module
 * and three providers are stored at construction. Each get() resolves a DaoSession, a SharedHelper
 * and an RxBus, in that order, then passes them to the static provide method. That method calls
 * the module and throws if the module returns null. The static create method is an alternative to
 * the constructor.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.main_flow.filters.IFiltersPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncModule_ProvideFiltersPresenterFactory implements Factory<IFiltersPresenter> {
  // Module whose provideFiltersPresenter constructs the FiltersPresenter; this factory only
  // gathers the arguments.
  private final SyncModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<RxBus> rxBusProvider;

  // Stores the providers only; the first resolution happens in get().
  public SyncModule_ProvideFiltersPresenterFactory(SyncModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider,
      Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public IFiltersPresenter get() {
    // Each call queries all three providers, so every presenter is built from the dependencies
    // current at that moment.
    return provideFiltersPresenter(module, daoSessionProvider.get(), sharedHelperProvider.get(), rxBusProvider.get());
  }

  public static SyncModule_ProvideFiltersPresenterFactory create(SyncModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider,
      Provider<RxBus> rxBusProvider) {
    return new SyncModule_ProvideFiltersPresenterFactory(module, daoSessionProvider, sharedHelperProvider, rxBusProvider);
  }

  public static IFiltersPresenter provideFiltersPresenter(SyncModule instance, DaoSession daoSession,
      SharedHelper sharedHelper, RxBus rxBus) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersPresenter(daoSession, sharedHelper, rxBus));
  }
}
