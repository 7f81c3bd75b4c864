/*
 * Supplies an IWordCardPresenter by calling LearnModeModule.provideWordCardPresenter with a
 * SpeechFacade, an ImageUrlBuilder and a SharedHelper. Nothing is resolved until get(), which asks
 * each provider once per call and passes the results straight to the module.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.wc.IWordCardPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideWordCardPresenterFactory implements Factory<IWordCardPresenter> {
  private final LearnModeModule module;

  /**
   * This holds the SpeechFacade source under the name speechFacadeProvider, unlike the WQ1 and WQ3
   * factories, which call the same dependency speechProvider.
   */
  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideWordCardPresenterFactory(
      LearnModeModule module,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.speechFacadeProvider = speechFacadeProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IWordCardPresenter get() {
    // The argument order follows provideWordCardPresenter's parameters. Each call fetches fresh
    // values from the providers, so scoping decides whether instances are shared.
    return provideWordCardPresenter(module, speechFacadeProvider.get(), imageUrlBuilderProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideWordCardPresenterFactory create(
      LearnModeModule module,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideWordCardPresenterFactory(module, speechFacadeProvider, imageUrlBuilderProvider, sharedHelperProvider);
  }

  public static IWordCardPresenter provideWordCardPresenter(LearnModeModule instance, SpeechFacade speechFacade, ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
    // checkNotNullFromProvides makes a null result from the module throw a NullPointerException
    // instead of flowing into injection.
    return Preconditions.checkNotNullFromProvides(instance.provideWordCardPresenter(speechFacade, imageUrlBuilder, sharedHelper));
  }
}
