/*
 * Builds a fully wired InbetweenFlashcardPresenterImpl for Dagger from fourteen providers. The
 * Context and AppRoomDatabase go to the presenter's constructor, and twelve fields are then filled
 * through the static setters of InbetweenFlashcardPresenterImpl_MembersInjector. No provider is
 * queried when the factory is built; all the work happens in get(), once per call. ObveNiaManager
 * and DaoSession are handed over as Lazy wrappers, so they are resolved only when the presenter
 * first reads them. The setter calls here mirror injectMembers in the members injector, so a field
 * added to or removed from the presenter must be changed in both places.
 */
package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InbetweenFlashcardPresenterImpl_Factory implements Factory<InbetweenFlashcardPresenterImpl> {
  /**
   * Each field holds a provider for one dependency, and the constructor only stores them, so a
   * provider that fails does so during get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  private final Provider<IFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<IContentDataInteractor> dataInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Stores the fourteen providers unchanged and calls none of them, so creating the factory has no
   * other effect.
   */
  public InbetweenFlashcardPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider, Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.contextProvider = contextProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  @Override
  public InbetweenFlashcardPresenterImpl get() {
    // Only the Context and AppRoomDatabase go through the constructor, and every other dependency
    // is set after it returns, so this factory has not yet assigned any other dependency while the
    // constructor body runs.
    InbetweenFlashcardPresenterImpl instance = newInstance(contextProvider.get(), appRoomDatabaseProvider.get());
    // DoubleCheck.lazy wraps the provider so that ObveNiaManager is fetched on the first
    // Lazy.get() and the same instance is returned on later calls; building the presenter does not
    // request it.
    InbetweenFlashcardPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    InbetweenFlashcardPresenterImpl_MembersInjector.injectProgressInteractor(instance, progressInteractorProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, flashcardInteractorProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // Same lazy wrapping as above: DaoSession is not requested from its provider until the
    // presenter first calls get() on this field.
    InbetweenFlashcardPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    InbetweenFlashcardPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectSpeechFacade(instance, speechFacadeProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectDataInteractor(instance, dataInteractorProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    InbetweenFlashcardPresenterImpl_MembersInjector.injectEventsInteractor(instance, eventsInteractorProvider.get());
    // By this point all twelve injected fields are assigned, so callers never see a partly wired
    // presenter; each get() builds a new presenter and a new pair of Lazy wrappers.
    return instance;
  }

  public static InbetweenFlashcardPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider, Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new InbetweenFlashcardPresenterImpl_Factory(contextProvider, appRoomDatabaseProvider, obveNiaManagerProvider, progressInteractorProvider, flashcardInteractorProvider, rxBusProvider, daoSessionProvider, imageUrlBuilderProvider, speechFacadeProvider, bestContentInteractorProvider, dataInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider, eventsInteractorProvider);
  }

  /**
   * Calls the constructor alone, so a presenter built here has none of the twelve fields set until
   * the members injector's injectMembers or its static setters are applied.
   */
  public static InbetweenFlashcardPresenterImpl newInstance(Context context,
      AppRoomDatabase appRoomDatabase) {
    return new InbetweenFlashcardPresenterImpl(context, appRoomDatabase);
  }
}
