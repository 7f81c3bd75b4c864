/*
 * Supplies CaptionQuestionThirdPresenter instances from LearnModeModule. The DaoSession provider
 * is wrapped in a Lazy, while the SpeechFacade and SharedHelper are resolved on each get(). A null
 * result from the module is rejected.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModeModule_ProvideCC3PresenterFactory implements Factory<CaptionQuestionThirdPresenter> {
  private final LearnModeModule module;

  /**
   * Converted to a Lazy in get() rather than forwarded as a Provider. The presenter obtains at
   * most one DaoSession, on first use, and reuses it afterwards.
   */
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpeechFacade> speechProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public LearnModeModule_ProvideCC3PresenterFactory(
      LearnModeModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechFacade> speechProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.speechProvider = speechProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CaptionQuestionThirdPresenter get() {
    // A new Lazy is made for each presenter, so the DaoSession resolution is deferred, and cached,
    // separately for every presenter this factory produces.
    return provideCC3Presenter(module, DoubleCheck.lazy(daoSessionProvider), speechProvider.get(), sharedHelperProvider.get());
  }

  public static LearnModeModule_ProvideCC3PresenterFactory create(
      LearnModeModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpeechFacade> speechProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new LearnModeModule_ProvideCC3PresenterFactory(module, daoSessionProvider, speechProvider, sharedHelperProvider);
  }

  public static CaptionQuestionThirdPresenter provideCC3Presenter(LearnModeModule instance, Lazy<DaoSession> daoSession, SpeechFacade speech, SharedHelper sharedHelper) {
    // Throws NullPointerException instead of returning a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideCC3Presenter(daoSession, speech, sharedHelper));
  }
}
