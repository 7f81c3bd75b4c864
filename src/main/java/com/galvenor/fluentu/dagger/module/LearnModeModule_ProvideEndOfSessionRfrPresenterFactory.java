/*
 * Produces an EndOfSessionRfrPresenter for Dagger by forwarding an ObveNiaManager from its
 * provider to LearnModeModule.provideEndOfSessionRfrPresenter. It follows the same shape as the
 * other end-of-session factories and differs only in the module method it calls.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenter;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideEndOfSessionRfrPresenterFactory implements Factory<EndOfSessionRfrPresenter> {
  private final LearnModeModule module;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  public LearnModeModule_ProvideEndOfSessionRfrPresenterFactory(
      LearnModeModule module,
      Provider<ObveNiaManager> obveNiaManagerProvider) {
    this.module = module;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
  }

  @Override
  public EndOfSessionRfrPresenter get() {
    // The manager is resolved before the module method runs, so a failure inside the manager's
    // provider surfaces here and the module is never called.
    return provideEndOfSessionRfrPresenter(module, obveNiaManagerProvider.get());
  }

  public static LearnModeModule_ProvideEndOfSessionRfrPresenterFactory create(
      LearnModeModule module,
      Provider<ObveNiaManager> obveNiaManagerProvider) {
    return new LearnModeModule_ProvideEndOfSessionRfrPresenterFactory(module, obveNiaManagerProvider);
  }

  public static EndOfSessionRfrPresenter provideEndOfSessionRfrPresenter(LearnModeModule instance, ObveNiaManager obveNiaManager) {
    // The module's result is null-checked, and a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEndOfSessionRfrPresenter(obveNiaManager));
  }
}
