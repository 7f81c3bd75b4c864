/*
 * Builds the CaptionQuestionSecondPresenter by resolving a SpeechFacade and a SharedHelper and
 * passing them to LearnModeModule.provideCC2Presenter. No instance is kept, so each get() asks the
 * module for a presenter again.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideCC2PresenterFactory implements Factory<CaptionQuestionSecondPresenter> {
  private final LearnModeModule module;

  private final Provider<SpeechFacade> speechProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideCC2PresenterFactory(
      LearnModeModule module,
      Provider<SpeechFacade> speechProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.speechProvider = speechProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CaptionQuestionSecondPresenter get() {
    // Both dependencies are resolved eagerly, SpeechFacade first, so a provider failure surfaces
    // here before the module is called.
    return provideCC2Presenter(module, speechProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideCC2PresenterFactory create(
      LearnModeModule module,
      Provider<SpeechFacade> speechProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideCC2PresenterFactory(module, speechProvider, sharedHelperProvider);
  }

  public static CaptionQuestionSecondPresenter provideCC2Presenter(LearnModeModule instance, SpeechFacade speech, SharedHelper sharedHelper) {
    // A null presenter from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCC2Presenter(speech, sharedHelper));
  }
}
