/*
 * Implements the Dagger factory for the module's browse presenter binding: it stores the module
 * instance and one Provider per dependency. Each get() call resolves those providers and hands the
 * values to the module's switch on content type. The static create method is how a component
 * builds the factory. The static provideBrowsePresenter helper does the actual call and null
 * check, so it can also be used without a factory instance. Every get() produces a new presenter,
 * since nothing here caches the result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.GetRecomendationInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor;
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets a component use this object wherever a javax.inject.Provider of the
 * browse presenter is expected.
 */
public final class BrowseModule_ProvideBrowsePresenterFactory implements Factory<BaseContentPresenter> {
  /**
   * The module whose contentType decides which presenter class get() returns; the factory keeps
   * this same instance for its whole lifetime.
   */
  private final BrowseModule module;

  /**
   * Kept as a Provider and passed through unresolved, matching the module method's
   * Provider<DaoSession> parameter.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<BrowseVideoInteractor> videoInteractorProvider;

  private final Provider<BrowseAudioInteractor> audioInteractorProvider;

  private final Provider<BrowseAllInteractor> browseAllInteractorProvider;

  private final Provider<BrowseFlashcardInteractor> flashcardInteractorProvider;

  private final Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider;

  private final Provider<ProgressInteractor> progressInteractorProvider;

  /**
   * Supplies the IContentDataInteractor that the module method receives under the name
   * audioRepository.
   */
  private final Provider<IContentDataInteractor> audioRepositoryProvider;

  private final Provider<IPlaylistInteractor> playlistInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<GetRecomendationInteractor> recomendationInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores its arguments; no provider is called here, so building the factory resolves no
   * dependency.
   */
  public BrowseModule_ProvideBrowsePresenterFactory(
      BrowseModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<BrowseVideoInteractor> videoInteractorProvider,
      Provider<BrowseAudioInteractor> audioInteractorProvider,
      Provider<BrowseAllInteractor> browseAllInteractorProvider,
      Provider<BrowseFlashcardInteractor> flashcardInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IContentDataInteractor> audioRepositoryProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<GetRecomendationInteractor> recomendationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.videoInteractorProvider = videoInteractorProvider;
    this.audioInteractorProvider = audioInteractorProvider;
    this.browseAllInteractorProvider = browseAllInteractorProvider;
    this.flashcardInteractorProvider = flashcardInteractorProvider;
    this.vocabRFRInteractorProvider = vocabRFRInteractorProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.playlistInteractorProvider = playlistInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.recomendationInteractorProvider = recomendationInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Calls get() on every provider except the DaoSession one before the module chooses a branch, so
   * all browse interactors are resolved on each call even though a given presenter uses only some
   * of them. For "Video", for example, the audio, all-content, flashcard and vocab interactors are
   * resolved and then not passed on.
   */
  @Override
  public BaseContentPresenter get() {
    return provideBrowsePresenter(module, daoSessionProvider, rxBusProvider.get(), videoInteractorProvider.get(), audioInteractorProvider.get(), browseAllInteractorProvider.get(), flashcardInteractorProvider.get(), vocabRFRInteractorProvider.get(), progressInteractorProvider.get(), audioRepositoryProvider.get(), playlistInteractorProvider.get(), accessCheckInteractorProvider.get(), recomendationInteractorProvider.get(), settingsInteractorProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Static entry point a component uses to build the factory; it forwards the same arguments in
   * the same order to the constructor.
   */
  public static BrowseModule_ProvideBrowsePresenterFactory create(
      BrowseModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<RxBus> rxBusProvider,
      Provider<BrowseVideoInteractor> videoInteractorProvider,
      Provider<BrowseAudioInteractor> audioInteractorProvider,
      Provider<BrowseAllInteractor> browseAllInteractorProvider,
      Provider<BrowseFlashcardInteractor> flashcardInteractorProvider,
      Provider<UserVocabRFRInteractor> vocabRFRInteractorProvider,
      Provider<ProgressInteractor> progressInteractorProvider,
      Provider<IContentDataInteractor> audioRepositoryProvider,
      Provider<IPlaylistInteractor> playlistInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<GetRecomendationInteractor> recomendationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BrowseModule_ProvideBrowsePresenterFactory(module, daoSessionProvider, rxBusProvider, videoInteractorProvider, audioInteractorProvider, browseAllInteractorProvider, flashcardInteractorProvider, vocabRFRInteractorProvider, progressInteractorProvider, audioRepositoryProvider, playlistInteractorProvider, accessCheckInteractorProvider, recomendationInteractorProvider, settingsInteractorProvider, sharedHelperProvider);
  }

  /**
   * Runs the module method with already-resolved values and passes the result through
   * Preconditions.checkNotNullFromProvides, which throws NullPointerException if the module
   * returns null. A null contentType fails earlier, inside the module's switch.
   */
  public static BaseContentPresenter provideBrowsePresenter(
      BrowseModule instance,
      Provider<DaoSession> daoSession,
      RxBus rxBus,
      BrowseVideoInteractor videoInteractor,
      BrowseAudioInteractor audioInteractor,
      BrowseAllInteractor browseAllInteractor,
      BrowseFlashcardInteractor flashcardInteractor,
      UserVocabRFRInteractor vocabRFRInteractor,
      ProgressInteractor progressInteractor,
      IContentDataInteractor audioRepository,
      IPlaylistInteractor playlistInteractor,
      IAccessCheckInteractor accessCheckInteractor,
      GetRecomendationInteractor recomendationInteractor,
      SettingsInteractor settingsInteractor,
      SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowsePresenter(daoSession, rxBus, videoInteractor, audioInteractor, browseAllInteractor, flashcardInteractor, vocabRFRInteractor, progressInteractor, audioRepository, playlistInteractor, accessCheckInteractor, recomendationInteractor, settingsInteractor, sharedHelper));
  }
}
