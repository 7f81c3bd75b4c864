/*
 * Builds SignUpPresenterImpl instances from six providers, one of which supplies an Android
 * Context. Each get() call fetches the auth interactor, bus, context, settings interactor and
 * shared helper at once. It wraps the analytics manager provider in a Lazy with DoubleCheck.lazy,
 * so that value is obtained only on first use. newInstance forwards the six values to the
 * constructor in its declared order, and create and the public constructor only store the
 * providers.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import android.content.Context;

import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenterImpl_Factory implements Factory<SignUpPresenterImpl> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  /**
   * The binding behind this provider decides which Context the presenter receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SignUpPresenterImpl_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<RxBus> rxBusProvider, Provider<IAnaliticManager> analiticManagerProvider,
      Provider<Context> contextProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SignUpPresenterImpl get() {
    // The Lazy caches its first result, so the presenter sees one analytics manager however often
    // it reads it. The other five values are fetched now, so a failure in any of their providers
    // surfaces during get().
    return newInstance(authInteractorProvider.get(), rxBusProvider.get(), DoubleCheck.lazy(analiticManagerProvider), contextProvider.get(), settingsInteractorProvider.get(), sharedHelperProvider.get());
  }

  public static SignUpPresenterImpl_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<RxBus> rxBusProvider, Provider<IAnaliticManager> analiticManagerProvider,
      Provider<Context> contextProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SignUpPresenterImpl_Factory(authInteractorProvider, rxBusProvider, analiticManagerProvider, contextProvider, settingsInteractorProvider, sharedHelperProvider);
  }

  /**
   * This method expects a Lazy for the analytics manager, so a caller building a presenter by hand
   * must wrap the instance first.
   */
  public static SignUpPresenterImpl newInstance(AuthInteractor authInteractor, RxBus rxBus,
      Lazy<IAnaliticManager> analiticManager, Context context,
      SettingsInteractor settingsInteractor, SharedHelper sharedHelper) {
    return new SignUpPresenterImpl(authInteractor, rxBus, analiticManager, context, settingsInteractor, sharedHelper);
  }
}
