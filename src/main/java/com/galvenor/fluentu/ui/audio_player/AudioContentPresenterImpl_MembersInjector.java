/*
 * Sets the ten field-injected collaborators of an AudioContentPresenterImpl that already exists.
 * injectMembers takes one value from each stored Provider and passes it to a static inject method
 * that writes the package-private field directly. AudioContentPresenterImpl_Factory.get() calls
 * the same static methods after constructing the presenter, so both routes fill the same fields in
 * the same order. Nothing is checked: each call overwrites the field with whatever the provider
 * returns, including null.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.content.Context;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Covers only the fields; the presenter's five constructor dependencies are outside its scope and
 * must already have been supplied.
 */
public final class AudioContentPresenterImpl_MembersInjector implements MembersInjector<AudioContentPresenterImpl> {
  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<IContentDataInteractor> dataInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<DailyGoalInteractor> goalInteractorLazyProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Keeps the providers unqueried; each injectMembers call asks them afresh, so two injected
   * presenters get distinct or shared collaborators depending on how each is bound.
   */
  public AudioContentPresenterImpl_MembersInjector(
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<RestClient> restClientProvider,
      Provider<DailyGoalInteractor> goalInteractorLazyProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.contextProvider = contextProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.restClientProvider = restClientProvider;
    this.goalInteractorLazyProvider = goalInteractorLazyProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector; the arguments are passed
   * through unchanged.
   */
  public static MembersInjector<AudioContentPresenterImpl> create(
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<RestClient> restClientProvider,
      Provider<DailyGoalInteractor> goalInteractorLazyProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new AudioContentPresenterImpl_MembersInjector(accessCheckInteractorProvider, contextProvider, sharedHelperProvider, syncCaptionsInteractorProvider, dataInteractorProvider, vocabInteractorProvider, restClientProvider, goalInteractorLazyProvider, bestContentInteractorProvider, eventsInteractorProvider);
  }

  /**
   * Can run on a presenter whose fields are already set; all ten are replaced, so a second call
   * swaps in newly provided objects.
   */
  @Override
  public void injectMembers(AudioContentPresenterImpl instance) {
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectContext(instance, contextProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectSyncCaptionsInteractor(instance, syncCaptionsInteractorProvider.get());
    injectDataInteractor(instance, dataInteractorProvider.get());
    injectVocabInteractor(instance, vocabInteractorProvider.get());
    injectRestClient(instance, restClientProvider.get());
    // The daily goal interactor is wrapped, not fetched: the Lazy calls the provider on first use
    // and keeps that instance from then on.
    injectGoalInteractorLazy(instance, DoubleCheck.lazy(goalInteractorLazyProvider));
    injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class shares
   * AudioContentPresenterImpl's package and the field is not private. Making that field private
   * would break this method and every one like it.
   */
  public static void injectAccessCheckInteractor(AudioContentPresenterImpl instance, IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  /**
   * The Context stored here is whatever is bound for Context; this class does not choose which
   * one.
   */
  public static void injectContext(AudioContentPresenterImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedHelper(AudioContentPresenterImpl instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  public static void injectSyncCaptionsInteractor(AudioContentPresenterImpl instance, SyncCaptionsInteractor syncCaptionsInteractor) {
    instance.syncCaptionsInteractor = syncCaptionsInteractor;
  }

  public static void injectDataInteractor(AudioContentPresenterImpl instance, IContentDataInteractor dataInteractor) {
    instance.dataInteractor = dataInteractor;
  }

  public static void injectVocabInteractor(AudioContentPresenterImpl instance, IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }

  public static void injectRestClient(AudioContentPresenterImpl instance, RestClient restClient) {
    instance.restClient = restClient;
  }

  /**
   * Takes a Lazy instead of a plain instance, so the presenter receives the wrapper and must call
   * get() on it to reach the DailyGoalInteractor.
   */
  public static void injectGoalInteractorLazy(AudioContentPresenterImpl instance, Lazy<DailyGoalInteractor> goalInteractorLazy) {
    instance.goalInteractorLazy = goalInteractorLazy;
  }

  public static void injectBestContentInteractor(AudioContentPresenterImpl instance, IBestContentInteractor bestContentInteractor) {
    instance.bestContentInteractor = bestContentInteractor;
  }

  public static void injectEventsInteractor(AudioContentPresenterImpl instance, EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }
}
