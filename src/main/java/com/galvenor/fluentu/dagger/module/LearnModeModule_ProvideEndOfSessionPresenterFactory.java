/*
 * Builds an EndOfSessionPresenter for Dagger. get() pulls an ObveNiaManager from its provider and
 * hands it to LearnModeModule.provideEndOfSessionPresenter. The static
 * provideEndOfSessionPresenter lets code that already holds a module and a manager skip the
 * factory.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenter;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideEndOfSessionPresenterFactory implements Factory<EndOfSessionPresenter> {
  private final LearnModeModule module;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  public LearnModeModule_ProvideEndOfSessionPresenterFactory(
      LearnModeModule module,
      Provider<ObveNiaManager> obveNiaManagerProvider) {
    this.module = module;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
  }

  @Override
  public EndOfSessionPresenter get() {
    // Nothing is cached here, so every get() runs the module method again and may yield a new
    // presenter.
    return provideEndOfSessionPresenter(module, obveNiaManagerProvider.get());
  }

  public static LearnModeModule_ProvideEndOfSessionPresenterFactory create(
      LearnModeModule module,
      Provider<ObveNiaManager> obveNiaManagerProvider) {
    return new LearnModeModule_ProvideEndOfSessionPresenterFactory(module, obveNiaManagerProvider);
  }

  public static EndOfSessionPresenter provideEndOfSessionPresenter(LearnModeModule instance, ObveNiaManager obveNiaManager) {
    // A null return from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEndOfSessionPresenter(obveNiaManager));
  }
}
