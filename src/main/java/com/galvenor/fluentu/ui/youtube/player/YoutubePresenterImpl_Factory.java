/*
 * Builds a fully wired YoutubePresenterImpl in two stages. First the constructor receives the
 * database session, event bus, analytics manager and Room database. Then the other ten
 * dependencies are assigned to fields through the static setters of
 * YoutubePresenterImpl_MembersInjector. Each dependency is held as a javax.inject Provider, so
 * nothing is resolved until get() runs. The settings and daily goal interactors are passed as Lazy
 * wrappers and resolved only when the presenter first asks for them. Every get() call returns a
 * new presenter, and this class keeps no instance of its own.
 */
package com.galvenor.fluentu.ui.youtube.player;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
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
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per presenter dependency: four for the constructor and ten for fields, in the
 * same order as the constructor and create parameters.
 */
public final class YoutubePresenterImpl_Factory implements Factory<YoutubePresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  /**
   * Despite the Lazy in its name, this is a plain Provider; the laziness is added in get(), where
   * it is wrapped with DoubleCheck.lazy.
   */
  private final Provider<DailyGoalInteractor> goalInteractorLazyProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency objects.
   */
  public YoutubePresenterImpl_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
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
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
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

  @Override
  public YoutubePresenterImpl get() {
    // The constructor runs first with only four dependencies, so code it executes cannot rely on
    // the ten fields assigned below, which have not yet received their injected values.
    YoutubePresenterImpl instance =
        newInstance(daoSessionProvider.get(), rxBusProvider.get(), analiticManagerProvider.get(), appRoomDatabaseProvider.get());
    // DoubleCheck.lazy makes the first get() on the Lazy call the provider once and return the
    // cached object afterwards, so the settings interactor is not created while the presenter is
    // built.
    YoutubePresenterImpl_MembersInjector.injectSettingsInteractor(instance, DoubleCheck.lazy(settingsInteractorProvider));
    // From here on, providers are called immediately in this order; if one throws, get() exits
    // with that exception and the half-built presenter is never returned.
    YoutubePresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, syncCaptionsInteractorProvider.get());
    // Deferred like the settings interactor; a new Lazy is made for every presenter, so the
    // one-time caching is per presenter.
    YoutubePresenterImpl_MembersInjector.injectGoalInteractorLazy(instance, DoubleCheck.lazy(goalInteractorLazyProvider));
    YoutubePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    YoutubePresenterImpl_MembersInjector.injectRestClient(instance, restClientProvider.get());
    YoutubePresenterImpl_MembersInjector.injectBestContentInteractor(instance, bestContentInteractorProvider.get());
    YoutubePresenterImpl_MembersInjector.injectEventsInteractor(instance, eventsInteractorProvider.get());
    YoutubePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    YoutubePresenterImpl_MembersInjector.injectVocabInteractor(instance, vocabInteractorProvider.get());
    YoutubePresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    return instance;
  }

  public static YoutubePresenterImpl_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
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
    return new YoutubePresenterImpl_Factory(daoSessionProvider, rxBusProvider, analiticManagerProvider, appRoomDatabaseProvider, settingsInteractorProvider, syncCaptionsInteractorProvider, goalInteractorLazyProvider, imageUrlBuilderProvider, restClientProvider, bestContentInteractorProvider, eventsInteractorProvider, accessCheckInteractorProvider, vocabInteractorProvider, sharedHelperProvider);
  }

  /**
   * Builds the presenter from ready values and injects no fields, so a caller using it alone must
   * also run injectMembers or the ten fields stay unassigned.
   */
  public static YoutubePresenterImpl newInstance(DaoSession daoSession, RxBus rxBus,
      IAnaliticManager analiticManager, AppRoomDatabase appRoomDatabase) {
    return new YoutubePresenterImpl(daoSession, rxBus, analiticManager, appRoomDatabase);
  }
}
