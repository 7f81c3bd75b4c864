/*
 * Supplies the daily goal selection presenter. get() collects a settings interactor, an RxBus, an
 * analytics manager and a SharedHelper from four providers. It passes them, with the module,
 * through the static provideSelectDailyGoalPresenter to SettingsModule, which builds a new
 * SelectDailyGoalPresenterImpl. The stored providers are read only inside get(), so constructing
 * the factory creates no dependency.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalPresenter;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSelectDailyGoalPresenterFactory implements Factory<SelectDailyGoalPresenter> {
  private final SettingsModule module;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Unlike the ObreFen factory, this one fetches the analytics manager directly, so the manager
   * exists before the presenter is built.
   */
  private final Provider<IAnaliticManager> analiticManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SettingsModule_ProvideSelectDailyGoalPresenterFactory(SettingsModule module,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.rxBusProvider = rxBusProvider;
    this.analiticManagerProvider = analiticManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SelectDailyGoalPresenter get() {
    // Providers are read left to right (interactor, bus, manager, helper), and a provider that
    // throws stops the later ones from being read at all.
    return provideSelectDailyGoalPresenter(module, settingsInteractorProvider.get(), rxBusProvider.get(), analiticManagerProvider.get(), sharedHelperProvider.get());
  }

  public static SettingsModule_ProvideSelectDailyGoalPresenterFactory create(SettingsModule module,
      Provider<SettingsInteractor> settingsInteractorProvider, Provider<RxBus> rxBusProvider,
      Provider<IAnaliticManager> analiticManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SettingsModule_ProvideSelectDailyGoalPresenterFactory(module, settingsInteractorProvider, rxBusProvider, analiticManagerProvider, sharedHelperProvider);
  }

  public static SelectDailyGoalPresenter provideSelectDailyGoalPresenter(SettingsModule instance,
      SettingsInteractor interactor, RxBus bus, IAnaliticManager manager,
      SharedHelper sharedHelper) {
    // Argument order follows the module method, interactor before bus, which is the reverse of the
    // select-level provider in SettingsModule.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDailyGoalPresenter(interactor, bus, manager, sharedHelper));
  }
}
