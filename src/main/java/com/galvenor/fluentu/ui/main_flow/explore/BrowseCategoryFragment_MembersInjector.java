/*
 * Fills the four injected fields of a BrowseCategoryFragment from the providers given at
 * construction. injectMembers asks each provider for an instance in a fixed order and assigns it
 * through a static helper that writes the fragment's package-private field directly. Each call
 * asks the providers again, so whether instances are shared depends on how the providers are
 * scoped.
 */
package com.galvenor.fluentu.ui.main_flow.explore;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseCategoryFragment_MembersInjector implements MembersInjector<BrowseCategoryFragment> {
  private final Provider<BaseContentPresenter> browsePresenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public BrowseCategoryFragment_MembersInjector(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.browsePresenterProvider = browsePresenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Factory that only stores the providers; nothing is requested from them until injectMembers
   * runs.
   */
  public static MembersInjector<BrowseCategoryFragment> create(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new BrowseCategoryFragment_MembersInjector(
        browsePresenterProvider,
        imageUrlBuilderProvider,
        tooltipManagerProvider,
        sharedHelperProvider);
  }

  @Override
  public void injectMembers(BrowseCategoryFragment instance) {
    injectBrowsePresenter(instance, browsePresenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  /**
   * Each static helper assigns one field and can be called alone with an instance supplied by the
   * caller.
   */
  public static void injectBrowsePresenter(
      BrowseCategoryFragment instance, BaseContentPresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  public static void injectImageUrlBuilder(
      BrowseCategoryFragment instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }

  public static void injectTooltipManager(
      BrowseCategoryFragment instance, ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectSharedHelper(
      BrowseCategoryFragment instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
