/*
 * Dagger members injector that fills three fields of EndOfSessionActivity: its presenter, image
 * URL builder and tooltip manager. injectMembers calls get() on each provider in that order and
 * assigns each result straight to the activity's field. Those fields must therefore be
 * non-private, and they stay unset until injectMembers runs. The static inject methods let a
 * component set a single field without an injector instance, and create builds the injector
 * itself.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndOfSessionActivity_MembersInjector implements MembersInjector<EndOfSessionActivity> {
  private final Provider<EndOfSessionPresenter> presenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  public EndOfSessionActivity_MembersInjector(
      Provider<EndOfSessionPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  public static MembersInjector<EndOfSessionActivity> create(
      Provider<EndOfSessionPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<ITooltipManager> tooltipManagerProvider) {
    return new EndOfSessionActivity_MembersInjector(presenterProvider, imageUrlBuilderProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(EndOfSessionActivity instance) {
    // Each call asks the providers anew, so a second injectMembers overwrites the fields with
    // whatever the providers return at that time.
    injectPresenter(instance, presenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  public static void injectPresenter(EndOfSessionActivity instance,
      EndOfSessionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageUrlBuilder(EndOfSessionActivity instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectTooltipManager(EndOfSessionActivity instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
