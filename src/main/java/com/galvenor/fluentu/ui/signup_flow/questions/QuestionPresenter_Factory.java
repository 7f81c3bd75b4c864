/*
 * Builds QuestionPresenter from three providers: a DaoSession, an IAnaliticManager and a
 * SharedHelper. Unlike a lazily wired factory, get resolves all three immediately on every call
 * and passes them to newInstance. create and the constructor only store the providers, so no
 * dependency is touched until get runs.
 */
package com.galvenor.fluentu.ui.signup_flow.questions;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public QuestionPresenter_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public QuestionPresenter get() {
    // Arguments are evaluated left to right, so the DaoSession is fetched first, then the
    // analytics manager, then SharedHelper. If any provider throws, no presenter is built.
    return newInstance(daoSessionProvider.get(), analiticManagerProvider.get(), sharedHelperProvider.get());
  }

  public static QuestionPresenter_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new QuestionPresenter_Factory(daoSessionProvider, analiticManagerProvider, sharedHelperProvider);
  }

  /**
   * Direct constructor path for callers that already hold the three dependencies.
   */
  public static QuestionPresenter newInstance(DaoSession daoSession, IAnaliticManager analiticManager, SharedHelper sharedHelper) {
    return new QuestionPresenter(daoSession, analiticManager, sharedHelper);
  }
}
