/*
 * Wraps the module's character-mapping method as a Factory. Each get() resolves the session and
 * the settings helper, then the static method calls the module and rejects a null list.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ObveNiaModule_ProvideFCharacterMappingsFactory
    implements Factory<List<FCharacterMapping>> {
  private final ObveNiaModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ObveNiaModule_ProvideFCharacterMappingsFactory(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public List<FCharacterMapping> get() {
    // Nothing is cached here, so for a Japanese learner each call reads the whole mapping table
    // again, and other languages get a new empty list.
    return provideFCharacterMappings(module, daoSessionProvider.get(), sharedHelperProvider.get());
  }

  public static ObveNiaModule_ProvideFCharacterMappingsFactory create(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ObveNiaModule_ProvideFCharacterMappingsFactory(
        module, daoSessionProvider, sharedHelperProvider);
  }

  /**
   * Callers that already hold the dependencies can use this static form without a factory
   * instance. The not-null check passes on the empty-list branch.
   */
  public static List<FCharacterMapping> provideFCharacterMappings(
      ObveNiaModule instance, DaoSession daoSession, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFCharacterMappings(daoSession, sharedHelper));
  }
}
