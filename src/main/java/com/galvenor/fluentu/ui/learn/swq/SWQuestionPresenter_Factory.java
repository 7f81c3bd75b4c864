/*
 * Builds SWQuestionPresenter instances for dependency injection with Dagger. It holds one Provider
 * for each constructor dependency and pulls values from them each time get() runs. The DaoSession
 * alone is passed as a Lazy made by DoubleCheck, so the session is not requested from its provider
 * until the presenter first uses it, and it is then reused by that presenter. create() builds the
 * factory from the providers, and get() hands the resolved values to newInstance(), which calls
 * the constructor.
 */
package com.galvenor.fluentu.ui.learn.swq;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SWQuestionPresenter_Factory implements Factory<SWQuestionPresenter> {
  private final Provider<ILearnModeGameItemPresenter> learnModeGameItemPresenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<SpeechFacade> speechFacadeProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SWQuestionPresenter_Factory(
      Provider<ILearnModeGameItemPresenter> learnModeGameItemPresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<SpeechFacade> speechFacadeProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.learnModeGameItemPresenterProvider = learnModeGameItemPresenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.speechFacadeProvider = speechFacadeProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SWQuestionPresenter get() {
    // Each get() wraps daoSessionProvider in a new DoubleCheck.lazy, so the cached DaoSession
    // belongs to one presenter and is not shared by presenters from the same factory. The other
    // four providers are resolved at once, in argument order.
    return newInstance(learnModeGameItemPresenterProvider
        .get(), imageUrlBuilderProvider.get(), speechFacadeProvider.get(), DoubleCheck.lazy(daoSessionProvider), sharedHelperProvider.get());
  }

  public static SWQuestionPresenter_Factory create(
          Provider<ILearnModeGameItemPresenter> learnModeGameItemPresenterProvider,
          Provider<ImageUrlBuilder> imageUrlBuilderProvider,
          Provider<SpeechFacade> speechFacadeProvider,
          Provider<DaoSession> daoSessionProvider,
          Provider<SharedHelper> sharedHelperProvider) {
    return new SWQuestionPresenter_Factory(learnModeGameItemPresenterProvider, imageUrlBuilderProvider, speechFacadeProvider, daoSessionProvider, sharedHelperProvider);
  }

  public static SWQuestionPresenter newInstance(
          ILearnModeGameItemPresenter learnModeGameItemPresenter,
          ImageUrlBuilder imageUrlBuilder,
          SpeechFacade speechFacade,
          Lazy<DaoSession> daoSession,
          SharedHelper sharedHelper) {
    // newInstance is static, so a caller that already holds resolved values, including a ready
    // Lazy for the session, can build the presenter without any providers.
    return new SWQuestionPresenter(learnModeGameItemPresenter, imageUrlBuilder, speechFacade, daoSession, sharedHelper);
  }
}
