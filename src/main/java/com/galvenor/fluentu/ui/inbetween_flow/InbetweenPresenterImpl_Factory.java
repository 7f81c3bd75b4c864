/*
 * Builds an InbetweenPresenterImpl for Dagger. It holds one Provider per dependency, and each
 * get() call constructs the presenter from six constructor arguments, then fills eleven fields
 * through the static setters of InbetweenPresenterImpl_MembersInjector. Providers passed to create
 * or the constructor are only stored, and nothing is resolved until get() runs. ObveNiaManager and
 * DaoSession are passed on as DoubleCheck lazies, so their providers are asked only when the
 * presenter first uses them. Every other dependency is resolved eagerly inside get().
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no presenter itself, so every get() call builds a new object with its own set
 * of resolved dependencies, unless the calling component adds scoping around it.
 */
@SuppressWarnings("unchecked")
public final class InbetweenPresenterImpl_Factory implements Factory<InbetweenPresenterImpl> {
  /**
   * The first six providers feed the constructor through newInstance, and the remaining eleven
   * feed field injection in get().
   */
  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<IContentDataInteractor> dataInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Never called directly here. get() wraps it in a fresh DoubleCheck lazy for each presenter, so
   * each presenter calls it at most once.
   */
  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<ContentStatusInteractor> statusInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Handled like obveNiaManagerProvider: it is wrapped in a per-presenter Lazy rather than
   * resolved during get().
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Only stores references and calls no provider. The parameter order must match create and every
   * caller, because all seventeen parameters are positional.
   */
  public InbetweenPresenterImpl_Factory(
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> statusInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.schoolProgressInteractorProvider = schoolProgressInteractorProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.statusInteractorProvider = statusInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.playlistInteractorProvider = playlistInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  @Override
  public InbetweenPresenterImpl get() {
    InbetweenPresenterImpl instance = newInstance(
        syncCaptionsInteractorProvider.get(), schoolProgressInteractorProvider.get(), appRoomDatabaseProvider.get(), bestContentInteractorProvider.get(), dataInteractorProvider.get(), sharedHelperProvider.get());
    // DoubleCheck.lazy caches the first value returned, so later get() calls on the Lazy return
    // that same manager without asking the provider again.
    InbetweenPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    // The remaining providers are resolved now, in this order. A failure at any step aborts get()
    // after the presenter object already exists.
    InbetweenPresenterImpl_MembersInjector.injectSpeechFacade(instance, speechFacadeProvider.get());
    InbetweenPresenterImpl_MembersInjector.injectProgressInteractor(instance, progressInteractorProvider.get());
    InbetweenPresenterImpl_MembersInjector.injectStatusInteractor(instance, statusInteractorProvider.get());
    InbetweenPresenterImpl_MembersInjector.injectVocabInteractor(instance, vocabInteractorProvider.get());
    InbetweenPresenterImpl_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // DaoSession is also deferred, so opening it is postponed until the presenter first calls
    // get() on the Lazy.
    InbetweenPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    InbetweenPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    InbetweenPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    InbetweenPresenterImpl_MembersInjector.injectPlaylistInteractor(instance, playlistInteractorProvider.get());
    InbetweenPresenterImpl_MembersInjector.injectEventsInteractor(instance, eventsInteractorProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the seventeen providers in a new factory. It resolves nothing
   * and keeps the same parameter order as the constructor.
   */
  public static InbetweenPresenterImpl_Factory create(
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> statusInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new InbetweenPresenterImpl_Factory(syncCaptionsInteractorProvider, schoolProgressInteractorProvider, appRoomDatabaseProvider, bestContentInteractorProvider, dataInteractorProvider, sharedHelperProvider, obveNiaManagerProvider, speechFacadeProvider, progressInteractorProvider, statusInteractorProvider, vocabInteractorProvider, rxBusProvider, daoSessionProvider, imageUrlBuilderProvider, accessCheckInteractorProvider, playlistInteractorProvider, eventsInteractorProvider);
  }

  /**
   * Takes values that are already resolved, for the six constructor parameters only. A presenter
   * made here alone has none of the eleven injected fields set until MembersInjector runs on it.
   */
  public static InbetweenPresenterImpl newInstance(
      SyncCaptionsInteractor syncCaptionsInteractor,
      ISchoolProgressInteractor schoolProgressInteractor, AppRoomDatabase appRoomDatabase,
      IBestContentInteractor bestContentInteractor, IContentDataInteractor dataInteractor,
      SharedHelper sharedHelper) {
    return new InbetweenPresenterImpl(syncCaptionsInteractor, schoolProgressInteractor, appRoomDatabase, bestContentInteractor, dataInteractor, sharedHelper);
  }
}
