/*
 * Provides an FUser to Dagger by calling ObveNiaModule.provideUser with a DaoSession and a
 * SharedHelper, both resolved on each get(). If the module returns null, for example when it finds
 * no user, injection fails with a NullPointerException instead of injecting null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObveNiaModule_ProvideUserFactory implements Factory<FUser> {
  private final ObveNiaModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ObveNiaModule_ProvideUserFactory(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public FUser get() {
    // No caching happens here, so every call repeats the module lookup. Any scope around this
    // factory decides whether one user object is shared.
    return provideUser(module, daoSessionProvider.get(), sharedHelperProvider.get());
  }

  public static ObveNiaModule_ProvideUserFactory create(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ObveNiaModule_ProvideUserFactory(module, daoSessionProvider, sharedHelperProvider);
  }

  public static FUser provideUser(ObveNiaModule instance, DaoSession daoSession, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUser(daoSession, sharedHelper));
  }
}
