/*
 * Fills the six @Inject fields of EndOfSessionRfrPresenterImpl from Dagger Providers. The
 * presenter's constructor builds a component whose inject call leads here, and injectMembers pulls
 * one value from each provider and writes it to the matching field. The static inject methods set
 * one field each and assign it directly, which works because the fields are package-private and
 * this class shares their package.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndOfSessionRfrPresenterImpl_MembersInjector implements MembersInjector<EndOfSessionRfrPresenterImpl> {
  /**
   * Providers are held rather than instances, so each injectMembers call asks Provider.get again,
   * and the binding's scope decides whether the same object comes back.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaConfig> obveNiaConfigProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  public EndOfSessionRfrPresenterImpl_MembersInjector(
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaConfig> obveNiaConfigProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaConfigProvider = obveNiaConfigProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.userVocabRFRInteractorProvider = userVocabRFRInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
  }

  /**
   * Factory that only wraps the constructor; arguments go in the same order.
   */
  public static MembersInjector<EndOfSessionRfrPresenterImpl> create(
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaConfig> obveNiaConfigProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider) {
    return new EndOfSessionRfrPresenterImpl_MembersInjector(
        daoSessionProvider, obveNiaConfigProvider, rxBusProvider, sharedHelperProvider, userVocabRFRInteractorProvider, eventsInteractorProvider);
  }

  @Override
  public void injectMembers(EndOfSessionRfrPresenterImpl instance) {
    // Runs one get per provider; no field here depends on another, so the order has no effect on
    // the result.
    injectDaoSession(instance, daoSessionProvider.get());
    injectObveNiaConfig(instance, obveNiaConfigProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectUserVocabRFRInteractor(instance, userVocabRFRInteractorProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
  }

  /**
   * Can set a single field without running the others' providers.
   */
  public static void injectDaoSession(
      EndOfSessionRfrPresenterImpl instance, DaoSession daoSession) {
    instance.daoSession = daoSession;
  }

  public static void injectObveNiaConfig(
      EndOfSessionRfrPresenterImpl instance, ObveNiaConfig obveNiaConfig) {
    instance.obveNiaConfig = obveNiaConfig;
  }

  public static void injectRxBus(
      EndOfSessionRfrPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectSharedHelper(
      EndOfSessionRfrPresenterImpl instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  public static void injectUserVocabRFRInteractor(
      EndOfSessionRfrPresenterImpl instance,
      UserVocabRFRInteractor userVocabRFRInteractor) {
    instance.userVocabRFRInteractor = userVocabRFRInteractor;
  }

  public static void injectEventsInteractor(
      EndOfSessionRfrPresenterImpl instance,
      EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }
}
