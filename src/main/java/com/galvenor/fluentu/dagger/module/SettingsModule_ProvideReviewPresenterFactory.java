/*
 * Wraps SettingsModule.provideReviewPresenter as a Dagger factory for IReviewAppPresenter. It
 * takes no inputs beyond the module, and each get() asks the module for a new presenter.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.review.IReviewAppPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideReviewPresenterFactory implements Factory<IReviewAppPresenter> {
  private final SettingsModule module;

  public SettingsModule_ProvideReviewPresenterFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public IReviewAppPresenter get() {
    return provideReviewPresenter(module);
  }

  public static SettingsModule_ProvideReviewPresenterFactory create(SettingsModule module) {
    return new SettingsModule_ProvideReviewPresenterFactory(module);
  }

  /**
   * Throws a NullPointerException if the module ever returns null.
   */
  public static IReviewAppPresenter provideReviewPresenter(SettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewPresenter());
  }
}
