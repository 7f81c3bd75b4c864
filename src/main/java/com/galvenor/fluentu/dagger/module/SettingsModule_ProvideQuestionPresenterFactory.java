/*
 * Supplies the signup question presenter to Dagger. get() reads a DaoSession, an analytics manager
 * and a SharedHelper from three providers, in that order. It passes them, with the module, to the
 * static provideQuestionPresenter, which calls SettingsModule.provideQuestionPresenter and rejects
 * a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.signup_flow.questions.IQuestionPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideQuestionPresenterFactory implements Factory<IQuestionPresenter> {
  private final SettingsModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SettingsModule_ProvideQuestionPresenterFactory(SettingsModule module,
      Provider<DaoSession> daoSessionProvider, Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IQuestionPresenter get() {
    // All three dependencies are fetched before the presenter is built, so a failure in building
    // any one of them surfaces here rather than later inside the presenter.
    return provideQuestionPresenter(module, daoSessionProvider.get(), analiticManagerProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideQuestionPresenterFactory create(SettingsModule module,
      Provider<DaoSession> daoSessionProvider, Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsModule_ProvideQuestionPresenterFactory(module, daoSessionProvider, analiticManagerProvider, sharedHelperProvider);
  }

  public static IQuestionPresenter provideQuestionPresenter(SettingsModule instance,
      DaoSession daoSession, IAnaliticManager manager, SharedHelper sharedHelper) {
    // Parameters follow the module method's order (session, manager, helper); since all three
    // types differ, a swapped argument would not compile.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionPresenter(daoSession, manager, sharedHelper));
  }
}
