/*
 * Builds SelectLevelPresenterImpl instances through constructor injection. The factory holds four
 * providers. Each get() call asks every one of them for a value and passes the four results to
 * newInstance, which calls the constructor, in the order bus, settings interactor, analytics
 * manager, shared helper. create and the public constructor only capture the providers, and
 * newInstance can build a presenter from values already at hand.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLevelPresenterImpl_Factory implements Factory<SelectLevelPresenterImpl> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SelectLevelPresenterImpl_Factory(Provider<RxBus> rxBusProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.rxBusProvider = rxBusProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SelectLevelPresenterImpl get() {
    // The providers are asked eagerly and in argument order, so each call yields a new presenter
    // holding whatever each provider returns at that moment.
    return newInstance(rxBusProvider.get(), settingsInteractorProvider.get(), analiticManagerProvider.get(), sharedHelperProvider.get());
  }

  public static SelectLevelPresenterImpl_Factory create(Provider<RxBus> rxBusProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SelectLevelPresenterImpl_Factory(rxBusProvider, settingsInteractorProvider, analiticManagerProvider, sharedHelperProvider);
  }

  public static SelectLevelPresenterImpl newInstance(RxBus rxBus,
      SettingsInteractor settingsInteractor, IAnaliticManager analiticManager,
      SharedHelper sharedHelper) {
    return new SelectLevelPresenterImpl(rxBus, settingsInteractor, analiticManager, sharedHelper);
  }
}
