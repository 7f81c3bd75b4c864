/*
 * Assembles the SyncInteractor, which depends on 27 collaborators: the data stores, the REST
 * client, the event bus and many other interactors. get() resolves 25 of them immediately, passes
 * the DaoSession provider unresolved and wraps the TokenInteractor provider in a Lazy. The static
 * method then hands all 27 to InteractorModule.provideSyncInteractor and rejects a null result.
 * Nothing is cached here, so each get() rebuilds the argument list and calls the module again. Any
 * failure while resolving a dependency aborts the call before the module method runs.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAlternativeWordInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICoursesInteractor;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.wordlookup.IDefinitionSyncInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.IAudioRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideSyncInteractorFactory implements Factory<SyncInteractor> {
  private final InteractorModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * One of only two providers not resolved in get(). The module receives it as a Provider and can
   * obtain DaoSession instances at the moment it needs them.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<VocabInteractor> vocabInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<FluencyInteractor> fluencyInteractorProvider;

  private final Provider<ContentStatusInteractor> contentStatusInteractorProvider;

  private final Provider<IFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<ICoursesInteractor> coursesInteractorProvider;

  /**
   * Wrapped with DoubleCheck.lazy in get(). A TokenInteractor is obtained only on the first
   * Lazy.get() made through the produced interactor, and later calls return the same one.
   */
  private final Provider<TokenInteractor> tokenInteractorProvider;

  private final Provider<IAssignmentsInteractor> assignmentsInteractorProvider;

  private final Provider<DailyGoalInteractor> dailyGoalInteractorProvider;

  /**
   * Resolved eagerly in get(). Whatever ProgressInteractor this provider yields is fully built
   * before the sync interactor is created.
   */
  private final Provider<ProgressInteractor> progressInteractorProvider;

  /**
   * Also resolved eagerly, so its own dependencies are assembled as part of every get() on this
   * factory.
   */
  private final Provider<RatingContentInteractor> ratingContentInteractorProvider;

  private final Provider<IABTestInteractor> abTestInteractorProvider;

  private final Provider<IDefinitionSyncInteractor> definitionSyncInteractorProvider;

  /**
   * Eagerly resolved as well. Its construction, with all of its dependencies, happens inside this
   * factory's get().
   */
  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<FTSearchManager> ftSearchManagerProvider;

  /**
   * Resolved once per get() and passed alongside the DaoSession provider, so the interactor
   * receives both database access objects.
   */
  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  /**
   * Typed as IAudioRepository. The caption interactor's factory is given an AudioStore instead, so
   * the two receive different types.
   */
  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<IAlternativeWordInteractor> alternativeWordInteractorProvider;

  private final Provider<ICCaptionsInteractor> captionsInteractorProvider;

  private final Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider;

  private final Provider<IRatingInteractor> ratingInteractorProvider;

  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Supplies the IGetPricingConfugInteractor passed as the module's last argument.
   */
  private final Provider<IGetPricingConfugInteractor> pricingConfugInteractorProvider;

  /**
   * Only stores the providers and resolves none of them, so creating the factory never builds a
   * dependency; that work happens in get().
   */
  public InteractorModule_ProvideSyncInteractorFactory(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<FluencyInteractor> fluencyInteractorProvider,
      Provider<ContentStatusInteractor> contentStatusInteractorProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<ICoursesInteractor> coursesInteractorProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IAssignmentsInteractor> assignmentsInteractorProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IABTestInteractor> abTestInteractorProvider,
      Provider<IDefinitionSyncInteractor> definitionSyncInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IAlternativeWordInteractor> alternativeWordInteractorProvider,
      Provider<ICCaptionsInteractor> captionsInteractorProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IGetPricingConfugInteractor> pricingConfugInteractorProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.restClientProvider = restClientProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.fluencyInteractorProvider = fluencyInteractorProvider;
    this.contentStatusInteractorProvider = contentStatusInteractorProvider;
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.coursesInteractorProvider = coursesInteractorProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.assignmentsInteractorProvider = assignmentsInteractorProvider;
    this.dailyGoalInteractorProvider = dailyGoalInteractorProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.ratingContentInteractorProvider = ratingContentInteractorProvider;
    this.abTestInteractorProvider = abTestInteractorProvider;
    this.definitionSyncInteractorProvider = definitionSyncInteractorProvider;
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.ftSearchManagerProvider = ftSearchManagerProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.alternativeWordInteractorProvider = alternativeWordInteractorProvider;
    this.captionsInteractorProvider = captionsInteractorProvider;
    this.schoolProgressInteractorProvider = schoolProgressInteractorProvider;
    this.ratingInteractorProvider = ratingInteractorProvider;
    this.playlistInteractorProvider = playlistInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.pricingConfugInteractorProvider = pricingConfugInteractorProvider;
  }

  @Override
  public SyncInteractor get() {
    // Arguments are evaluated left to right, from rxBus through pricingConfugInteractor. Each of
    // the 25 eagerly resolved providers is invoked on every call, even for collaborators the
    // interactor may use rarely. The TokenInteractor is not resolved here at all, and the
    // DaoSession provider is forwarded without a get().
    return provideSyncInteractor(module, rxBusProvider.get(), restClientProvider.get(), daoSessionProvider, vocabInteractorProvider.get(), settingsInteractorProvider.get(), fluencyInteractorProvider.get(), contentStatusInteractorProvider.get(), flashcardInteractorProvider.get(), coursesInteractorProvider.get(), DoubleCheck.lazy(tokenInteractorProvider), assignmentsInteractorProvider.get(), dailyGoalInteractorProvider.get(), progressInteractorProvider.get(), ratingContentInteractorProvider.get(), abTestInteractorProvider.get(), definitionSyncInteractorProvider.get(), syncCaptionsInteractorProvider.get(), ftSearchManagerProvider.get(), appRoomDatabaseProvider.get(), audioRepositoryProvider.get(), alternativeWordInteractorProvider.get(), captionsInteractorProvider.get(), schoolProgressInteractorProvider.get(), ratingInteractorProvider.get(), playlistInteractorProvider.get(), sharedHelperProvider.get(), pricingConfugInteractorProvider.get());
  }

  /**
   * Every provider parameter has a different type argument, so swapping two positional arguments,
   * for example the progress and rating content providers, fails to compile instead of miswiring
   * at runtime.
   */
  public static InteractorModule_ProvideSyncInteractorFactory create(
      InteractorModule module,
      Provider<RxBus> rxBusProvider,
      Provider<RestClient> restClientProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<FluencyInteractor> fluencyInteractorProvider,
      Provider<ContentStatusInteractor> contentStatusInteractorProvider,
      Provider<IFlashcardInteractor> flashcardInteractorProvider,
      Provider<ICoursesInteractor> coursesInteractorProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<IAssignmentsInteractor> assignmentsInteractorProvider,
      Provider<DailyGoalInteractor> dailyGoalInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<RatingContentInteractor> ratingContentInteractorProvider,
      Provider<IABTestInteractor> abTestInteractorProvider,
      Provider<IDefinitionSyncInteractor> definitionSyncInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<FTSearchManager> ftSearchManagerProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IAlternativeWordInteractor> alternativeWordInteractorProvider,
      Provider<ICCaptionsInteractor> captionsInteractorProvider,
      Provider<ISchoolProgressInteractor> schoolProgressInteractorProvider,
      Provider<IRatingInteractor> ratingInteractorProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IGetPricingConfugInteractor> pricingConfugInteractorProvider) {
    return new InteractorModule_ProvideSyncInteractorFactory(module, rxBusProvider, restClientProvider, daoSessionProvider, vocabInteractorProvider, settingsInteractorProvider, fluencyInteractorProvider, contentStatusInteractorProvider, flashcardInteractorProvider, coursesInteractorProvider, tokenInteractorProvider, assignmentsInteractorProvider, dailyGoalInteractorProvider, progressInteractorProvider, ratingContentInteractorProvider, abTestInteractorProvider, definitionSyncInteractorProvider, syncCaptionsInteractorProvider, ftSearchManagerProvider, appRoomDatabaseProvider, audioRepositoryProvider, alternativeWordInteractorProvider, captionsInteractorProvider, schoolProgressInteractorProvider, ratingInteractorProvider, playlistInteractorProvider, sharedHelperProvider, pricingConfugInteractorProvider);
  }

  /**
   * Takes the already-resolved values in the same order get() produces them, so it can also be
   * called directly by code that holds the dependencies.
   */
  public static SyncInteractor provideSyncInteractor(InteractorModule instance, RxBus rxBus, RestClient restClient, Provider<DaoSession> daoSession, VocabInteractor vocabInteractor, SettingsInteractor settingsInteractor, FluencyInteractor fluencyInteractor, ContentStatusInteractor contentStatusInteractor, IFlashcardInteractor flashcardInteractor, ICoursesInteractor coursesInteractor, Lazy<TokenInteractor> tokenInteractor, IAssignmentsInteractor assignmentsInteractor, DailyGoalInteractor dailyGoalInteractor, ProgressInteractor progressInteractor, RatingContentInteractor ratingContentInteractor, IABTestInteractor abTestInteractor, IDefinitionSyncInteractor definitionSyncInteractor, SyncCaptionsInteractor syncCaptionsInteractor, FTSearchManager ftSearchManager, AppRoomDatabase appRoomDatabase, IAudioRepository audioRepository, IAlternativeWordInteractor alternativeWordInteractor, ICCaptionsInteractor captionsInteractor, ISchoolProgressInteractor schoolProgressInteractor, IRatingInteractor ratingInteractor, IPlaylistInteractor playlistInteractor, SharedHelper sharedHelper, IGetPricingConfugInteractor pricingConfugInteractor) {
    // checkNotNullFromProvides throws a NullPointerException when provideSyncInteractor returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncInteractor(rxBus, restClient, daoSession, vocabInteractor, settingsInteractor, fluencyInteractor, contentStatusInteractor, flashcardInteractor, coursesInteractor, tokenInteractor, assignmentsInteractor, dailyGoalInteractor, progressInteractor, ratingContentInteractor, abTestInteractor, definitionSyncInteractor, syncCaptionsInteractor, ftSearchManager, appRoomDatabase, audioRepository, alternativeWordInteractor, captionsInteractor, schoolProgressInteractor, ratingInteractor, playlistInteractor, sharedHelper, pricingConfugInteractor));
  }
}
