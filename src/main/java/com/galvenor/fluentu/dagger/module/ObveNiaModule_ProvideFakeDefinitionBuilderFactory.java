/*
 * Wraps the module's fake-definition method as a Factory. get() resolves a session and a config,
 * and the static method calls the module and checks that the builder is not null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the factory for FakeDefinitionBuilder. Each get() resolves a new ObveNiaConfig through
 * its Provider, so the builder sees current user settings.
 */
public final class ObveNiaModule_ProvideFakeDefinitionBuilderFactory
    implements Factory<FakeDefinitionBuilder> {
  /**
   * This is the module instance whose provide method the static helper calls. The factory keeps no
   * state beyond these three references.
   */
  private final ObveNiaModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ObveNiaConfig> obveNiaConfigProvider;

  public ObveNiaModule_ProvideFakeDefinitionBuilderFactory(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaConfig> obveNiaConfigProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.obveNiaConfigProvider = obveNiaConfigProvider;
  }

  @Override
  public FakeDefinitionBuilder get() {
    // Resolving the config runs the config provider in full before the builder is made. That loads
    // the active user and writes the application's speaking flag.
    return provideFakeDefinitionBuilder(
        module, daoSessionProvider.get(), obveNiaConfigProvider.get());
  }

  /**
   * Does the same as the constructor, in static form, so a component can build the factory from
   * the providers it holds.
   */
  public static ObveNiaModule_ProvideFakeDefinitionBuilderFactory create(
      ObveNiaModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ObveNiaConfig> obveNiaConfigProvider) {
    return new ObveNiaModule_ProvideFakeDefinitionBuilderFactory(
        module, daoSessionProvider, obveNiaConfigProvider);
  }

  public static FakeDefinitionBuilder provideFakeDefinitionBuilder(
      ObveNiaModule instance, DaoSession daoSession, ObveNiaConfig obveNiaConfig) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFakeDefinitionBuilder(daoSession, obveNiaConfig));
  }
}
