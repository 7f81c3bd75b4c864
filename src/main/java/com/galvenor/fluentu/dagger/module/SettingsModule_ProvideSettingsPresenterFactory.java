/*
 * Supplies SettingsPresenter instances through SettingsModule.provideSettingsPresenter. Unlike the
 * sibling factories, it does not resolve the DaoSession. It hands the DaoSession provider itself
 * to the module, and resolves only the sync interactor and shared helper on each get(). The static
 * provide method calls the module and rejects a null result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  // Passed along as a Provider rather than resolved here, so the presenter decides when to obtain
  // a DaoSession.
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SyncInteractor> syncInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SettingsPresenter get() {
    // daoSessionProvider goes in without get(), so building the presenter fetches no DaoSession;
    // the other two providers are queried on every call.
    return provideSettingsPresenter(module, daoSessionProvider, syncInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideSettingsPresenterFactory create(SettingsModule module,
      Provider<DaoSession> daoSessionProvider, Provider<SyncInteractor> syncInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, daoSessionProvider, syncInteractorProvider, sharedHelperProvider);
  }

  // The Provider<DaoSession> parameter mirrors the module method's signature; passing a resolved
  // session instead would not compile.
  public static SettingsPresenter provideSettingsPresenter(SettingsModule instance,
      Provider<DaoSession> daoSession, SyncInteractor syncInteractor, SharedHelper sharedHelper) {
    // A null from the module causes a NullPointerException rather than a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(daoSession, syncInteractor, sharedHelper));
  }
}
