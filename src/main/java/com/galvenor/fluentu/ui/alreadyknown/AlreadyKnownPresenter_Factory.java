/*
 * Creates a fully wired AlreadyKnownPresenter in two stages. get() first builds it through
 * newInstance with the bus, DAO session, Context and SharedHelper, then hands it to the
 * presenter's member injector to set the vocabulary interactor and speech facade through setters,
 * and only then returns it. create bundles the six providers into a factory, while newInstance
 * covers only the constructor stage.
 */
package com.galvenor.fluentu.ui.alreadyknown;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlreadyKnownPresenter_Factory implements Factory<AlreadyKnownPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  // The last two providers are not constructor arguments; they feed setter injection after
  // construction.
  private final Provider<VocabInteractor> vocabInteractorProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  public AlreadyKnownPresenter_Factory(Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider, Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
    this.rxBusProvider = rxBusProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.contextProvider = contextProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.vocabInteractorProvider = vocabInteractorProvider;
    this.speechFacadeProvider = speechFacadeProvider;
  }

  @Override
  public AlreadyKnownPresenter get() {
    AlreadyKnownPresenter instance = newInstance(rxBusProvider.get(), daoSessionProvider.get(), contextProvider.get(), sharedHelperProvider.get());
    // The setters run after the constructor returns, so the constructor cannot rely on the
    // vocabulary interactor or speech facade; the vocabulary interactor is set first, the same
    // order injectMembers uses.
    AlreadyKnownPresenter_MembersInjector.injectSetVocabInteractor(instance, vocabInteractorProvider.get());
    AlreadyKnownPresenter_MembersInjector.injectSetSpeechFacade(instance, speechFacadeProvider.get());
    return instance;
  }

  public static AlreadyKnownPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<DaoSession> daoSessionProvider, Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<VocabInteractor> vocabInteractorProvider,
      Provider<SpeechFacade> speechFacadeProvider) {
    return new AlreadyKnownPresenter_Factory(rxBusProvider, daoSessionProvider, contextProvider, sharedHelperProvider, vocabInteractorProvider, speechFacadeProvider);
  }

  // Returns a presenter whose setter-injected members are still unset; callers that skip get()
  // must set them themselves.
  public static AlreadyKnownPresenter newInstance(RxBus rxBus, DaoSession daoSession,
      Context context, SharedHelper sharedHelper) {
    return new AlreadyKnownPresenter(rxBus, daoSession, context, sharedHelper);
  }
}
