/*
 * Builds a fully populated DealsPresenter for Dagger: get creates an instance with the no-argument
 * constructor, then assigns each field through the static setters of
 * DealsPresenter_MembersInjector. The analytics manager is wrapped in DoubleCheck.lazy, so it is
 * fetched on first use and reused after that. The DAO session is stored as its Provider, so the
 * presenter resolves it at each use, while the other three dependencies are resolved once, when
 * the presenter is built.
 */
package com.galvenor.fluentu.ui.deals;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.pricing.IBillingManager;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field of DealsPresenter, listed in the same order the fields are
 * assigned in get.
 */
public final class DealsPresenter_Factory implements Factory<DealsPresenter> {
  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<IBillingManager> billingManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public DealsPresenter_Factory(Provider<IAnaliticManager> analiticManagerProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.analiticManagerProvider = analiticManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public DealsPresenter get() {
    // Fields are assigned only after construction, so the presenter's constructor cannot use them.
    DealsPresenter instance = newInstance();
    DealsPresenter_MembersInjector.injectAnaliticManager(instance, DoubleCheck.lazy(analiticManagerProvider));
    DealsPresenter_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    DealsPresenter_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider.get());
    DealsPresenter_MembersInjector.injectDaoSessionProvider(instance, daoSessionProvider);
    DealsPresenter_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    return instance;
  }

  public static DealsPresenter_Factory create(
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new DealsPresenter_Factory(analiticManagerProvider, billingManagerProvider, settingsInteractorProvider, daoSessionProvider, sharedHelperProvider);
  }

  public static DealsPresenter newInstance() {
    return new DealsPresenter();
  }
}
