/*
 * Dagger members injector that sets five fields on a SettingsPresenterImpl: the settings
 * interactor, the RxBus, the analiticManager, the billing manager and the best-content interactor.
 * Each field has its own Provider, held from construction. injectMembers reads these providers in
 * a fixed order and hands each result to a static setter that writes the field directly. Only the
 * billing manager arrives wrapped rather than as a ready instance.
 */
package com.galvenor.fluentu.ui.settings;

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.pricing.IBillingManager;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsPresenterImpl_MembersInjector implements MembersInjector<SettingsPresenterImpl> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<IBillingManager> billingManagerProvider;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  public SettingsPresenterImpl_MembersInjector(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor. Its parameters are in the same order,
   * and that order must be kept.
   */
  public static MembersInjector<SettingsPresenterImpl> create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<IBillingManager> billingManagerProvider,
      Provider<IBestContentInteractor> bestContentInteractorProvider) {
    return new SettingsPresenterImpl_MembersInjector(
        settingsInteractorProvider,
        rxBusProvider,
        analiticManagerProvider,
        billingManagerProvider,
        bestContentInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsPresenterImpl instance) {
    // Each non-lazy provider is queried once per injectMembers call, so injecting two presenters
    // asks each of these providers twice.
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectAnaliticManager(instance, analiticManagerProvider.get());
    // DoubleCheck.lazy memoizes. The first get on the returned Lazy calls
    // billingManagerProvider.get(), and later gets return that same instance, so no billing
    // manager is created during injection itself.
    injectBillingManager(instance, DoubleCheck.lazy(billingManagerProvider));
    injectBestContentInteractor(instance, bestContentInteractorProvider.get());
  }

  public static void injectSettingsInteractor(
      SettingsPresenterImpl instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectRxBus(SettingsPresenterImpl instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAnaliticManager(
      SettingsPresenterImpl instance, IAnaliticManager analiticManager) {
    instance.analiticManager = analiticManager;
  }

  /**
   * Takes the Lazy wrapper rather than an IBillingManager, so the presenter's field must be
   * declared as Lazy<IBillingManager>.
   */
  public static void injectBillingManager(
      SettingsPresenterImpl instance, Lazy<IBillingManager> billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectBestContentInteractor(
      SettingsPresenterImpl instance, IBestContentInteractor bestContentInteractor) {
    instance.bestContentInteractor = bestContentInteractor;
  }
}
