/*
 * Supplies an EndOfSessionMyVocabPresenter to Dagger by asking LearnModeModule for one, feeding it
 * an ObveNiaManager taken from its provider. A component holds this factory and calls get()
 * whenever the presenter is needed, and create() and the constructor build the same object.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenter;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory implements Factory<EndOfSessionMyVocabPresenter> {
  private final LearnModeModule module;

  private final Provider<ObveNiaManager> obveNiaManagerProvider;

  public LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory(
      LearnModeModule module,
      Provider<ObveNiaManager> obveNiaManagerProvider) {
    this.module = module;
    this.obveNiaManagerProvider = obveNiaManagerProvider;
  }

  @Override
  public EndOfSessionMyVocabPresenter get() {
    // The manager is fetched again on every get(). Whether presenters share one manager therefore
    // depends on how that provider is scoped, not on this factory.
    return provideEndOfSessionMyVocabPresenter(module, obveNiaManagerProvider.get());
  }

  public static LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory create(
      LearnModeModule module,
      Provider<ObveNiaManager> obveNiaManagerProvider) {
    return new LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory(module, obveNiaManagerProvider);
  }

  public static EndOfSessionMyVocabPresenter provideEndOfSessionMyVocabPresenter(LearnModeModule instance, ObveNiaManager obveNiaManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideEndOfSessionMyVocabPresenter(obveNiaManager));
  }
}
