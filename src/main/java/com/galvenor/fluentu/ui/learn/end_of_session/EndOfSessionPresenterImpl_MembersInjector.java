/*
 * Fills the eight injectable fields of an existing EndOfSessionPresenterImpl. injectMembers
 * resolves one provider per field in a fixed order and passes each value to a static setter that
 * assigns the field directly. Unlike the my-vocab injector, this one also sets an analytics
 * manager and a RestClient, and it has no interactor for user vocab. The DaoSession is passed as a
 * Lazy, so it is looked up only on the presenter's first get().
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One provider per field; none is called until injectMembers runs.
 */
public final class EndOfSessionPresenterImpl_MembersInjector implements MembersInjector<EndOfSessionPresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaConfig> obveNiaConfigProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ILearnProgressUtil> learnProgressUtilProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Only stores the providers, so a failing binding shows up at injection time.
   */
  public EndOfSessionPresenterImpl_MembersInjector(Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaConfig> obveNiaConfigProvider,
      Provider<IAnaliticManager> analiticManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<RestClient> restClientProvider, Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaConfigProvider = obveNiaConfigProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.learnProgressUtilProvider = learnProgressUtilProvider;
    this.restClientProvider = restClientProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Static entry point returning the MembersInjector interface; the parameters are in the same
   * order as the constructor's.
   */
  public static MembersInjector<EndOfSessionPresenterImpl> create(
      Provider<DaoSession> daoSessionProvider, Provider<ObveNiaConfig> obveNiaConfigProvider,
      Provider<IAnaliticManager> analiticManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<RestClient> restClientProvider, Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new EndOfSessionPresenterImpl_MembersInjector(daoSessionProvider, obveNiaConfigProvider, analiticManagerProvider, rxBusProvider, learnProgressUtilProvider, restClientProvider, eventsInteractorProvider, sharedHelperProvider);
  }

  /**
   * Injecting the same instance again resolves every provider again and replaces every field.
   */
  @Override
  public void injectMembers(EndOfSessionPresenterImpl instance) {
    // DoubleCheck.lazy builds a memoizing wrapper: the provider runs on the wrapper's first get()
    // and its result is reused after that.
    injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    // The other seven providers are called eagerly, once each and in order. If one throws, the
    // fields before it stay set and the fields after it keep their old values.
    injectObveNiaConfig(instance, obveNiaConfigProvider.get());
    injectAnaliticManager(instance, analiticManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectLearnProgressUtil(instance, learnProgressUtilProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * Direct field assignment with no null check; the same is true of every setter in this class.
   */
  public static void injectDaoSession(EndOfSessionPresenterImpl instance,
      Lazy<DaoSession> daoSession) {
    instance.daoSession = daoSession;
  }

  public static void injectObveNiaConfig(EndOfSessionPresenterImpl instance,
      ObveNiaConfig obveNiaConfig) {
    instance.obveNiaConfig = obveNiaConfig;
  }

  /**
   * The analytics manager is stored as the IAnaliticManager interface, so any implementation bound
   * for it can be injected.
   */
  public static void injectAnaliticManager(EndOfSessionPresenterImpl instance,
      IAnaliticManager analiticManager) {
    instance.analiticManager = analiticManager;
  }

  public static void injectRxBus(EndOfSessionPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectLearnProgressUtil(EndOfSessionPresenterImpl instance,
      ILearnProgressUtil learnProgressUtil) {
    instance.learnProgressUtil = learnProgressUtil;
  }

  /**
   * The RestClient is resolved eagerly like the others, not lazily like the DaoSession.
   */
  public static void injectRestClient(EndOfSessionPresenterImpl instance, RestClient restClient) {
    instance.restClient = restClient;
  }

  public static void injectEventsInteractor(EndOfSessionPresenterImpl instance,
      EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }

  /**
   * Last field in the order; after this call all eight fields have been assigned.
   */
  public static void injectSharedHelper(EndOfSessionPresenterImpl instance,
      SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
