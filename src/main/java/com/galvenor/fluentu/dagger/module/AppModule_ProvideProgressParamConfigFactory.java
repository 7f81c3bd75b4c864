/*
 * Builds a ProgressParamConfig from a SharedHelper and a DaoSession by delegating to
 * AppModule.provideProgressParamConfig. The constructor and create only keep the module and both
 * providers. get resolves the providers and hands the values to the static helper, which turns a
 * null return from the module into a NullPointerException.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn_progress.ProgressParamConfig;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProgressParamConfigFactory implements Factory<ProgressParamConfig> {
  private final AppModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AppModule_ProvideProgressParamConfigFactory(AppModule module,
      Provider<SharedHelper> sharedHelperProvider, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ProgressParamConfig get() {
    // Java evaluates arguments left to right, so the SharedHelper is fetched before the
    // DaoSession. Both are fetched anew on every call, since nothing is cached here.
    return provideProgressParamConfig(module, sharedHelperProvider.get(), daoSessionProvider.get());
  }

  public static AppModule_ProvideProgressParamConfigFactory create(AppModule module,
      Provider<SharedHelper> sharedHelperProvider, Provider<DaoSession> daoSessionProvider) {
    return new AppModule_ProvideProgressParamConfigFactory(module, sharedHelperProvider, daoSessionProvider);
  }

  public static ProgressParamConfig provideProgressParamConfig(AppModule instance,
      SharedHelper sharedHelper, DaoSession daoSession) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideProgressParamConfig(sharedHelper, daoSession));
  }
}
