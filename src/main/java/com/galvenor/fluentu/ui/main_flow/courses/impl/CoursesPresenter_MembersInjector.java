/*
 * Sets the eight injected fields of an existing CoursesPresenter. injectMembers sets them all at
 * once with values drawn from the stored providers, and CoursesPresenter_Factory calls the static
 * inject methods one by one. The static methods assign the package-private fields directly, so
 * they rely on this class sharing CoursesPresenter's package and on those fields not being
 * private.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Instances keep only providers, and values are drawn from them each time injectMembers runs.
 */
public final class CoursesPresenter_MembersInjector
    implements MembersInjector<CoursesPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Providers are kept without being called, so nothing is resolved until injectMembers.
   */
  public CoursesPresenter_MembersInjector(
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

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<CoursesPresenter> create(
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new CoursesPresenter_MembersInjector(
        daoSessionProvider,
        rxBusProvider,
        progressInteractorProvider,
        bestContentInteractorProvider,
        accessCheckInteractorProvider,
        imageUrlBuilderProvider,
        sharedHelperProvider,
        eventsInteractorProvider);
  }

  @Override
  public void injectMembers(CoursesPresenter instance) {
    // Each field is set independently, so the order of these calls does not matter. Injecting the
    // same presenter twice overwrites every field with fresh provider values.
    injectDaoSession(instance, daoSessionProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectProgressInteractor(instance, progressInteractorProvider.get());
    injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the presenter with a
   * null session, which loadData then dereferences.
   */
  public static void injectDaoSession(CoursesPresenter instance, DaoSession daoSession) {
    instance.daoSession = daoSession;
  }

  /**
   * rxBus must be set before bindView, which subscribes to it.
   */
  public static void injectRxBus(CoursesPresenter instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectProgressInteractor(
      CoursesPresenter instance, ProgressInteractor progressInteractor) {
    instance.progressInteractor = progressInteractor;
  }

  public static void injectBestContentInteractor(
      CoursesPresenter instance, IBestContentInteractor bestContentInteractor) {
    instance.bestContentInteractor = bestContentInteractor;
  }

  public static void injectAccessCheckInteractor(
      CoursesPresenter instance, IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectImageUrlBuilder(
      CoursesPresenter instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  /**
   * sharedHelper is read by loadData, bestContentModel and prepareNextContentQuery, so it must be
   * set before any of them runs.
   */
  public static void injectSharedHelper(CoursesPresenter instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  /**
   * Like the other setters, it only assigns the field; the factory calls it last.
   */
  public static void injectEventsInteractor(CoursesPresenter instance, EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }
}
