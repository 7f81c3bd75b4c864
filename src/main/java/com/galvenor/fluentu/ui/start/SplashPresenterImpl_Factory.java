/*
 * Builds SplashPresenterImpl instances by pulling one value from each stored Provider on every
 * get() call. The analytics manager is the exception: it is passed as a DoubleCheck Lazy, so it is
 * resolved only when the presenter first asks for it. create() wraps the providers in a new
 * factory, and newInstance() builds a presenter from values that have already been resolved.
 */
package com.galvenor.fluentu.ui.start;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.IABTestInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterImpl_Factory implements Factory<SplashPresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<IABTestInteractor> abTestInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SplashPresenterImpl_Factory(
      Provider<DaoSession> daoSessionProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IABTestInteractor> abTestInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.abTestInteractorProvider = abTestInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SplashPresenterImpl get() {
    // Each call resolves the DAO session, settings, A/B test and SharedHelper providers once and
    // builds a new presenter. The Lazy from DoubleCheck.lazy calls analiticManagerProvider on its
    // first get() and returns that same instance on later calls.
    return newInstance(
        daoSessionProvider.get(),
        DoubleCheck.lazy(analiticManagerProvider),
        settingsInteractorProvider.get(),
        abTestInteractorProvider.get(),
        sharedHelperProvider.get());
  }

  public static SplashPresenterImpl_Factory create(
      Provider<DaoSession> daoSessionProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IABTestInteractor> abTestInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SplashPresenterImpl_Factory(
        daoSessionProvider,
        analiticManagerProvider,
        settingsInteractorProvider,
        abTestInteractorProvider,
        sharedHelperProvider);
  }

  /**
   * Arguments pass straight through in SplashPresenterImpl's constructor order, so adding or
   * reordering a constructor parameter means changing this signature, get() and create() together.
   */
  public static SplashPresenterImpl newInstance(
      DaoSession daoSession,
      Lazy<IAnaliticManager> analiticManager,
      SettingsInteractor settingsInteractor,
      IABTestInteractor abTestInteractor,
      SharedHelper sharedHelper) {
    return new SplashPresenterImpl(
        daoSession, analiticManager, settingsInteractor, abTestInteractor, sharedHelper);
  }
}
