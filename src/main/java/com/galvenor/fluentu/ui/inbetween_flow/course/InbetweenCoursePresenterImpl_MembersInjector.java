/*
 * Fills ten injectable fields of an existing InbetweenCoursePresenterImpl; the constructor
 * arguments are not its concern. injectMembers fetches eight values directly and passes
 * ObveNiaManager and DaoSession as DoubleCheck.lazy wrappers. Each value is written through a
 * public static method that InbetweenCoursePresenterImpl_Factory also calls directly after
 * constructing a presenter. The static methods assign the fields directly, so the presenter must
 * keep these fields visible to this package.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InbetweenCoursePresenterImpl_MembersInjector implements MembersInjector<InbetweenCoursePresenterImpl> {
  /**
   * One provider per injected field, in the same order as the constructor, create and
   * injectMembers.
   */
  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<ContentStatusInteractor> statusInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public InbetweenCoursePresenterImpl_MembersInjector(
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> statusInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.statusInteractorProvider = statusInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<InbetweenCoursePresenterImpl> create(
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> statusInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new InbetweenCoursePresenterImpl_MembersInjector(bestContentInteractorProvider, obveNiaManagerProvider, progressInteractorProvider, statusInteractorProvider, rxBusProvider, daoSessionProvider, imageUrlBuilderProvider, eventsInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  /**
   * Fields are assigned one after another. If a provider's get throws, the earlier fields are
   * already set and the later ones stay unset on that instance.
   */
  @Override
  public void injectMembers(InbetweenCoursePresenterImpl instance) {
    injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    // The wrapper, not the manager, is stored, so the provider is not called here; the first get
    // on the field does that and the result is reused afterwards.
    injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    injectProgressInteractor(instance, progressInteractorProvider.get());
    injectStatusInteractor(instance, statusInteractorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    // DaoSession is deferred the same way; each injection creates a new wrapper, so two presenters
    // do not share one memoised value through this class.
    injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * These static setters need no injector instance, which lets the factory use them right after
   * the constructor. No null check is made, so a null argument is stored as is.
   */
  public static void injectBestContentInteractor(InbetweenCoursePresenterImpl instance,
      IBestContentInteractor bestContentInteractor) {
    instance.bestContentInteractor = bestContentInteractor;
  }

  /**
   * The presenter holds a Lazy and must call get on it to obtain the manager; the first such call
   * runs the provider.
   */
  public static void injectObveNiaManager(InbetweenCoursePresenterImpl instance,
      Lazy<ObveNiaManager> obveNiaManager) {
    instance.obveNiaManager = obveNiaManager;
  }

  public static void injectProgressInteractor(InbetweenCoursePresenterImpl instance,
      ProgressInteractor progressInteractor) {
    instance.progressInteractor = progressInteractor;
  }

  public static void injectStatusInteractor(InbetweenCoursePresenterImpl instance,
      ContentStatusInteractor statusInteractor) {
    instance.statusInteractor = statusInteractor;
  }

  public static void injectRxBus(InbetweenCoursePresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * Same deferred pattern as obveNiaManager: the session is fetched on the presenter's first get
   * and reused after that.
   */
  public static void injectDaoSession(InbetweenCoursePresenterImpl instance,
      Lazy<DaoSession> daoSession) {
    instance.daoSession = daoSession;
  }

  public static void injectImageUrlBuilder(InbetweenCoursePresenterImpl instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectEventsInteractor(InbetweenCoursePresenterImpl instance,
      EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }

  public static void injectAccessCheckInteractor(InbetweenCoursePresenterImpl instance,
      IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectSharedHelper(InbetweenCoursePresenterImpl instance,
      SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
