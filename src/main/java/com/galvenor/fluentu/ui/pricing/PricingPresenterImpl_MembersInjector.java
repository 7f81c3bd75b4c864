/*
 * Fills the injectable fields of a PricingPresenterImpl from six providers that are captured at
 * construction. injectMembers resolves four of them eagerly with get() at injection time. The
 * DaoSession provider is handed over unresolved, and the analytics provider is wrapped in
 * DoubleCheck.lazy, so those two dependencies are obtained only when the presenter asks for them.
 * The static inject methods each assign one field, and other code can call them directly to set a
 * single field without building an injector.
 */
package com.galvenor.fluentu.ui.pricing;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PricingPresenterImpl_MembersInjector implements MembersInjector<PricingPresenterImpl> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<IBillingManager> billingManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public PricingPresenterImpl_MembersInjector(Provider<DaoSession> daoSessionProvider,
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

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static MembersInjector<PricingPresenterImpl> create(
      Provider<DaoSession> daoSessionProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider) {
    return new PricingPresenterImpl_MembersInjector(
        daoSessionProvider,
        billingManagerProvider,
        settingsInteractorProvider,
        analiticManagerProvider,
        sharedHelperProvider,
        pricingConfigInteractorProvider);
  }

  @Override
  public void injectMembers(PricingPresenterImpl instance) {
    // The Provider itself is stored, so each get() made later by the presenter goes back to the
    // binding, and the binding's scope decides whether the same session is returned.
    injectDaoSessionProvider(instance, daoSessionProvider);
    // Fields are assigned in this order, so if one of these get() calls throws, the fields before
    // it stay set and the ones after it stay unset.
    injectBillingManager(instance, billingManagerProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    // DoubleCheck.lazy creates the manager on the first Lazy.get() and returns that same cached
    // instance on every later call, even across threads.
    injectAnaliticManager(instance, DoubleCheck.lazy(analiticManagerProvider));
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectPricingConfigInteractor(instance, pricingConfigInteractorProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's fields must be visible to this package rather
   * than private.
   */
  public static void injectDaoSessionProvider(
      PricingPresenterImpl instance, Provider<DaoSession> daoSessionProvider) {
    instance.daoSessionProvider = daoSessionProvider;
  }

  public static void injectBillingManager(
      PricingPresenterImpl instance, IBillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectSettingsInteractor(
      PricingPresenterImpl instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectAnaliticManager(
      PricingPresenterImpl instance, Lazy<IAnaliticManager> analiticManager) {
    instance.analiticManager = analiticManager;
  }

  public static void injectSharedHelper(PricingPresenterImpl instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  public static void injectPricingConfigInteractor(
      PricingPresenterImpl instance, IGetPricingConfugInteractor pricingConfigInteractor) {
    instance.pricingConfigInteractor = pricingConfigInteractor;
  }
}
