/*
 * Builds CoursesPresenter instances for Dagger. get() creates the presenter through its
 * no-argument constructor, then fills each of its eight injected fields from the matching provider
 * by calling the static setters of CoursesPresenter_MembersInjector.
 */
package com.galvenor.fluentu.ui.main_flow.courses.impl;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each injected field of CoursesPresenter; they are stored unchanged and
 * read only in get().
 */
public final class CoursesPresenter_Factory implements Factory<CoursesPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public CoursesPresenter_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  @Override
  public CoursesPresenter get() {
    // Each call asks every provider again, so whether two presenters share a dependency depends on
    // that provider's own scoping.
    CoursesPresenter instance = newInstance();
    // Fields are set after construction, so they are still null inside the presenter's
    // constructor.
    CoursesPresenter_MembersInjector.injectDaoSession(instance, daoSessionProvider.get());
    CoursesPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    CoursesPresenter_MembersInjector.injectProgressInteractor(
        instance, progressInteractorProvider.get());
    CoursesPresenter_MembersInjector.injectBestContentInteractor(
        instance, bestContentInteractorProvider.get());
    CoursesPresenter_MembersInjector.injectAccessCheckInteractor(
        instance, accessCheckInteractorProvider.get());
    CoursesPresenter_MembersInjector.injectImageUrlBuilder(
        instance, imageUrlBuilderProvider.get());
    CoursesPresenter_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    CoursesPresenter_MembersInjector.injectEventsInteractor(instance, eventsInteractorProvider.get());
    // The instance is returned fully injected, so bindView and loadData can be called on it next.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it calls no provider.
   */
  public static CoursesPresenter_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new CoursesPresenter_Factory(
        daoSessionProvider,
        rxBusProvider,
        progressInteractorProvider,
        bestContentInteractorProvider,
        accessCheckInteractorProvider,
        imageUrlBuilderProvider,
        sharedHelperProvider,
        eventsInteractorProvider);
  }

  /**
   * Returns a presenter with no fields injected. Callers must inject it before bindView or
   * loadData, because those use rxBus, daoSession and sharedHelper.
   */
  public static CoursesPresenter newInstance() {
    return new CoursesPresenter();
  }
}
