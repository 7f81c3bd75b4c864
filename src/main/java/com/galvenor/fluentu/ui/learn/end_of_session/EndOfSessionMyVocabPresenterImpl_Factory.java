/*
 * Builds an EndOfSessionMyVocabPresenterImpl for Dagger by constructing it with an ObveNiaManager
 * and then setting seven more fields through the static setters of
 * EndOfSessionMyVocabPresenterImpl_MembersInjector. Every call to get() asks each provider again,
 * so whether two presenters share a dependency depends only on how that provider is scoped. The
 * DaoSession reaches the presenter as a Lazy, so it is not resolved while the presenter is being
 * built.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency, and resolves none of them until get() is called.
 */
public final class EndOfSessionMyVocabPresenterImpl_Factory implements Factory<EndOfSessionMyVocabPresenterImpl> {
  /**
   * The only dependency passed through the constructor; the other seven go straight into fields
   * after construction.
   */
  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaConfig> obveNiaConfigProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ILearnProgressUtil> learnProgressUtilProvider;

  private final Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores the providers, so an unresolvable binding fails at get() time rather than here.
   */
  public EndOfSessionMyVocabPresenterImpl_Factory(Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<DaoSession> daoSessionProvider, Provider<ObveNiaConfig> obveNiaConfigProvider,
      Provider<RxBus> rxBusProvider, Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaConfigProvider = obveNiaConfigProvider;
    this.rxBusProvider = rxBusProvider;
    this.learnProgressUtilProvider = learnProgressUtilProvider;
    this.userVocabRFRInteractorProvider = userVocabRFRInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public EndOfSessionMyVocabPresenterImpl get() {
    // The constructor runs before any field is set, so code in the presenter's constructor sees
    // the seven injected fields as null.
    EndOfSessionMyVocabPresenterImpl instance = newInstance(obveNiaManagerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Dagger Lazy that calls it on the first get() and
    // returns that same DaoSession afterwards, so building the presenter never opens or touches
    // the session.
    EndOfSessionMyVocabPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    // The remaining fields are resolved eagerly, one provider call each. If one throws, the fields
    // set before it keep their values, the later ones stay null, and no instance is returned.
    EndOfSessionMyVocabPresenterImpl_MembersInjector.injectObveNiaConfig(instance, obveNiaConfigProvider.get());
    EndOfSessionMyVocabPresenterImpl_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    EndOfSessionMyVocabPresenterImpl_MembersInjector.injectLearnProgressUtil(instance, learnProgressUtilProvider.get());
    EndOfSessionMyVocabPresenterImpl_MembersInjector.injectUserVocabRFRInteractor(instance, userVocabRFRInteractorProvider.get());
    EndOfSessionMyVocabPresenterImpl_MembersInjector.injectEventsInteractor(instance, eventsInteractorProvider.get());
    EndOfSessionMyVocabPresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point; the parameters are in the same order as the constructor's.
   */
  public static EndOfSessionMyVocabPresenterImpl_Factory create(
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaConfig> obveNiaConfigProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new EndOfSessionMyVocabPresenterImpl_Factory(obveNiaManagerProvider, daoSessionProvider, obveNiaConfigProvider, rxBusProvider, learnProgressUtilProvider, userVocabRFRInteractorProvider, eventsInteractorProvider, sharedHelperProvider);
  }

  /**
   * Returns a presenter with only obveNiaManager set. Callers that use this directly must inject
   * the other seven fields themselves, for example through the members injector.
   */
  public static EndOfSessionMyVocabPresenterImpl newInstance(ObveNiaManager obveNiaManager) {
    return new EndOfSessionMyVocabPresenterImpl(obveNiaManager);
  }
}
