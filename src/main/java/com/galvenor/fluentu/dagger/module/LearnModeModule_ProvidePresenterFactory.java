/*
 * Produces the ILearnModePresenter by calling LearnModeModule.providePresenter. The DaoSession is
 * resolved lazily, while the ObveNiaManager, RxBus and SharedHelper are resolved eagerly. Each
 * get() resolves the three eager dependencies, wraps the DaoSession provider anew, then checks the
 * module's result for null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn.ILearnModePresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvidePresenterFactory implements Factory<ILearnModePresenter> {
  private final LearnModeModule module;

  /**
   * This provider is never called directly here. get() wraps it so the session is obtained only
   * when the presenter asks for it.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvidePresenterFactory(
      LearnModeModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ILearnModePresenter get() {
    // DoubleCheck.lazy builds a Lazy that calls daoSessionProvider at most once, on its first
    // get(), and returns that same session afterwards. A new Lazy is built on each call of this
    // method, so two presenters never share that cache. The other three arguments are resolved
    // immediately, left to right.
    return providePresenter(module, DoubleCheck.lazy(daoSessionProvider), obveNiaManagerProvider.get(), rxBusProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvidePresenterFactory create(
      LearnModeModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvidePresenterFactory(module, daoSessionProvider, obveNiaManagerProvider, rxBusProvider, sharedHelperProvider);
  }

  public static ILearnModePresenter providePresenter(LearnModeModule instance, Lazy<DaoSession> daoSession, ObveNiaManager obveNiaManager, RxBus rxBus, SharedHelper sharedHelper) {
    // If the module returns null, a NullPointerException is thrown rather than handing null to the
    // component.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(daoSession, obveNiaManager, rxBus, sharedHelper));
  }
}
