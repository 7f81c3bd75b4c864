/*
 * Builds SignPassPresenter instances from six providers. Each get() call fetches the auth
 * interactor, bus, settings interactor, shared helper and pricing config interactor at once. The
 * analytics manager provider is instead wrapped in a Lazy through DoubleCheck.lazy, so that value
 * is obtained only when the presenter first calls get() on the Lazy. newInstance passes the six
 * values to the constructor in its declared order, and create and the public constructor only
 * capture the providers.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPassPresenter_Factory implements Factory<SignPassPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * This is kept as a Provider rather than read eagerly, because get() turns it into a Lazy for
   * each new presenter.
   */
  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider;

  public SignPassPresenter_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<RxBus> rxBusProvider, Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.pricingConfigInteractorProvider = pricingConfigInteractorProvider;
  }

  @Override
  public SignPassPresenter get() {
    // DoubleCheck.lazy yields a Lazy that calls the provider at most once and caches the result,
    // so a presenter that reads the analytics manager many times always sees one instance.
    return newInstance(authInteractorProvider.get(), rxBusProvider.get(), DoubleCheck.lazy(analiticManagerProvider), settingsInteractorProvider.get(), sharedHelperProvider.get(), pricingConfigInteractorProvider.get());
  }

  public static SignPassPresenter_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<RxBus> rxBusProvider, Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IGetPricingConfugInteractor> pricingConfigInteractorProvider) {
    return new SignPassPresenter_Factory(authInteractorProvider, rxBusProvider, analiticManagerProvider, settingsInteractorProvider, sharedHelperProvider, pricingConfigInteractorProvider);
  }

  /**
   * This method takes the analytics manager as a Lazy, so a caller building a presenter by hand
   * must wrap the instance first, for example with DoubleCheck.lazy.
   */
  public static SignPassPresenter newInstance(AuthInteractor authInteractor, RxBus rxBus,
      Lazy<IAnaliticManager> analiticManager, SettingsInteractor settingsInteractor,
      SharedHelper sharedHelper, IGetPricingConfugInteractor pricingConfigInteractor) {
    return new SignPassPresenter(authInteractor, rxBus, analiticManager, settingsInteractor, sharedHelper, pricingConfigInteractor);
  }
}
