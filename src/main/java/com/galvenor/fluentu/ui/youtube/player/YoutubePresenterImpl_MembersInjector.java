/*
 * Fills the ten field dependencies of a YoutubePresenterImpl that already exists, alongside the
 * four constructor arguments the factory supplies. injectMembers pulls each value from its stored
 * Provider and hands it to a public static inject method. The factory calls those same static
 * methods directly, so both paths write the fields the same way. The settings and daily goal
 * interactors are stored as Lazy wrappers and created on first use. The other eight are resolved
 * during injection.
 */
package com.galvenor.fluentu.ui.youtube.player;

import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The Provider fields are read only by injectMembers; the static inject methods take ready values
 * and never use them.
 */
public final class YoutubePresenterImpl_MembersInjector implements MembersInjector<YoutubePresenterImpl> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<DailyGoalInteractor> goalInteractorLazyProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public YoutubePresenterImpl_MembersInjector(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<DailyGoalInteractor> goalInteractorLazyProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<RestClient> restClientProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.goalInteractorLazyProvider = goalInteractorLazyProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.restClientProvider = restClientProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<YoutubePresenterImpl> create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<DailyGoalInteractor> goalInteractorLazyProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<RestClient> restClientProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new YoutubePresenterImpl_MembersInjector(settingsInteractorProvider, syncCaptionsInteractorProvider, goalInteractorLazyProvider, imageUrlBuilderProvider, restClientProvider, bestContentInteractorProvider, eventsInteractorProvider, accessCheckInteractorProvider, vocabInteractorProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(YoutubePresenterImpl instance) {
    // Wrapping with DoubleCheck.lazy defers calling the settings provider until the presenter
    // first calls get() on the Lazy; later calls return that same object.
    injectSettingsInteractor(instance, DoubleCheck.lazy(settingsInteractorProvider));
    // The providers below are invoked immediately in this order. Because the instance already
    // exists, a throwing provider leaves the earlier fields assigned and the later ones untouched,
    // so the presenter is only partly injected.
    injectSyncCaptionsInteractor(instance, syncCaptionsInteractorProvider.get());
    injectGoalInteractorLazy(instance, DoubleCheck.lazy(goalInteractorLazyProvider));
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectVocabInteractor(instance, vocabInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * These setters write the presenter's fields directly, so each field must be visible from this
   * package; renaming one or making it private breaks both this injector and the factory.
   */
  public static void injectSettingsInteractor(YoutubePresenterImpl instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    // Stores the wrapper itself rather than its value, so the presenter obtains the interactor by
    // calling get() on it.
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSyncCaptionsInteractor(YoutubePresenterImpl instance,
      SyncCaptionsInteractor syncCaptionsInteractor) {
    instance.syncCaptionsInteractor = syncCaptionsInteractor;
  }

  /**
   * As with the settings interactor, the assignment compiles only if the presenter field is typed
   * Lazy<DailyGoalInteractor> rather than the interactor itself.
   */
  public static void injectGoalInteractorLazy(YoutubePresenterImpl instance,
      Lazy<DailyGoalInteractor> goalInteractorLazy) {
    instance.goalInteractorLazy = goalInteractorLazy;
  }

  public static void injectImageUrlBuilder(YoutubePresenterImpl instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectRestClient(YoutubePresenterImpl instance, RestClient restClient) {
    instance.restClient = restClient;
  }

  public static void injectBestContentInteractor(YoutubePresenterImpl instance,
      IBestContentInteractor bestContentInteractor) {
    instance.bestContentInteractor = bestContentInteractor;
  }

  public static void injectEventsInteractor(YoutubePresenterImpl instance,
      EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }

  public static void injectAccessCheckInteractor(YoutubePresenterImpl instance,
      IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectVocabInteractor(YoutubePresenterImpl instance,
      IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }

  /**
   * Like every setter here, it assigns whatever it receives, including null, without any check.
   */
  public static void injectSharedHelper(YoutubePresenterImpl instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
