/*
 * Builds ObreFenPresenterImpl on demand. The three providers are stored at construction, and each
 * get call resolves the settings interactor and RxBus at once, wraps the analytics provider, and
 * hands all three to newInstance. newInstance is the single path to the presenter's constructor.
 */
package com.galvenor.fluentu.ui.signup_flow.chinese_chars;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObreFenPresenterImpl from three providers; the analytics manager is passed lazily
 * rather than resolved up front.
 */
public final class ObreFenPresenterImpl_Factory implements Factory<ObreFenPresenterImpl> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  public ObreFenPresenterImpl_Factory(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.analiticManagerProvider = analiticManagerProvider;
  }

  @Override
  public ObreFenPresenterImpl get() {
    // The settings interactor and RxBus are resolved here, in that order, on every get.
    // DoubleCheck.lazy defers the IAnaliticManager lookup until the presenter first calls
    // Lazy.get, then keeps that result for this presenter. Each get makes a fresh Lazy, so two
    // presenters do not share one cached value through it.
    return newInstance(settingsInteractorProvider.get(), rxBusProvider.get(), DoubleCheck.lazy(analiticManagerProvider));
  }

  public static ObreFenPresenterImpl_Factory create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    return new ObreFenPresenterImpl_Factory(settingsInteractorProvider, rxBusProvider, analiticManagerProvider);
  }

  /**
   * Static so callers holding ready dependencies can build the presenter without any providers.
   */
  public static ObreFenPresenterImpl newInstance(SettingsInteractor settingsInteractor, RxBus rxBus, Lazy<IAnaliticManager> analiticManager) {
    return new ObreFenPresenterImpl(settingsInteractor, rxBus, analiticManager);
  }
}
