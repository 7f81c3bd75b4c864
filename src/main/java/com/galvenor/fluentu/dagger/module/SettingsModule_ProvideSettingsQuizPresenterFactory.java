/*
 * Supplies SettingsQuizPresenter instances by delegating to
 * SettingsModule.provideSettingsQuizPresenter. get() resolves a DaoSession and a SharedHelper from
 * the stored providers on each call. The static provide method then calls the module and throws if
 * the module returns null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.settings.quiz.SettingsQuizPresenter;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_ProvideSettingsQuizPresenterFactory implements Factory<SettingsQuizPresenter> {
  private final SettingsModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  // Nothing is resolved at this point; each provider is first called from get().
  public SettingsModule_ProvideSettingsQuizPresenterFactory(SettingsModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SettingsQuizPresenter get() {
    // A fresh lookup from each provider per call; any caching is up to the providers themselves.
    return provideSettingsQuizPresenter(module, daoSessionProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideSettingsQuizPresenterFactory create(SettingsModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsModule_ProvideSettingsQuizPresenterFactory(module, daoSessionProvider, sharedHelperProvider);
  }

  public static SettingsQuizPresenter provideSettingsQuizPresenter(SettingsModule instance,
      DaoSession daoSession, SharedHelper sharedHelper) {
    // Throws a NullPointerException rather than returning a null presenter from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsQuizPresenter(daoSession, sharedHelper));
  }
}
