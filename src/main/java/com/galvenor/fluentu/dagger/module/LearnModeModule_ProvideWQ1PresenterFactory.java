/*
 * Creates a WordQuestionFirstPresenter through LearnModeModule.provideWQ1Presenter, passing a
 * SpeechFacade, an ImageUrlBuilder and a SharedHelper taken from their providers. The factory
 * stores only the module and the providers and resolves dependencies at get() time, not at
 * construction. That lets the factory exist before any of those objects are built.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideWQ1PresenterFactory implements Factory<WordQuestionFirstPresenter> {
  private final LearnModeModule module;

  private final Provider<SpeechFacade> speechProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideWQ1PresenterFactory(
      LearnModeModule module,
      Provider<SpeechFacade> speechProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.speechProvider = speechProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public WordQuestionFirstPresenter get() {
    // The providers are asked in parameter order (speech, image URL builder, shared helper), and
    // each is asked on every call. Reordering the arguments must keep them matched to
    // provideWQ1Presenter's parameters.
    return provideWQ1Presenter(module, speechProvider.get(), imageUrlBuilderProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideWQ1PresenterFactory create(
      LearnModeModule module,
      Provider<SpeechFacade> speechProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideWQ1PresenterFactory(module, speechProvider, imageUrlBuilderProvider, sharedHelperProvider);
  }

  public static WordQuestionFirstPresenter provideWQ1Presenter(LearnModeModule instance, SpeechFacade speech, ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
    // The module's return value must not be null, otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWQ1Presenter(speech, imageUrlBuilder, sharedHelper));
  }
}
