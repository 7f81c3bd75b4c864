/*
 * Builds PricingPresenterImpl for Dagger by calling its no-argument constructor and then filling
 * six fields through PricingPresenterImpl_MembersInjector. Four dependencies are resolved from
 * their providers when get runs. The DaoSession provider is passed over as is, and the analytics
 * manager is wrapped with DoubleCheck.lazy, so those two are resolved only when the presenter asks
 * for them. create just stores the providers, and newInstance performs the bare construction.
 */
package com.galvenor.fluentu.ui.pricing;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricingPresenterImpl_Factory implements Factory<PricingPresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IBillingManager> billingManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider;

  public PricingPresenterImpl_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.pricingConfigInteractorProvider = pricingConfigInteractorProvider;
  }

  @Override
  public PricingPresenterImpl get() {
    PricingPresenterImpl instance = newInstance();
    // The provider itself is injected rather than a DaoSession, so the presenter calls get
    // whenever it needs a session.
    PricingPresenterImpl_MembersInjector.injectDaoSessionProvider(instance, daoSessionProvider);
    PricingPresenterImpl_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    PricingPresenterImpl_MembersInjector.injectSettingsInteractor(instance, settingsInteractorProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns that
    // same instance afterwards, so building the analytics manager is put off until first use.
    PricingPresenterImpl_MembersInjector.injectAnaliticManager(instance, DoubleCheck.lazy(analiticManagerProvider));
    PricingPresenterImpl_MembersInjector.injectSharedHelper(instance, sharedHelperProvider.get());
    PricingPresenterImpl_MembersInjector.injectPricingConfigInteractor(instance, pricingConfigInteractorProvider.get());
    return instance;
  }

  public static PricingPresenterImpl_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider) {
    return new PricingPresenterImpl_Factory(daoSessionProvider, billingManagerProvider, settingsInteractorProvider, analiticManagerProvider, sharedHelperProvider, pricingConfigInteractorProvider);
  }

  /**
   * Calls the bare constructor and sets no fields; a caller that uses it directly must perform all
   * six injections itself.
   */
  public static PricingPresenterImpl newInstance() {
    return new PricingPresenterImpl();
  }
}
