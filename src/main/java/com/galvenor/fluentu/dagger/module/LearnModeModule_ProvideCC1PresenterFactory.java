/*
 * Supplies a CaptionQuestionFirstPresenter by resolving SpeechFacade and SharedHelper on each
 * get() and calling LearnModeModule.provideCC1Presenter. That method builds a new presenter around
 * the module's stored learn-mode presenter. A null result from the module makes
 * checkNotNullFromProvides throw.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideCC1PresenterFactory
    implements Factory<CaptionQuestionFirstPresenter> {
  private final LearnModeModule module;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideCC1PresenterFactory(
      LearnModeModule module,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.speechFacadeProvider = speechFacadeProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CaptionQuestionFirstPresenter get() {
    // Uses the module instance passed to create, so the parent presenter seen here is whatever
    // that module's providePresenter stored. The null check covers only the returned presenter,
    // not the parent inside it.
    return provideCC1Presenter(module, speechFacadeProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideCC1PresenterFactory create(
      LearnModeModule module,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideCC1PresenterFactory(module, speechFacadeProvider, sharedHelperProvider);
  }

  public static CaptionQuestionFirstPresenter provideCC1Presenter(
      LearnModeModule instance, SpeechFacade speechFacade, SharedHelper sharedHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCC1Presenter(speechFacade, sharedHelper));
  }
}
