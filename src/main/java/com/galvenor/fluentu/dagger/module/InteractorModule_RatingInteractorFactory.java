/*
 * Supplies an IRatingInteractor by resolving a SharedHelper on each get() and passing it to
 * InteractorModule.ratingInteractor; a null return from the module makes checkNotNullFromProvides
 * throw.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_RatingInteractorFactory
    implements Factory<IRatingInteractor> {
  private final InteractorModule module;

  private final Provider<SharedHelper> sharedHelperProvider;

  public InteractorModule_RatingInteractorFactory(
      InteractorModule module, Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IRatingInteractor get() {
    // No instance is kept, so two get() calls produce two module calls and, unless the module
    // itself reuses one, two interactors.
    return ratingInteractor(module, sharedHelperProvider.get());
  }

  public static InteractorModule_RatingInteractorFactory create(
      InteractorModule module, Provider<SharedHelper> sharedHelperProvider) {
    return new InteractorModule_RatingInteractorFactory(module, sharedHelperProvider);
  }

  public static IRatingInteractor ratingInteractor(InteractorModule instance, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.ratingInteractor(sharedHelper));
  }
}
