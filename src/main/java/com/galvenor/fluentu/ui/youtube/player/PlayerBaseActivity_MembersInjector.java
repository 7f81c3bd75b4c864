/*
 * Gives a PlayerBaseActivity its YoutubePresenter and TooltipsManager. The two Providers passed to
 * create or the constructor are kept, and injectMembers takes one instance from each. It assigns
 * them in order, presenter first, through static setters that write the activity's fields
 * directly. Either setter can also be called alone with an instance already in hand.
 */
package com.galvenor.fluentu.ui.youtube.player;

import com.galvenor.fluentu.utils.tooltips.TooltipsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerBaseActivity_MembersInjector implements MembersInjector<PlayerBaseActivity> {
  private final Provider<YoutubePresenter> presenterProvider;

  private final Provider<TooltipsManager> tooltipManagerProvider;

  public PlayerBaseActivity_MembersInjector(Provider<YoutubePresenter> presenterProvider,
      Provider<TooltipsManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  public static MembersInjector<PlayerBaseActivity> create(
      Provider<YoutubePresenter> presenterProvider,
      Provider<TooltipsManager> tooltipManagerProvider) {
    return new PlayerBaseActivity_MembersInjector(presenterProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(PlayerBaseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // Another get() on each call. If the presenter Provider throws, the tooltip manager is never
    // set.
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  public static void injectPresenter(PlayerBaseActivity instance, YoutubePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(PlayerBaseActivity instance,
      TooltipsManager tooltipManager) {
    // Package-level field write, like injectPresenter above.
    instance.tooltipManager = tooltipManager;
  }
}
