/*
 * Dagger factory that builds CheatModePresenterImpl from three providers. get() wraps the
 * DaoSession provider in DoubleCheck.lazy, so the session is fetched only on the first Lazy.get()
 * call and that same instance is returned afterwards. The manager and helper are fetched eagerly
 * on every get(). create builds the factory, while newInstance calls the constructor directly so a
 * caller can supply its own Lazy.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheatModePresenterImpl_Factory implements Factory<CheatModePresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public CheatModePresenterImpl_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CheatModePresenterImpl get() {
    return newInstance(
        DoubleCheck.lazy(daoSessionProvider), obveNiaManagerProvider.get(), sharedHelperProvider.get());
  }

  public static CheatModePresenterImpl_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaManager> obveNiaManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new CheatModePresenterImpl_Factory(
        daoSessionProvider, obveNiaManagerProvider, sharedHelperProvider);
  }

  public static CheatModePresenterImpl newInstance(
      Lazy<DaoSession> daoSession, ObveNiaManager obveNiaManager, SharedHelper sharedHelper) {
    return new CheatModePresenterImpl(daoSession, obveNiaManager, sharedHelper);
  }
}
