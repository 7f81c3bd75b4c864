/*
 * Fills the three injected fields of BrowseFragment from Dagger providers. The component creates
 * this injector with one provider per field, and injectMembers takes one value from each, in the
 * order presenter, image URL builder, tooltip manager, and writes it straight into the field. The
 * static inject methods set a single field each.
 */
package com.galvenor.fluentu.ui.main_flow.browse;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
  /**
   * Each provider is asked once per injectMembers call; whether that returns a new or shared
   * instance depends on how the component scopes it.
   */
  private final javax.inject.Provider<BaseContentPresenter> browsePresenterProvider;

  private final javax.inject.Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final javax.inject.Provider<ITooltipManager> tooltipManagerProvider;

  public BrowseFragment_MembersInjector(
      javax.inject.Provider<BaseContentPresenter> browsePresenterProvider,
      javax.inject.Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      javax.inject.Provider<ITooltipManager> tooltipManagerProvider) {
    this.browsePresenterProvider = browsePresenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  /**
   * Static factory that only wraps the three providers in a new injector.
   */
  public static MembersInjector<BrowseFragment> create(
      javax.inject.Provider<BaseContentPresenter> browsePresenterProvider,
      javax.inject.Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      javax.inject.Provider<ITooltipManager> tooltipManagerProvider) {
    return new BrowseFragment_MembersInjector(
        browsePresenterProvider, imageUrlBuilderProvider, tooltipManagerProvider);
  }

  @Override
  public void injectMembers(BrowseFragment instance) {
    injectBrowsePresenter(instance, browsePresenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because BrowseFragment keeps these fields
   * non-private in the same package.
   */
  public static void injectBrowsePresenter(BrowseFragment instance,
      BaseContentPresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  public static void injectImageUrlBuilder(BrowseFragment instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectTooltipManager(BrowseFragment instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }
}
