/*
 * Hands Dagger the ILearnModeGameItemPresenter from LearnModeModule.providePresenterGaame, which
 * takes no dependencies, so get() just forwards to the module.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnModeModule_ProvidePresenterGaameFactory implements Factory<ILearnModeGameItemPresenter> {
  private final LearnModeModule module;

  public LearnModeModule_ProvidePresenterGaameFactory(
      LearnModeModule module) {
    this.module = module;
  }

  @Override
  public ILearnModeGameItemPresenter get() {
    // Each call asks the module again, so any reuse must come from the module itself or from a
    // scope around this factory. A null result fails with a NullPointerException.
    return providePresenterGaame(module);
  }

  public static LearnModeModule_ProvidePresenterGaameFactory create(
      LearnModeModule module) {
    return new LearnModeModule_ProvidePresenterGaameFactory(module);
  }

  public static ILearnModeGameItemPresenter providePresenterGaame(LearnModeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterGaame());
  }
}
