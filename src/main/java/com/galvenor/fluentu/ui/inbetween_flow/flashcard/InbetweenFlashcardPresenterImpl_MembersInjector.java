/*
 * Assigns the injected fields of an already constructed InbetweenFlashcardPresenterImpl from
 * twelve providers. injectMembers walks the fields in a fixed order, calling each plain provider
 * once per call, and wraps the ObveNiaManager and DaoSession providers in DoubleCheck.lazy so
 * those two are resolved on first use. Each static inject method is a single direct field
 * assignment that both injectMembers and InbetweenFlashcardPresenterImpl_Factory call, so these
 * fields must stay visible to the package for the code to compile. Calling injectMembers again on
 * the same presenter replaces every field, including the Lazy wrappers and whatever they had
 * cached.
 */
package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import com.galvenor.fluentu.db.dao.DaoSession;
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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InbetweenFlashcardPresenterImpl_MembersInjector implements MembersInjector<InbetweenFlashcardPresenterImpl> {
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
   * Keeps the providers as given rather than resolved values, so one injector can fill many
   * presenters and requests the dependencies again for each one.
   */
  public InbetweenFlashcardPresenterImpl_MembersInjector(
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

  public static MembersInjector<InbetweenFlashcardPresenterImpl> create(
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
    return new InbetweenFlashcardPresenterImpl_MembersInjector(obveNiaManagerProvider, progressInteractorProvider, flashcardInteractorProvider, rxBusProvider, daoSessionProvider, imageUrlBuilderProvider, speechFacadeProvider, bestContentInteractorProvider, dataInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider, eventsInteractorProvider);
  }

  /**
   * Plain providers are called here at injection time, so a provider that throws makes
   * injectMembers throw; the fields assigned before it stay set and the ones after it stay
   * untouched.
   */
  @Override
  public void injectMembers(InbetweenFlashcardPresenterImpl instance) {
    // Stores a Lazy, not an ObveNiaManager: the provider is called on the first Lazy.get(), and
    // the result is cached in that wrapper for later calls from the same presenter.
    injectObveNiaManager(instance, DoubleCheck.lazy(obveNiaManagerProvider));
    injectProgressInteractor(instance, progressInteractorProvider.get());
    injectFlashcardInteractor(instance, flashcardInteractorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    // DaoSession gets the same deferral, so injecting the presenter does not request it from its
    // provider; the first Lazy.get() does.
    injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectSpeechFacade(instance, speechFacadeProvider.get());
    injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    injectDataInteractor(instance, dataInteractorProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
  }

  /**
   * Takes the Lazy wrapper itself, so a caller may pass any Lazy, including one not built by
   * DoubleCheck that does not cache.
   */
  public static void injectObveNiaManager(InbetweenFlashcardPresenterImpl instance,
      Lazy<ObveNiaManager> obveNiaManager) {
    // The presenter has to call get() on this field each time it needs the manager, because the
    // field's type is Lazy and it never holds the manager directly.
    instance.obveNiaManager = obveNiaManager;
  }

  /**
   * Unlike the two Lazy setters, this setter and the ones after it receive an already resolved
   * instance, so the presenter keeps whatever the provider returned at injection time.
   */
  public static void injectProgressInteractor(InbetweenFlashcardPresenterImpl instance,
      ProgressInteractor progressInteractor) {
    instance.progressInteractor = progressInteractor;
  }

  public static void injectFlashcardInteractor(InbetweenFlashcardPresenterImpl instance,
      IFlashcardInteractor flashcardInteractor) {
    instance.flashcardInteractor = flashcardInteractor;
  }

  public static void injectRxBus(InbetweenFlashcardPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectDaoSession(InbetweenFlashcardPresenterImpl instance,
      Lazy<DaoSession> daoSession) {
    // Stores the DaoSession Lazy; as with the manager, reading the session means calling get() on
    // it.
    instance.daoSession = daoSession;
  }

  public static void injectImageUrlBuilder(InbetweenFlashcardPresenterImpl instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectSpeechFacade(InbetweenFlashcardPresenterImpl instance,
      SpeechFacade speechFacade) {
    instance.speechFacade = speechFacade;
  }

  public static void injectBestContentInteractor(InbetweenFlashcardPresenterImpl instance,
      IBestContentInteractor bestContentInteractor) {
    instance.bestContentInteractor = bestContentInteractor;
  }

  public static void injectDataInteractor(InbetweenFlashcardPresenterImpl instance,
      IContentDataInteractor dataInteractor) {
    instance.dataInteractor = dataInteractor;
  }

  public static void injectAccessCheckInteractor(InbetweenFlashcardPresenterImpl instance,
      IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectSharedHelper(InbetweenFlashcardPresenterImpl instance,
      SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  public static void injectEventsInteractor(InbetweenFlashcardPresenterImpl instance,
      EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }
}
