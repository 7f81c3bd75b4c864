/*
 * Dagger members injector that gives a CheatModeDetailActivity a Lazy DaoSession. The provider is
 * not called during injection, only on the first get of the injected Lazy.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import com.galvenor.fluentu.db.dao.DaoSession;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CheatModeDetailActivity_MembersInjector implements MembersInjector<CheatModeDetailActivity> {
  private final Provider<DaoSession> daoSessionProvider;

  public CheatModeDetailActivity_MembersInjector(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<CheatModeDetailActivity> create(
      Provider<DaoSession> daoSessionProvider) {
    return new CheatModeDetailActivity_MembersInjector(daoSessionProvider);
  }

  @Override
  public void injectMembers(CheatModeDetailActivity instance) {
    // DoubleCheck.lazy wraps the provider so that each injected activity gets at most one
    // DaoSession, created on first use.
    injectDaoSession(instance, DoubleCheck.lazy(daoSessionProvider));
  }

  public static void injectDaoSession(CheatModeDetailActivity instance,
      Lazy<DaoSession> daoSession) {
    instance.daoSession = daoSession;
  }
}
