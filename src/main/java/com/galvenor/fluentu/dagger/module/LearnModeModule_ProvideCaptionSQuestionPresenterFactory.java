/*
 * Produces the ISCQPresenter through LearnModeModule. The ImageUrlBuilder, SpeechFacade and
 * SharedHelper are resolved on every get(), while the DaoSession arrives as a Lazy. The factory
 * stores only the module and providers, so each request is a new module call whose null result is
 * rejected.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn.swq.ISCQPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideCaptionSQuestionPresenterFactory implements Factory<ISCQPresenter> {
  private final LearnModeModule module;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SpeechFacade> speechProvider;

  /**
   * Wrapped with DoubleCheck.lazy in get(). Creating the presenter does not obtain a DaoSession;
   * the presenter's first Lazy.get() does, and later calls reuse that session.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideCaptionSQuestionPresenterFactory(
      LearnModeModule module,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.speechProvider = speechProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ISCQPresenter get() {
    // Evaluation order is imageUrlBuilder, then speech, then sharedHelper for the eager values.
    // The DaoSession is left untouched until the presenter needs it.
    return provideCaptionSQuestionPresenter(module, imageUrlBuilderProvider.get(), speechProvider.get(), DoubleCheck.lazy(daoSessionProvider), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideCaptionSQuestionPresenterFactory create(
      LearnModeModule module,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideCaptionSQuestionPresenterFactory(module, imageUrlBuilderProvider, speechProvider, daoSessionProvider, sharedHelperProvider);
  }

  public static ISCQPresenter provideCaptionSQuestionPresenter(LearnModeModule instance, ImageUrlBuilder imageUrlBuilder, SpeechFacade speech, Lazy<DaoSession> daoSession, SharedHelper sharedHelper) {
    // checkNotNullFromProvides throws a NullPointerException when provideCaptionSQuestionPresenter
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptionSQuestionPresenter(imageUrlBuilder, speech, daoSession, sharedHelper));
  }
}
