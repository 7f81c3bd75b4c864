/*
 * Builds an INextContentRepository by resolving a SharedHelper and a DaoSession and passing both
 * to InteractorModule.provideNextContentRepository. Only the module and the two providers are
 * stored, so every get() calls the module again; reuse of a single repository would have to come
 * from scoping outside this class.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.repository.INextContentRepository;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideNextContentRepositoryFactory implements Factory<INextContentRepository> {
  private final InteractorModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public InteractorModule_ProvideNextContentRepositoryFactory(
      InteractorModule module,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public INextContentRepository get() {
    // Both providers are resolved at request time, left to right, so a failure in the SharedHelper
    // provider stops before any DaoSession is obtained.
    return provideNextContentRepository(module, sharedHelperProvider.get(), daoSessionProvider.get());
  }

  public static InteractorModule_ProvideNextContentRepositoryFactory create(
      InteractorModule module,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new InteractorModule_ProvideNextContentRepositoryFactory(module, sharedHelperProvider, daoSessionProvider);
  }

  public static INextContentRepository provideNextContentRepository(InteractorModule instance, SharedHelper sharedHelper, DaoSession daoSession) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNextContentRepository(sharedHelper, daoSession));
  }
}
