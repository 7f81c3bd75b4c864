/*
 * Dagger member injection for WordLookUpFragment: three providers are stored at construction, and
 * each injectMembers call pulls one value from each provider and writes it straight into the
 * matching fragment field. The static inject methods each set one field on their own, so a caller
 * can assign a single dependency without building the injector.
 */
package com.galvenor.fluentu.ui.wordlookup;

import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields are assigned directly from this class in the same package, so tooltipManager,
 * presenter and imageUrlBuilder on the fragment cannot be private.
 */
public final class WordLookUpFragment_MembersInjector implements MembersInjector<WordLookUpFragment> {
  private final Provider<TooltipsManager> tooltipManagerProvider;

  private final Provider<WordLookupPresenter> presenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public WordLookUpFragment_MembersInjector(
      Provider<TooltipsManager> tooltipManagerProvider,
      Provider<WordLookupPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.presenterProvider = presenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  /**
   * Factory that simply wraps the constructor; it adds no caching, so each call yields a new
   * injector over the same providers.
   */
  public static MembersInjector<WordLookUpFragment> create(
      Provider<TooltipsManager> tooltipManagerProvider,
      Provider<WordLookupPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new WordLookUpFragment_MembersInjector(
        tooltipManagerProvider, presenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(WordLookUpFragment instance) {
    // get() is called anew on every injection, so whether two fragments share a presenter depends
    // on how that provider is scoped; fields are filled in this fixed order.
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectTooltipManager(
      WordLookUpFragment instance, TooltipsManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectPresenter(WordLookUpFragment instance, WordLookupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageUrlBuilder(
      WordLookUpFragment instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
