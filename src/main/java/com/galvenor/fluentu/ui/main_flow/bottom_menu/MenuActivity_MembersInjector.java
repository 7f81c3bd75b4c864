/*
 * Injects the presenter and tooltip manager into a MenuActivity's fields. injectMembers resolves
 * both providers in that order and hands the values to static setters, which can also be called on
 * their own.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<IBottomMenuPresenter> presenterProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  public MenuActivity_MembersInjector(Provider<IBottomMenuPresenter> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<IBottomMenuPresenter> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    return new MenuActivity_MembersInjector(presenterProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // The field is typed as IBottomMenuPresenter, so the activity receives whatever the provider
    // binds to that interface; whether it is a new or shared instance is up to the provider.
    injectPresenter(instance, presenterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  public static void injectPresenter(MenuActivity instance,
      IBottomMenuPresenter presenter) {
    // Direct field write with no null check; the field must stay non-private and non-final for
    // this assignment to compile.
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(MenuActivity instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
