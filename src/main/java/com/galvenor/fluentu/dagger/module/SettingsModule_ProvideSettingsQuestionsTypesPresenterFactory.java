/*
 * Supplies SettingsQuestionsTypesPresenter instances by calling
 * SettingsModule.provideSettingsQuestionsTypesPresenter. The module and two providers are stored
 * when the factory is built. Each get() resolves a DaoSession and a SharedHelper, then passes them
 * to the static provide method, which checks that the module did not return null.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.settings.question_types.SettingsQuestionsTypesPresenter;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory implements Factory<SettingsQuestionsTypesPresenter> {
  private final SettingsModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  // Stores the providers without resolving them, so building the factory creates no dependency.
  public SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory(SettingsModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SettingsQuestionsTypesPresenter get() {
    // Both providers are queried on every call, session first and helper second, matching the
    // module parameter order.
    return provideSettingsQuestionsTypesPresenter(module, daoSessionProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory create(
      SettingsModule module, Provider<DaoSession> daoSessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsModule_ProvideSettingsQuestionsTypesPresenterFactory(module, daoSessionProvider, sharedHelperProvider);
  }

  public static SettingsQuestionsTypesPresenter provideSettingsQuestionsTypesPresenter(
      SettingsModule instance, DaoSession daoSession, SharedHelper sharedHelper) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsQuestionsTypesPresenter(daoSession, sharedHelper));
  }
}
