/*
 * Assigns the five injected fields of an existing DealsPresenter, either all at once through
 * injectMembers or one at a time through the static setters, which DealsPresenter_Factory calls
 * directly. Each setter writes straight into a package-visible field, which is why this class sits
 * in the presenter's package. Each value takes the form of its field's declared type: a Lazy for
 * the analytics manager, the raw Provider for the DAO session, and a single resolved instance for
 * the billing manager, settings interactor and shared helper.
 */
package com.galvenor.fluentu.ui.deals;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.pricing.IBillingManager;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DealsPresenter_MembersInjector implements MembersInjector<DealsPresenter> {
  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<IBillingManager> billingManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public DealsPresenter_MembersInjector(Provider<IAnaliticManager> analiticManagerProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.analiticManagerProvider = analiticManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<DealsPresenter> create(
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DaoSession> daoSessionProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new DealsPresenter_MembersInjector(analiticManagerProvider, billingManagerProvider, settingsInteractorProvider, daoSessionProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(DealsPresenter instance) {
    // DoubleCheck.lazy creates the analytics manager on the first get() call and returns that same
    // instance afterwards.
    injectAnaliticManager(instance, DoubleCheck.lazy(analiticManagerProvider));
    injectBillingManager(instance, billingManagerProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    // The Provider is passed unchanged, so the presenter resolves a DaoSession each time it calls
    // get(), not once here.
    injectDaoSessionProvider(instance, daoSessionProvider);
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * Public static setters let callers, the factory included, inject one field at a time without
   * building a MembersInjector.
   */
  public static void injectAnaliticManager(DealsPresenter instance,
      Lazy<IAnaliticManager> analiticManager) {
    instance.analiticManager = analiticManager;
  }

  public static void injectBillingManager(DealsPresenter instance,
      IBillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectSettingsInteractor(DealsPresenter instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectDaoSessionProvider(DealsPresenter instance,
      Provider<DaoSession> daoSessionProvider) {
    instance.daoSessionProvider = daoSessionProvider;
  }

  public static void injectSharedHelper(DealsPresenter instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
