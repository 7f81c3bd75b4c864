/*
 * Builds the ObreFen presenter for Dagger from a settings interactor, an RxBus and an analytics
 * manager. The first two are fetched eagerly on each get(). The analytics manager provider is
 * wrapped instead, so the presenter receives a Lazy and the manager is created only if it is used.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenter;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideObreFenPresenterFactory implements Factory<ObreFenPresenter> {
  private final SettingsModule module;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Kept as a plain Provider and turned into a Lazy only inside get(), so each presenter gets its
   * own Lazy.
   */
  private final Provider<IAnaliticManager> analiticManagerProvider;

  public SettingsModule_ProvideObreFenPresenterFactory(SettingsModule module,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.analiticManagerProvider = analiticManagerProvider;
  }

  @Override
  public ObreFenPresenter get() {
    // DoubleCheck.lazy fetches the manager on the Lazy's first get() and returns that same
    // instance afterwards. Because a new wrapper is made on each call here, two presenters share a
    // manager only if the provider itself returns one shared object.
    return provideObreFenPresenter(module, settingsInteractorProvider.get(), rxBusProvider.get(), DoubleCheck.lazy(analiticManagerProvider));
  }

  public static SettingsModule_ProvideObreFenPresenterFactory create(SettingsModule module,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    return new SettingsModule_ProvideObreFenPresenterFactory(module, settingsInteractorProvider, rxBusProvider, analiticManagerProvider);
  }

  public static ObreFenPresenter provideObreFenPresenter(SettingsModule instance,
      SettingsInteractor interactor, RxBus rxBus, Lazy<IAnaliticManager> manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideObreFenPresenter(interactor, rxBus, manager));
  }
}
