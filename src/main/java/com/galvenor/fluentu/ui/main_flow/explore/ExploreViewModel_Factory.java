/*
 * Builds ExploreViewModel instances for Dagger from four providers, one for each constructor
 * dependency. get() asks every provider for a value at call time and passes the values to
 * newInstance. newInstance is the single place that calls the constructor, so the injection graph
 * and any direct caller build the view model the same way.
 */
package com.galvenor.fluentu.ui.main_flow.explore;

import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.explore.IExploreInteractor;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<FiltersLocalDataSource> filterDataSourceProvider;

  private final Provider<IExploreInteractor> interactorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  public ExploreViewModel_Factory(
      Provider<FiltersLocalDataSource> filterDataSourceProvider,
      Provider<IExploreInteractor> interactorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.filterDataSourceProvider = filterDataSourceProvider;
    this.interactorProvider = interactorProvider;
    this.rxBusProvider = rxBusProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Providers are resolved in constructor-parameter order on each call, not when the factory is
    // created, so whether a dependency is shared or new is decided by that dependency's own
    // provider.
    return newInstance(filterDataSourceProvider.get(), interactorProvider.get(), rxBusProvider.get(), eventsInteractorProvider.get());
  }

  public static ExploreViewModel_Factory create(
      Provider<FiltersLocalDataSource> filterDataSourceProvider,
      Provider<IExploreInteractor> interactorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    // Only wraps the given providers; nothing is resolved until get() is called.
    return new ExploreViewModel_Factory(filterDataSourceProvider, interactorProvider, rxBusProvider, eventsInteractorProvider);
  }

  /**
   * Static so a caller that already holds resolved dependencies can build the view model without
   * wrapping them in providers.
   */
  public static ExploreViewModel newInstance(FiltersLocalDataSource filterDataSource,
      IExploreInteractor interactor, RxBus rxBus, EventsInteractor eventsInteractor) {
    return new ExploreViewModel(filterDataSource, interactor, rxBus, eventsInteractor);
  }
}
