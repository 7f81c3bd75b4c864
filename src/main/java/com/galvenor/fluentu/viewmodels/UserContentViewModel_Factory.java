/*
 * Builds a UserContentViewModel from four providers for a filters data source, a user content
 * interactor, an event bus and an events interactor. Each get() call resolves every provider and
 * hands the values to newInstance, which runs the constructor, so every call makes a new view
 * model. create() only wraps the providers, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.galvenor.fluentu.viewmodels;

import com.galvenor.fluentu.datasource.FiltersLocalDataSource;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.mycontent.IUserContentInteractor;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserContentViewModel_Factory implements Factory<UserContentViewModel> {
  /**
   * Providers are kept unresolved, so nothing is looked up until get() runs.
   */
  private final Provider<FiltersLocalDataSource> filterDataSourceProvider;

  private final Provider<IUserContentInteractor> interactorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  public UserContentViewModel_Factory(
      Provider<FiltersLocalDataSource> filterDataSourceProvider,
      Provider<IUserContentInteractor> interactorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.filterDataSourceProvider = filterDataSourceProvider;
    this.interactorProvider = interactorProvider;
    this.rxBusProvider = rxBusProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  @Override
  public UserContentViewModel get() {
    // The providers are read in constructor-argument order. Whether each returns a shared or a new
    // object depends on how it was bound.
    return newInstance(
        filterDataSourceProvider.get(),
        interactorProvider.get(),
        rxBusProvider.get(),
        eventsInteractorProvider.get());
  }

  /**
   * Does the same as calling the constructor, with the same four providers in the same order.
   */
  public static UserContentViewModel_Factory create(
      Provider<FiltersLocalDataSource> filterDataSourceProvider,
      Provider<IUserContentInteractor> interactorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new UserContentViewModel_Factory(
        filterDataSourceProvider, interactorProvider, rxBusProvider, eventsInteractorProvider);
  }

  /**
   * Skips the providers entirely, so the caller must pass ready instances.
   */
  public static UserContentViewModel newInstance(
      FiltersLocalDataSource filterDataSource,
      IUserContentInteractor interactor,
      RxBus rxBus,
      EventsInteractor eventsInteractor) {
    return new UserContentViewModel(filterDataSource, interactor, rxBus, eventsInteractor);
  }
}
