/*
 * Fills the dependency fields of a WordLookupPresenterImpl that already exists, acting as Dagger's
 * MembersInjector for that class. It holds one Provider per field, and injectMembers pulls a value
 * from each and hands it to a matching static setter. Those static setters write straight into the
 * presenter's fields and are also called by WordLookupPresenterImpl_Factory.get(), so each field
 * assignment happens in one place. Because they assign from another class, the presenter's fields
 * must be visible to this class and cannot be private.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordLookupPresenterImpl_MembersInjector implements MembersInjector<WordLookupPresenterImpl> {
  /**
   * Providers are held rather than values, so every injectMembers call asks each provider again.
   * Whether that yields a new object or a shared one depends on the provider, not on this class.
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
   * Keeps the providers in the order given. Nothing here checks them for null, so a missing
   * provider only fails later inside injectMembers.
   */
  public WordLookupPresenterImpl_MembersInjector(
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

  /**
   * Returns the injector typed as MembersInjector, so code holding the result calls injectMembers
   * on it. The static setters stay reachable only through the class name.
   */
  public static MembersInjector<WordLookupPresenterImpl> create(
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
    return new WordLookupPresenterImpl_MembersInjector(iDefSyncInteractorProvider, icCaptionsInteractorProvider, vocabInteractorProvider, syncCaptionsInteractorProvider, rxBusProvider, imageUrlBuilderProvider, daoSessionProvider, speechFacadeProvider, dataInteractorProvider, accessCheckInteractorProvider, sharedHelperProvider, analiticManagerProvider);
  }

  @Override
  public void injectMembers(WordLookupPresenterImpl instance) {
    // Sets the twelve fields in the same order as the factory's get(). If a provider throws, the
    // fields set before it keep their new values, because here the presenter is the caller's own
    // object and is not discarded.
    injectIDefSyncInteractor(instance, iDefSyncInteractorProvider.get());
    injectIcCaptionsInteractor(instance, icCaptionsInteractorProvider.get());
    injectVocabInteractor(instance, vocabInteractorProvider.get());
    injectSyncCaptionsInteractor(instance, syncCaptionsInteractorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectDaoSession(instance, daoSessionProvider.get());
    injectSpeechFacade(instance, speechFacadeProvider.get());
    injectDataInteractor(instance, dataInteractorProvider.get());
    injectAccessCheckInteractor(instance, accessCheckInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectAnaliticManager(instance, analiticManagerProvider.get());
  }

  /**
   * Plain field write with no null check. A null argument leaves the field null, and the presenter
   * holds a reference to the very object passed in.
   */
  public static void injectIDefSyncInteractor(WordLookupPresenterImpl instance,
      IDefinitionSyncInteractor iDefSyncInteractor) {
    instance.iDefSyncInteractor = iDefSyncInteractor;
  }

  public static void injectIcCaptionsInteractor(WordLookupPresenterImpl instance,
      ICCaptionsInteractor icCaptionsInteractor) {
    instance.icCaptionsInteractor = icCaptionsInteractor;
  }

  public static void injectVocabInteractor(WordLookupPresenterImpl instance,
      IVocabInteractor vocabInteractor) {
    instance.vocabInteractor = vocabInteractor;
  }

  public static void injectSyncCaptionsInteractor(WordLookupPresenterImpl instance,
      SyncCaptionsInteractor syncCaptionsInteractor) {
    instance.syncCaptionsInteractor = syncCaptionsInteractor;
  }

  /**
   * Calling this again replaces the previous bus reference. Nothing here tracks or releases the
   * old one.
   */
  public static void injectRxBus(WordLookupPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectImageUrlBuilder(WordLookupPresenterImpl instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  /**
   * Only the reference is stored. Opening or closing the session is not handled here.
   */
  public static void injectDaoSession(WordLookupPresenterImpl instance, DaoSession daoSession) {
    instance.daoSession = daoSession;
  }

  public static void injectSpeechFacade(WordLookupPresenterImpl instance,
      SpeechFacade speechFacade) {
    instance.speechFacade = speechFacade;
  }

  public static void injectDataInteractor(WordLookupPresenterImpl instance,
      IContentDataInteractor dataInteractor) {
    instance.dataInteractor = dataInteractor;
  }

  public static void injectAccessCheckInteractor(WordLookupPresenterImpl instance,
      IAccessCheckInteractor accessCheckInteractor) {
    instance.accessCheckInteractor = accessCheckInteractor;
  }

  public static void injectSharedHelper(WordLookupPresenterImpl instance,
      SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  public static void injectAnaliticManager(WordLookupPresenterImpl instance,
      IAnaliticManager analiticManager) {
    // Last setter in both injection sequences, so analiticManager is the final field assigned
    // before the presenter is handed back or left to its caller.
    instance.analiticManager = analiticManager;
  }
}
