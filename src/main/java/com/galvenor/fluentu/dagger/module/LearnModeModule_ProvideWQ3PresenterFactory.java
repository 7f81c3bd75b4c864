/*
 * Builds the IWordQuestionThirdPresenter by handing LearnModeModule.provideWQ3Presenter an
 * ILearnModeGameItemPresenter plus the same speech, image URL and shared helper dependencies the
 * word-card and first-question presenters get. All four are resolved from providers each time
 * get() runs, and the result is null-checked.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.ui.learn.wq3.IWordQuestionThirdPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideWQ3PresenterFactory implements Factory<IWordQuestionThirdPresenter> {
  private final LearnModeModule module;

  /**
   * This provider yields ILearnModeGameItemPresenter, the type that
   * LearnModeModule_ProvidePresenterGaameFactory produces, so the third-question presenter
   * receives an item presenter built on demand.
   */
  private final Provider<ILearnModeGameItemPresenter> itemPresenterProvider;

  private final Provider<SpeechFacade> speechProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideWQ3PresenterFactory(
      LearnModeModule module,
      Provider<ILearnModeGameItemPresenter> itemPresenterProvider,
      Provider<SpeechFacade> speechProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.itemPresenterProvider = itemPresenterProvider;
    this.speechProvider = speechProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IWordQuestionThirdPresenter get() {
    // The item presenter is resolved first, then speech, image URL builder and shared helper. If
    // any provider throws, the module method is never reached.
    return provideWQ3Presenter(module, itemPresenterProvider.get(), speechProvider.get(), imageUrlBuilderProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideWQ3PresenterFactory create(
      LearnModeModule module,
      Provider<ILearnModeGameItemPresenter> itemPresenterProvider,
      Provider<SpeechFacade> speechProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideWQ3PresenterFactory(module, itemPresenterProvider, speechProvider, imageUrlBuilderProvider, sharedHelperProvider);
  }

  public static IWordQuestionThirdPresenter provideWQ3Presenter(LearnModeModule instance, ILearnModeGameItemPresenter itemPresenter, SpeechFacade speech, ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWQ3Presenter(itemPresenter, speech, imageUrlBuilder, sharedHelper));
  }
}
