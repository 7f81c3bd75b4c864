/*
 * Dagger Factory that builds LoginPresenterImpl from six Providers handed to its constructor. Each
 * get() call asks five providers for a value and constructs a new presenter, so any reuse of
 * dependencies comes from how those providers are scoped. The analytics manager alone is passed as
 * a Lazy, so it is not resolved while the presenter is built. The constructor and create() are
 * interchangeable. newInstance() lets callers pass ready dependencies without going through
 * providers.
 */
package com.galvenor.fluentu.ui.login_flow;

import com.galvenor.fluentu.interactors.IPreloadImagesInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<IPreloadImagesInteractor> preloadImageInteractorProvider;

  public LoginPresenterImpl_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IPreloadImagesInteractor> preloadImageInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.preloadImageInteractorProvider = preloadImageInteractorProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // DoubleCheck.lazy wraps the analytics provider so that its get() runs at most once, on the
    // first Lazy.get(), and later calls return that cached instance; the other five providers are
    // called right here.
    return newInstance(
        authInteractorProvider.get(),
        rxBusProvider.get(),
        settingsInteractorProvider.get(),
        DoubleCheck.lazy(analiticManagerProvider),
        sharedHelperProvider.get(),
        preloadImageInteractorProvider.get());
  }

  /**
   * Static counterpart to the constructor; it stores the providers without calling any of them.
   */
  public static LoginPresenterImpl_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<IPreloadImagesInteractor> preloadImageInteractorProvider) {
    return new LoginPresenterImpl_Factory(
        authInteractorProvider,
        rxBusProvider,
        settingsInteractorProvider,
        analiticManagerProvider,
        sharedHelperProvider,
        preloadImageInteractorProvider);
  }

  /**
   * Builds a presenter from dependencies the caller already holds; the analytics manager must
   * already be a Lazy, such as one made with DoubleCheck.lazy.
   */
  public static LoginPresenterImpl newInstance(
      AuthInteractor authInteractor,
      RxBus rxBus,
      SettingsInteractor settingsInteractor,
      Lazy<IAnaliticManager> analiticManager,
      SharedHelper sharedHelper,
      IPreloadImagesInteractor preloadImageInteractor) {
    return new LoginPresenterImpl(
        authInteractor,
        rxBus,
        settingsInteractor,
        analiticManager,
        sharedHelper,
        preloadImageInteractor);
  }
}
