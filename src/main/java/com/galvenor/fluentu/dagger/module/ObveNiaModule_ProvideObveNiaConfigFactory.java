/*
 * Wraps the module's config method as a Factory. get() resolves the user and the settings helper,
 * and the static method calls the module and rejects a null config.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the factory for ObveNiaConfig. It is unscoped, so each get() builds a config and
 * overwrites the application's static speaking-question flag.
 */
public final class ObveNiaModule_ProvideObveNiaConfigFactory
    implements Factory<ObveNiaConfig> {
  private final ObveNiaModule module;

  private final Provider<FUser> fUserProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ObveNiaModule_ProvideObveNiaConfigFactory(
      ObveNiaModule module,
      Provider<FUser> fUserProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.fUserProvider = fUserProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ObveNiaConfig get() {
    // The user is resolved before the settings helper, and the module calls methods on it at once,
    // so the active id needs a matching stored user row.
    return provideObveNiaConfig(module, fUserProvider.get(), sharedHelperProvider.get());
  }

  public static ObveNiaModule_ProvideObveNiaConfigFactory create(
      ObveNiaModule module,
      Provider<FUser> fUserProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ObveNiaModule_ProvideObveNiaConfigFactory(
        module, fUserProvider, sharedHelperProvider);
  }

  /**
   * The module always returns a newly made config, so the not-null check here passes whenever the
   * module call itself completes.
   */
  public static ObveNiaConfig provideObveNiaConfig(
      ObveNiaModule instance, FUser user, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideObveNiaConfig(user, sharedHelper));
  }
}
