/*
 * Dagger factory for ContentCompletePresenterImpl, which takes all its dependencies through the
 * constructor. get passes the DaoSession provider itself, wraps the ILearnProgressUtil provider in
 * a Lazy and resolves SharedHelper at once, so each get builds a new presenter and reads
 * SharedHelper once.
 */
package com.galvenor.fluentu.ui.content_complete;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentCompletePresenterImpl_Factory implements Factory<ContentCompletePresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ILearnProgressUtil> learnProgressUtilProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ContentCompletePresenterImpl_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.learnProgressUtilProvider = learnProgressUtilProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ContentCompletePresenterImpl get() {
    // DoubleCheck.lazy gives a Lazy that calls the provider at most once and then returns the same
    // value, so learnProgressUtil is resolved on first use and kept. The DaoSession provider is
    // passed unwrapped, so each of its get calls goes back to the provider.
    return newInstance(daoSessionProvider, DoubleCheck.lazy(learnProgressUtilProvider), sharedHelperProvider.get());
  }

  public static ContentCompletePresenterImpl_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<ILearnProgressUtil> learnProgressUtilProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ContentCompletePresenterImpl_Factory(daoSessionProvider, learnProgressUtilProvider, sharedHelperProvider);
  }

  /**
   * Static, so callers can build the presenter from their own dependencies without a factory
   * instance.
   */
  public static ContentCompletePresenterImpl newInstance(Provider<DaoSession> daoSession,
      Lazy<ILearnProgressUtil> learnProgressUtil, SharedHelper sharedHelper) {
    return new ContentCompletePresenterImpl(daoSession, learnProgressUtil, sharedHelper);
  }
}
