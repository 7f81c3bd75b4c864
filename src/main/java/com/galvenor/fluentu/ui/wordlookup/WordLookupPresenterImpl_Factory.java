/*
 * Builds ready-to-use WordLookupPresenterImpl objects for Dagger. get() creates a bare presenter
 * through its no-argument constructor and then fills twelve dependency fields, each drawn from its
 * own Provider at that moment. The field writes go through the static inject methods of
 * WordLookupPresenterImpl_MembersInjector, so building here and injecting into an existing
 * presenter set the same fields the same way. The providers are fixed when the factory is built,
 * through the constructor or the static create method, and every get() call reads all twelve
 * again.
 */
package com.galvenor.fluentu.ui.wordlookup;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordLookupPresenterImpl_Factory implements Factory<WordLookupPresenterImpl> {
  /**
   * One Provider per presenter dependency. All are final, so they are stored once and only read in
   * get(), never replaced.
   */
  private final Provider<IDefinitionSyncInteractor> iDefSyncInteractorProvider;

  private final Provider<ICCaptionsInteractor> icCaptionsInteractorProvider;

  private final Provider<IVocabInteractor> vocabInteractorProvider;

  private final Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<IContentDataInteractor> dataInteractorProvider;

  private final Provider<IAccessCheckInteractor> accessCheckInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  /**
   * Stores the twelve providers as given, with no checks, so a null provider is only noticed when
   * get() calls it and a NullPointerException is thrown. Every provider type differs, so passing
   * them in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public WordLookupPresenterImpl_Factory(
      Provider<IDefinitionSyncInteractor> iDefSyncInteractorProvider,
      Provider<ICCaptionsInteractor> icCaptionsInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    this.iDefSyncInteractorProvider = iDefSyncInteractorProvider;
    this.icCaptionsInteractorProvider = icCaptionsInteractorProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.syncCaptionsInteractorProvider = syncCaptionsInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.accessCheckInteractorProvider = accessCheckInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.analiticManagerProvider = analiticManagerProvider;
  }

  @Override
  public WordLookupPresenterImpl get() {
    // The presenter is created first and its fields are filled afterwards, so its constructor runs
    // before any dependency is set and cannot rely on them.
    WordLookupPresenterImpl instance = newInstance();
    // Each provider is asked for a value exactly once per get() call, in this fixed order. If one
    // throws, the exception leaves get() and the half-filled presenter is never returned.
    WordLookupPresenterImpl_MembersInjector.injectIDefSyncInteractor(instance, iDefSyncInteractorProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectIcCaptionsInteractor(instance, icCaptionsInteractorProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectVocabInteractor(instance, vocabInteractorProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, syncCaptionsInteractorProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectDaoSession(instance, daoSessionProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectSpeechFacade(instance, speechFacadeProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectDataInteractor(instance, dataInteractorProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    WordLookupPresenterImpl_MembersInjector.injectAnaliticManager(instance, analiticManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same twelve parameters in the same order as the constructor. It
   * only forwards them, so both ways of building the factory behave alike.
   */
  public static WordLookupPresenterImpl_Factory create(
      Provider<IDefinitionSyncInteractor> iDefSyncInteractorProvider,
      Provider<ICCaptionsInteractor> icCaptionsInteractorProvider,
      Provider<IVocabInteractor> vocabInteractorProvider,
      Provider<SyncCaptionsInteractor> syncCaptionsInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<IContentDataInteractor> dataInteractorProvider,
      Provider<IAccessCheckInteractor> accessCheckInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    return new WordLookupPresenterImpl_Factory(iDefSyncInteractorProvider, icCaptionsInteractorProvider, vocabInteractorProvider, syncCaptionsInteractorProvider, rxBusProvider, imageUrlBuilderProvider, daoSessionProvider, speechFacadeProvider, dataInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider, analiticManagerProvider);
  }

  /**
   * Returns a presenter with none of the twelve dependency fields set by this code. Callers that
   * use it directly must inject them themselves, for example through
   * WordLookupPresenterImpl_MembersInjector.injectMembers.
   */
  public static WordLookupPresenterImpl newInstance() {
    return new WordLookupPresenterImpl();
  }
}
