/*
 * Dagger factory that builds a new CourseCompletePresenterImpl on each get(), pulling the context
 * and shared helper from their providers at that moment.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCompletePresenterImpl_Factory implements Factory<CourseCompletePresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public CourseCompletePresenterImpl_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<Context> contextProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.contextProvider = contextProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CourseCompletePresenterImpl get() {
    // DoubleCheck.lazy defers fetching the session until the presenter first calls get() on it,
    // then reuses that same instance on later calls.
    return newInstance(DoubleCheck.lazy(daoSessionProvider), contextProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Only stores the three providers; nothing is fetched until get() is called.
   */
  public static CourseCompletePresenterImpl_Factory create(
      Provider<DaoSession> daoSessionProvider, Provider<Context> contextProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new CourseCompletePresenterImpl_Factory(daoSessionProvider, contextProvider, sharedHelperProvider);
  }

  /**
   * Static constructor used by get(), callable directly with ready dependencies.
   */
  public static CourseCompletePresenterImpl newInstance(Lazy<DaoSession> daoSession,
      Context context, SharedHelper sharedHelper) {
    return new CourseCompletePresenterImpl(daoSession, context, sharedHelper);
  }
}
