/*
 * Builds AudioContentPresenterImpl for Dagger in two stages: get() calls the five-argument
 * constructor with rxBus, serverUrl, analiticManager, daoSession and appRoomDatabase, then sets
 * the other ten collaborators through the static setters of
 * AudioContentPresenterImpl_MembersInjector. The fifteen Providers are only stored at construction
 * and are queried on every get(), so each call yields a new presenter. Whether the collaborators
 * are shared depends on each Provider's own binding. DailyGoalInteractor alone is handed over as a
 * Lazy instead of being resolved at once.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.content.Context;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so it can stand as a Provider of the presenter and make one
 * each time get() is called.
 */
public final class AudioContentPresenterImpl_Factory implements Factory<AudioContentPresenterImpl> {
  /**
   * The providers from rxBus through appRoomDatabase feed the constructor; from
   * accessCheckInteractorProvider on, each provider feeds one injected field of the presenter.
   */
  private final Provider<RxBus> rxBusProvider;

  /**
   * A plain String binding; whatever is bound for it is passed as the serverUrl constructor
   * argument.
   */
  private final Provider<String> serverUrlProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<IContentDataInteractor> dataInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Despite its name this holds a Provider; get() wraps it in a Lazy rather than calling it.
   */
  private final Provider<DailyGoalInteractor> goalInteractorLazyProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public AudioContentPresenterImpl_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<String> serverUrlProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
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
    this.rxBusProvider = rxBusProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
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

  @Override
  public AudioContentPresenterImpl get() {
    // Constructor arguments are resolved first, in parameter order, and the presenter exists
    // before any field is set. Code in the presenter's constructor therefore cannot use the
    // injected fields, which are still null at that point.
    AudioContentPresenterImpl instance = newInstance(rxBusProvider.get(), serverUrlProvider.get(), analiticManagerProvider.get(), daoSessionProvider.get(), appRoomDatabaseProvider.get());
    // Fields are set in the same order as injectMembers of the members injector, so both paths
    // leave the presenter in the same state.
    AudioContentPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    AudioContentPresenterImpl_MembersInjector.injectContext(instance, contextProvider.get());
    AudioContentPresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    AudioContentPresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, syncCaptionsInteractorProvider.get());
    AudioContentPresenterImpl_MembersInjector.injectDataInteractor(instance, dataInteractorProvider.get());
    AudioContentPresenterImpl_MembersInjector.injectVocabInteractor(instance, vocabInteractorProvider.get());
    AudioContentPresenterImpl_MembersInjector.injectRestClient(instance, restClientProvider.get());
    // DoubleCheck.lazy defers goalInteractorLazyProvider.get() until the presenter first calls
    // get() on the Lazy, then returns that same instance on later calls. A presenter that never
    // needs the daily goal never creates one.
    AudioContentPresenterImpl_MembersInjector.injectGoalInteractorLazy(instance, DoubleCheck.lazy(goalInteractorLazyProvider));
    AudioContentPresenterImpl_MembersInjector.injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    AudioContentPresenterImpl_MembersInjector.injectEventsInteractor(instance, eventsInteractorProvider.get());
    return instance;
  }

  /**
   * Static way to build the factory; it only forwards the providers to the constructor.
   */
  public static AudioContentPresenterImpl_Factory create(
      Provider<RxBus> rxBusProvider,
      Provider<String> serverUrlProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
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
    return new AudioContentPresenterImpl_Factory(rxBusProvider, serverUrlProvider, analiticManagerProvider, daoSessionProvider, appRoomDatabaseProvider, accessCheckInteractorProvider, contextProvider, sharedHelperProvider, syncCaptionsInteractorProvider, dataInteractorProvider, vocabInteractorProvider, restClientProvider, goalInteractorLazyProvider, bestContentInteractorProvider, eventsInteractorProvider);
  }

  /**
   * Runs just the constructor, so a presenter made here has none of the ten member fields set. It
   * must go through injectMembers or the static inject methods before use.
   */
  public static AudioContentPresenterImpl newInstance(RxBus rxBus, String serverUrl, IAnaliticManager analiticManager, DaoSession daoSession, AppRoomDatabase appRoomDatabase) {
    return new AudioContentPresenterImpl(rxBus, serverUrl, analiticManager, daoSession, appRoomDatabase);
  }
}
