/*
 * Builds the IWordQuestionSecondPresenter for Dagger by taking a SpeechFacade, an ImageUrlBuilder
 * and a SharedHelper from their providers and passing them to
 * LearnModeModule.provideWordQuestionSecondPresenter. All three arrive already resolved; none is
 * deferred. The static provideWordQuestionSecondPresenter lets a caller that already holds the
 * values skip the providers, and it also rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.wq2.IWordQuestionSecondPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideWordQuestionSecondPresenterFactory implements Factory<IWordQuestionSecondPresenter> {
  private final LearnModeModule module;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideWordQuestionSecondPresenterFactory(LearnModeModule module,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.speechFacadeProvider = speechFacadeProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IWordQuestionSecondPresenter get() {
    // Each get() fetches from all three providers again. Whether the objects are new or shared
    // depends on how each binding is scoped, not on this class.
    return provideWordQuestionSecondPresenter(module, speechFacadeProvider.get(), imageUrlBuilderProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideWordQuestionSecondPresenterFactory create(
      LearnModeModule module, Provider<SpeechFacade> speechFacadeProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideWordQuestionSecondPresenterFactory(module, speechFacadeProvider, imageUrlBuilderProvider, sharedHelperProvider);
  }

  public static IWordQuestionSecondPresenter provideWordQuestionSecondPresenter(
      LearnModeModule instance, SpeechFacade speechFacade, ImageUrlBuilder imageUrlBuilder,
      SharedHelper sharedHelper) {
    // Throws NullPointerException if the module method returns null, so a null presenter fails
    // here at injection time rather than later in use.
    return Preconditions.checkNotNullFromProvides(instance.provideWordQuestionSecondPresenter(speechFacade, imageUrlBuilder, sharedHelper));
  }
}
