/*
 * Builds an InbetweenCoursePresenterImpl on every get call. The constructor receives the
 * SyncCaptionsInteractor and Context, then ten fields are filled through the static methods of
 * InbetweenCoursePresenterImpl_MembersInjector. ObveNiaManager and DaoSession are wrapped in
 * DoubleCheck.lazy, so each is fetched only when the presenter first asks for it and is then
 * remembered. The other eight field values are fetched during construction. create and the
 * constructor only store the twelve providers; nothing is fetched before get.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InbetweenCoursePresenterImpl_Factory implements Factory<InbetweenCoursePresenterImpl> {
  /**
   * Twelve providers in the same order as the constructor and create parameters; the first two
   * feed the constructor and the other ten feed field injection.
   */
  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<Context> contextProvider;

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

  public InbetweenCoursePresenterImpl_Factory(
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<Context> contextProvider,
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
    // Only stores the providers; calling get on them is deferred to get, so building the factory
    // triggers no dependency creation.
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.contextProvider = contextProvider;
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
   * The factory keeps no instance, so every call yields a new presenter with its own freshly
   * fetched dependencies.
   */
  @Override
  public InbetweenCoursePresenterImpl get() {
    // The constructor runs before any field is assigned, so the ten injected fields are still
    // unset while it executes.
    InbetweenCoursePresenterImpl instance = newInstance(syncCaptionsInteractorProvider.get(), contextProvider.get());
    InbetweenCoursePresenterImpl_MembersInjector.injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    // Each presenter receives a new Lazy wrapper. Its first get calls the provider, under a lock,
    // and later gets return that same value, so the manager is created only if the presenter
    // actually uses it.
    InbetweenCoursePresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    InbetweenCoursePresenterImpl_MembersInjector.injectProgressInteractor(instance, progressInteractorProvider.get());
    InbetweenCoursePresenterImpl_MembersInjector.injectStatusInteractor(instance, statusInteractorProvider.get());
    InbetweenCoursePresenterImpl_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // DaoSession is deferred the same way, so building the presenter does not fetch it.
    InbetweenCoursePresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    InbetweenCoursePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    InbetweenCoursePresenterImpl_MembersInjector.injectEventsInteractor(instance, eventsInteractorProvider.get());
    InbetweenCoursePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    InbetweenCoursePresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; it exists so callers can obtain the factory through a static
   * method.
   */
  public static InbetweenCoursePresenterImpl_Factory create(
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<Context> contextProvider,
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
    return new InbetweenCoursePresenterImpl_Factory(syncCaptionsInteractorProvider, contextProvider, bestContentInteractorProvider, obveNiaManagerProvider, progressInteractorProvider, statusInteractorProvider, rxBusProvider, daoSessionProvider, imageUrlBuilderProvider, eventsInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider);
  }

  /**
   * Calls only the constructor. A presenter made here has its ten injected fields unset until
   * InbetweenCoursePresenterImpl_MembersInjector fills them.
   */
  public static InbetweenCoursePresenterImpl newInstance(SyncCaptionsInteractor contentInteractor,
      Context context) {
    return new InbetweenCoursePresenterImpl(contentInteractor, context);
  }
}
