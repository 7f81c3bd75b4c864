/*
 * Builds the ISWQuestionPresenter for Dagger by passing four things to
 * LearnModeModule.provideWordQuestionPresenter: an ImageUrlBuilder, a SpeechFacade and a
 * SharedHelper taken from their providers on each call, and a DaoSession wrapped as a Lazy. Both
 * get() and the static provideWordQuestionPresenter end in the same module call, and that call
 * rejects a null result. create only wraps the constructor.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn.swq.ISWQuestionPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideWordQuestionPresenterFactory implements Factory<ISWQuestionPresenter> {
  /**
   * Module instance whose method builds the presenter; every get() call reuses this same
   * reference, so any state the module keeps is shared across presenters.
   */
  private final LearnModeModule module;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideWordQuestionPresenterFactory(LearnModeModule module,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider, Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ISWQuestionPresenter get() {
    // Three dependencies are resolved at once, on each get() call. The DaoSession is not:
    // DoubleCheck.lazy wraps its provider so the session is fetched on the first Lazy.get() and
    // then reused. A fresh Lazy is made for each presenter, so presenters do not share that cached
    // value.
    return provideWordQuestionPresenter(module, imageUrlBuilderProvider.get(), speechFacadeProvider.get(),
        DoubleCheck.lazy(daoSessionProvider), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideWordQuestionPresenterFactory create(LearnModeModule module,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider, Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideWordQuestionPresenterFactory(module, imageUrlBuilderProvider, speechFacadeProvider, daoSessionProvider, sharedHelperProvider);
  }

  public static ISWQuestionPresenter provideWordQuestionPresenter(LearnModeModule instance,
      ImageUrlBuilder imageUrlBuilder, SpeechFacade speechFacade, Lazy<DaoSession> daoSession, SharedHelper sharedHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideWordQuestionPresenter(imageUrlBuilder, speechFacade, daoSession, sharedHelper));
  }
}
