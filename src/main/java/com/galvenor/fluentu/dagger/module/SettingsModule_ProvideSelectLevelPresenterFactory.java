/*
 * Supplies SelectLevelPresenter instances to Dagger by handing the work to
 * SettingsModule.provideSelectLevelPresenter. The constructor only stores the module and four
 * providers. Each get() asks every provider for a value and passes the values to the static
 * provide method, which calls the module and rejects a null result. The static create and provide
 * methods let other code build the factory, or the presenter itself, without holding a factory
 * instance.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_ProvideSelectLevelPresenterFactory implements Factory<SelectLevelPresenter> {
  // Module object whose provideSelectLevelPresenter builds the presenter; the static provide
  // method calls it on this instance.
  private final SettingsModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  // Only stores the references and calls none of the providers, so no dependency is resolved until
  // get() runs.
  public SettingsModule_ProvideSelectLevelPresenterFactory(SettingsModule module,
      Provider<RxBus> rxBusProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SelectLevelPresenter get() {
    // All four providers are queried on every call, in the order the module method declares its
    // parameters. Whether a value is new or shared depends on each provider, not on this factory.
    // If any provider throws, the module method is never reached.
    return provideSelectLevelPresenter(module, rxBusProvider.get(), settingsInteractorProvider.get(), analiticManagerProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideSelectLevelPresenterFactory create(SettingsModule module,
      Provider<RxBus> rxBusProvider, Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsModule_ProvideSelectLevelPresenterFactory(module, rxBusProvider, settingsInteractorProvider, analiticManagerProvider, sharedHelperProvider);
  }

  public static SelectLevelPresenter provideSelectLevelPresenter(SettingsModule instance,
      RxBus rxBus, SettingsInteractor settingsInteractor, IAnaliticManager analiticManager,
      SharedHelper sharedHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands back a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectLevelPresenter(rxBus, settingsInteractor, analiticManager, sharedHelper));
  }
}
