/*
 * Builds ContentDetailPresenter objects from eighteen Providers: seven feed the constructor and
 * eleven are handed over afterwards through setter methods. Each get() call creates a new
 * presenter, runs the constructor first and then the setters in a fixed order through static
 * helpers of ContentDetailPresenter_MembersInjector, the same order that injector's injectMembers
 * uses. DaoSession and ObveNiaManager are wrapped with DoubleCheck.lazy, so their providers are
 * not asked until the presenter first reads them; every other dependency is resolved during get().
 * create and the constructor only store the providers.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail;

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
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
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

public final class ContentDetailPresenter_Factory implements Factory<ContentDetailPresenter> {
  /**
   * The seven constructor providers come first, in the constructor's parameter order; the
   * remaining eleven feed setters. Nothing is fetched from any of them until get().
   */
  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<IContentDataInteractor> dataInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<IFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<ContentStatusInteractor> contentStatusInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Only stores the eighteen providers, so building the factory does no work and cannot fail for
   * want of a dependency; such failures surface in get().
   */
  public ContentDetailPresenter_Factory(
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider, Provider<DaoSession> daoSessionProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> contentStatusInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.schoolProgressInteractorProvider = schoolProgressInteractorProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.contentStatusInteractorProvider = contentStatusInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.playlistInteractorProvider = playlistInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached here. Each call makes sixteen eager
   * provider get() calls, seven for the constructor and nine for setters, so its cost includes
   * building any dependency the providers do not share.
   */
  @Override
  public ContentDetailPresenter get() {
    // The presenter is built before any setter runs, so code in its constructor cannot rely on the
    // eleven setter dependencies, which have not been passed in yet.
    ContentDetailPresenter instance = newInstance(
        bestContentInteractorProvider.get(), syncCaptionsInteractorProvider.get(), schoolProgressInteractorProvider.get(), appRoomDatabaseProvider.get(), dataInteractorProvider.get(), sharedHelperProvider.get(), flashcardInteractorProvider.get());
    // The same static helpers in the same order appear in the injector's injectMembers, so both
    // paths leave a presenter with the same eleven values set.
    ContentDetailPresenter_MembersInjector.injectSetImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    ContentDetailPresenter_MembersInjector.injectSetSpeechFacade(instance, speechFacadeProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider's get() at most once, on the
    // presenter's first get(), and then returns that same DaoSession. A fresh wrapper is made per
    // presenter, so two presenters never share one memoized value through it.
    ContentDetailPresenter_MembersInjector.injectSetDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    ContentDetailPresenter_MembersInjector.injectSetAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    // ObveNiaManager is deferred in the same way; any cost of building it is paid only when it is
    // first used.
    ContentDetailPresenter_MembersInjector.injectSetObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    ContentDetailPresenter_MembersInjector.injectSetProgressInteractor(instance, progressInteractorProvider.get());
    ContentDetailPresenter_MembersInjector.injectSetStatusInteractor(instance, contentStatusInteractorProvider.get());
    ContentDetailPresenter_MembersInjector.injectSetVocabInteractor(instance, vocabInteractorProvider.get());
    ContentDetailPresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    ContentDetailPresenter_MembersInjector.injectSetPlaylistInteractor(instance, playlistInteractorProvider.get());
    ContentDetailPresenter_MembersInjector.injectSetEventsInteractor(instance, eventsInteractorProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; like it, it asks no provider for a value.
   */
  public static ContentDetailPresenter_Factory create(
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider, Provider<DaoSession> daoSessionProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> contentStatusInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new ContentDetailPresenter_Factory(bestContentInteractorProvider, syncCaptionsInteractorProvider, schoolProgressInteractorProvider, appRoomDatabaseProvider, dataInteractorProvider, sharedHelperProvider, flashcardInteractorProvider, imageUrlBuilderProvider, speechFacadeProvider, daoSessionProvider, accessCheckInteractorProvider, obveNiaManagerProvider, progressInteractorProvider, contentStatusInteractorProvider, vocabInteractorProvider, rxBusProvider, playlistInteractorProvider, eventsInteractorProvider);
  }

  /**
   * Builds a presenter from already resolved constructor arguments only. A presenter made here
   * alone has received none of the eleven setter dependencies; get() supplies them straight after
   * this call.
   */
  public static ContentDetailPresenter newInstance(
      IBestContentInteractor bestContentInteractor,
      SyncCaptionsInteractor syncCaptionsInteractor,
      ISchoolProgressInteractor schoolProgressInteractor,
      AppRoomDatabase appRoomDatabase, IContentDataInteractor dataInteractor,
      SharedHelper sharedHelper, IFlashcardInteractor flashcardInteractor) {
    return new ContentDetailPresenter(bestContentInteractor, syncCaptionsInteractor, schoolProgressInteractor, appRoomDatabase, dataInteractor, sharedHelper, flashcardInteractor);
  }
}
