/*
 * Sets the eleven field dependencies of an InbetweenPresenterImpl that already exists.
 * injectMembers resolves each provider and passes the result to a static setter for one field. The
 * factory calls those same static setters directly after it constructs the presenter.
 * ObveNiaManager and DaoSession arrive as Lazy wrappers, and all other fields get resolved
 * objects. Because the setters assign the presenter's fields directly, those fields cannot be
 * private.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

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

/**
 * Serves presenters that were constructed elsewhere and only need their fields filled.
 * Construction itself stays in InbetweenPresenterImpl_Factory.
 */
@SuppressWarnings("unchecked")
public final class InbetweenPresenterImpl_MembersInjector implements MembersInjector<InbetweenPresenterImpl> {
  /**
   * These providers match, in type and order, the last eleven providers of the factory.
   */
  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<ContentStatusInteractor> statusInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers is called.
   */
  public InbetweenPresenterImpl_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<InbetweenPresenterImpl> create(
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
    return new InbetweenPresenterImpl_MembersInjector(obveNiaManagerProvider, speechFacadeProvider, progressInteractorProvider, statusInteractorProvider, vocabInteractorProvider, rxBusProvider, daoSessionProvider, imageUrlBuilderProvider, accessCheckInteractorProvider, playlistInteractorProvider, eventsInteractorProvider);
  }

  @Override
  public void injectMembers(InbetweenPresenterImpl instance) {
    // The Lazy defers the provider call until the presenter's first get(), and it returns the
    // cached value after that.
    injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    injectSpeechFacade(instance, speechFacadeProvider.get());
    injectProgressInteractor(instance, progressInteractorProvider.get());
    injectStatusInteractor(instance, statusInteractorProvider.get());
    injectVocabInteractor(instance, vocabInteractorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    // DaoSession is deferred the same way as ObveNiaManager.
    injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectPlaylistInteractor(instance, playlistInteractorProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
  }

  /**
   * Stores the Lazy itself, not the manager, so presenter code has to call get() on the field to
   * reach it.
   */
  public static void injectObveNiaManager(InbetweenPresenterImpl instance,
      Lazy<ObveNiaManager> obveNiaManager) {
    instance.obveNiaManager = obveNiaManager;
  }

  /**
   * A bare assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectSpeechFacade(InbetweenPresenterImpl instance, SpeechFacade speechFacade) {
    instance.speechFacade = speechFacade;
  }

  /**
   * Like every setter below, this is a plain field write that replaces whatever the field held
   * before.
   */
  public static void injectProgressInteractor(InbetweenPresenterImpl instance,
      ProgressInteractor progressInteractor) {
    instance.progressInteractor = progressInteractor;
  }

  public static void injectStatusInteractor(InbetweenPresenterImpl instance,
      ContentStatusInteractor statusInteractor) {
    instance.statusInteractor = statusInteractor;
  }

  public static void injectVocabInteractor(InbetweenPresenterImpl instance,
      IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }

  public static void injectRxBus(InbetweenPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * The presenter receives the DaoSession wrapped in a Lazy, so it must call get() before each
   * use.
   */
  public static void injectDaoSession(InbetweenPresenterImpl instance,
      Lazy<DaoSession> daoSession) {
    instance.daoSession = daoSession;
  }

  public static void injectImageUrlBuilder(InbetweenPresenterImpl instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectAccessCheckInteractor(InbetweenPresenterImpl instance,
      IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectPlaylistInteractor(InbetweenPresenterImpl instance,
      IPlaylistInteractor playlistInteractor) {
    instance.playlistInteractor = playlistInteractor;
  }

  public static void injectEventsInteractor(InbetweenPresenterImpl instance,
      EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }
}
