/*
 * Supplies the eleven setter-injected dependencies of an existing ContentDetailPresenter and
 * leaves its constructor arguments untouched. The constructor and create only keep the providers.
 * injectMembers then asks nine of them for a value, wraps the DaoSession and ObveNiaManager
 * providers in DoubleCheck.lazy, and hands each result to the presenter through a setter. Each
 * static inject method forwards one value to one setter, and ContentDetailPresenter_Factory calls
 * them directly in the same order, so they serve both this injector and that factory.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ContentDetailPresenter_MembersInjector implements MembersInjector<ContentDetailPresenter> {
  /**
   * Providers are held in the order injectMembers uses them; the factory keeps its own copies of
   * the same eleven providers rather than reading these fields.
   */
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
   * Keeps the providers without resolving any, so a failure to build a dependency appears only
   * when injectMembers runs.
   */
  public ContentDetailPresenter_MembersInjector(
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider, Provider<DaoSession> daoSessionProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> contentStatusInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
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
   * Returns the object as the MembersInjector interface, so callers see only injectMembers; the
   * static helpers stay reachable through the class.
   */
  public static MembersInjector<ContentDetailPresenter> create(
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider, Provider<DaoSession> daoSessionProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<ContentStatusInteractor> contentStatusInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new ContentDetailPresenter_MembersInjector(imageUrlBuilderProvider, speechFacadeProvider, daoSessionProvider, accessCheckInteractorProvider, obveNiaManagerProvider, progressInteractorProvider, contentStatusInteractorProvider, vocabInteractorProvider, rxBusProvider, playlistInteractorProvider, eventsInteractorProvider);
  }

  /**
   * Each call resolves the nine eager providers again and builds two new Lazy wrappers, so
   * injecting the same presenter twice replaces all eleven values. A DaoSession already read
   * through the old wrapper is not kept by the new one; whether the provider then returns the same
   * object depends on that provider.
   */
  @Override
  public void injectMembers(ContentDetailPresenter instance) {
    injectSetImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectSetSpeechFacade(instance, speechFacadeProvider.get());
    // The DaoSession provider is not consulted here; the Lazy calls it on the presenter's first
    // get() and returns that same result afterwards, with double-checked locking guarding
    // concurrent first calls.
    injectSetDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    injectSetAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    // Lazy ObveNiaManager: the provider's get() runs at most once per wrapper, on first access.
    injectSetObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    injectSetProgressInteractor(instance, progressInteractorProvider.get());
    injectSetStatusInteractor(instance, contentStatusInteractorProvider.get());
    injectSetVocabInteractor(instance, vocabInteractorProvider.get());
    injectSetRxBus(instance, rxBusProvider.get());
    injectSetPlaylistInteractor(instance, playlistInteractorProvider.get());
    injectSetEventsInteractor(instance, eventsInteractorProvider.get());
  }

  /**
   * Each static helper forwards its argument to one presenter setter with no null check of its
   * own, so a null from a provider reaches the setter as is.
   */
  public static void injectSetImageUrlBuilder(ContentDetailPresenter instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.setImageUrlBuilder(imageUrlBuilder);
  }

  public static void injectSetSpeechFacade(ContentDetailPresenter instance,
      SpeechFacade speechFacade) {
    instance.setSpeechFacade(speechFacade);
  }

  /**
   * Takes the Lazy wrapper, not a resolved DaoSession; resolution is left to whoever calls its
   * get().
   */
  public static void injectSetDaoSession(ContentDetailPresenter instance,
      Lazy<DaoSession> daoSession) {
    instance.setDaoSession(daoSession);
  }

  public static void injectSetAccessCheckInteractor(ContentDetailPresenter instance,
      IAccessCheckInteractor accessCheckInteractor) {
    instance.setAccessCheckInteractor(accessCheckInteractor);
  }

  /**
   * Stores the Lazy wrapper itself rather than a ObveNiaManager instance; as with DaoSession, the
   * presenter resolves it with get().
   */
  public static void injectSetObveNiaManager(ContentDetailPresenter instance,
      Lazy<ObveNiaManager> obveNiaManager) {
    instance.setObveNiaManager(obveNiaManager);
  }

  /**
   * Like the other eager helpers, it receives an already resolved ProgressInteractor, because the
   * provider's get() ran in the caller.
   */
  public static void injectSetProgressInteractor(ContentDetailPresenter instance,
      ProgressInteractor progressInteractor) {
    instance.setProgressInteractor(progressInteractor);
  }

  public static void injectSetStatusInteractor(ContentDetailPresenter instance,
      ContentStatusInteractor statusInteractor) {
    instance.setStatusInteractor(statusInteractor);
  }

  public static void injectSetVocabInteractor(ContentDetailPresenter instance,
      IVocabInteractor vocabInteractor) {
    instance.setVocabInteractor(vocabInteractor);
  }

  public static void injectSetRxBus(ContentDetailPresenter instance, RxBus rxBus) {
    instance.setRxBus(rxBus);
  }

  public static void injectSetPlaylistInteractor(ContentDetailPresenter instance,
      IPlaylistInteractor playlistInteractor) {
    instance.setPlaylistInteractor(playlistInteractor);
  }

  /**
   * Sets the last value in both injectMembers and the factory's get(); once it returns, all eleven
   * setter dependencies have been supplied.
   */
  public static void injectSetEventsInteractor(ContentDetailPresenter instance,
      EventsInteractor eventsInteractor) {
    instance.setEventsInteractor(eventsInteractor);
  }
}
