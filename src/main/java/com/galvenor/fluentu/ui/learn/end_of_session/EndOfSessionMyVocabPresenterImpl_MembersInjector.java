/*
 * Fills the seven injectable fields of an EndOfSessionMyVocabPresenterImpl that already exists.
 * injectMembers resolves one provider per field and passes the value to a static setter. The same
 * setters are called directly by EndOfSessionMyVocabPresenterImpl_Factory right after
 * construction, so both paths assign the fields in the same order. The setters write to the fields
 * directly, so those fields must stay visible to this package.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * ObveNiaManager has no provider here because the presenter takes it as a constructor argument,
 * not as a field.
 */
public final class EndOfSessionMyVocabPresenterImpl_MembersInjector implements MembersInjector<EndOfSessionMyVocabPresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaConfig> obveNiaConfigProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ILearnProgressUtil> learnProgressUtilProvider;

  private final Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider;

  private final Provider<EventsInteractor> eventsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Stores the providers without calling them.
   */
  public EndOfSessionMyVocabPresenterImpl_MembersInjector(Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaConfig> obveNiaConfigProvider, Provider<RxBus> rxBusProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaConfigProvider = obveNiaConfigProvider;
    this.rxBusProvider = rxBusProvider;
    this.learnProgressUtilProvider = learnProgressUtilProvider;
    this.userVocabRFRInteractorProvider = userVocabRFRInteractorProvider;
    this.eventsInteractorProvider = eventsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<EndOfSessionMyVocabPresenterImpl> create(
      Provider<DaoSession> daoSessionProvider, Provider<ObveNiaConfig> obveNiaConfigProvider,
      Provider<RxBus> rxBusProvider, Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<UserVocabRFRInteractor> userVocabRFRInteractorProvider,
      Provider<EventsInteractor> eventsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new EndOfSessionMyVocabPresenterImpl_MembersInjector(daoSessionProvider, obveNiaConfigProvider, rxBusProvider, learnProgressUtilProvider, userVocabRFRInteractorProvider, eventsInteractorProvider, sharedHelperProvider);
  }

  /**
   * Calling this again on the same instance resolves every provider again and overwrites every
   * field, including replacing the Lazy DaoSession with a new wrapper.
   */
  @Override
  public void injectMembers(EndOfSessionMyVocabPresenterImpl instance) {
    // A new memoizing Lazy is built per call, so the DaoSession is looked up only when the
    // presenter first calls get() on it, and that one value is then reused.
    injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
    // Each of the remaining six providers is called once, in declaration order. An exception
    // leaves the earlier fields assigned and the later ones untouched.
    injectObveNiaConfig(instance, obveNiaConfigProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectLearnProgressUtil(instance, learnProgressUtilProvider.get());
    injectUserVocabRFRInteractor(instance, userVocabRFRInteractorProvider.get());
    injectEventsInteractor(instance, eventsInteractorProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null Lazy is stored as given. The same holds for
   * every setter below.
   */
  public static void injectDaoSession(EndOfSessionMyVocabPresenterImpl instance,
      Lazy<DaoSession> daoSession) {
    instance.daoSession = daoSession;
  }

  /**
   * Stores the config instance the provider returned. Whether it is shared with other objects
   * depends on the provider's scope.
   */
  public static void injectObveNiaConfig(EndOfSessionMyVocabPresenterImpl instance,
      ObveNiaConfig obveNiaConfig) {
    instance.obveNiaConfig = obveNiaConfig;
  }

  public static void injectRxBus(EndOfSessionMyVocabPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectLearnProgressUtil(EndOfSessionMyVocabPresenterImpl instance,
      ILearnProgressUtil learnProgressUtil) {
    instance.learnProgressUtil = learnProgressUtil;
  }

  public static void injectUserVocabRFRInteractor(EndOfSessionMyVocabPresenterImpl instance,
      UserVocabRFRInteractor userVocabRFRInteractor) {
    instance.userVocabRFRInteractor = userVocabRFRInteractor;
  }

  public static void injectEventsInteractor(EndOfSessionMyVocabPresenterImpl instance,
      EventsInteractor eventsInteractor) {
    instance.eventsInteractor = eventsInteractor;
  }

  /**
   * Last field in the order; after this call all seven injectable fields have been set.
   */
  public static void injectSharedHelper(EndOfSessionMyVocabPresenterImpl instance,
      SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
