/*
 * Fills the two injectable fields of a ContentDetailActivity, its tooltip manager and its
 * presenter, from Providers kept since construction. Each injectMembers call asks each provider
 * for a value once, so the provider decides whether the activity gets a fresh or a shared object.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail;

import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailActivity_MembersInjector implements MembersInjector<ContentDetailActivity> {
  private final Provider<ITooltipManager> tooltipManagerProvider;

  private final Provider<IContentDetailPresenter> presenterProvider;

  public ContentDetailActivity_MembersInjector(Provider<ITooltipManager> tooltipManagerProvider,
      Provider<IContentDetailPresenter> presenterProvider) {
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentDetailActivity> create(
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<IContentDetailPresenter> presenterProvider) {
    return new ContentDetailActivity_MembersInjector(tooltipManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ContentDetailActivity instance) {
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible from this package;
   * being static, it can be called without an injector instance.
   */
  public static void injectTooltipManager(ContentDetailActivity instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectPresenter(ContentDetailActivity instance,
      IContentDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
