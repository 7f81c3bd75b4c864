/*
 * Implements Dagger's Factory for the access-check binding. get() resolves SharedHelper from its
 * provider, passes the DAO provider through unchanged because the module method takes a Provider,
 * and calls the module. Nothing is cached here, so each get() yields a new instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_AccessCheckInteractorFactory implements Factory<IAccessCheckInteractor> {
  private final InteractorModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_AccessCheckInteractorFactory(InteractorModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IAccessCheckInteractor get() {
    return accessCheckInteractor(module, daoSessionProvider, sharedHelperProvider.get());
  }

  public static InteractorModule_AccessCheckInteractorFactory create(InteractorModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_AccessCheckInteractorFactory(module, daoSessionProvider, sharedHelperProvider);
  }

  public static IAccessCheckInteractor accessCheckInteractor(InteractorModule instance,
      Provider<DaoSession> daoSession, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.accessCheckInteractor(daoSession, sharedHelper));
  }
}
