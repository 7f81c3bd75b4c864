/*
 * Dagger MembersInjector for ViewPagerFragment: it fills the fragment's three package-visible
 * injected fields by direct assignment, taking a fresh value from each provider on every
 * injectMembers call.
 */
package com.galvenor.fluentu.ui.main_flow;

import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPagerFragment_MembersInjector implements MembersInjector<ViewPagerFragment> {
  private final Provider<ITooltipManager> tooltipManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ViewPagerFragment_MembersInjector(Provider<ITooltipManager> tooltipManagerProvider,
      Provider<RxBus> rxBusProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<ViewPagerFragment> create(
      Provider<ITooltipManager> tooltipManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ViewPagerFragment_MembersInjector(tooltipManagerProvider, rxBusProvider, sharedHelperProvider);
  }

  /**
   * Sets the fields in a fixed order: tooltip manager, then bus, then shared helper.
   */
  @Override
  public void injectMembers(ViewPagerFragment instance) {
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * Each static setter can also be called alone to set a single field.
   */
  public static void injectTooltipManager(ViewPagerFragment instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectRxBus(ViewPagerFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectSharedHelper(ViewPagerFragment instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
