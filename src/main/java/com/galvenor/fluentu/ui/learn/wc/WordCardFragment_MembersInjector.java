/*
 * Fills the injected fields of a WordCardFragment (presenter, tooltip manager and image URL
 * builder) from Dagger providers. injectMembers resolves each provider once per call and assigns
 * the values in a fixed order through the static inject methods. Those methods can also be called
 * one at a time to set a single field.
 */
package com.galvenor.fluentu.ui.learn.wc;

import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordCardFragment_MembersInjector implements MembersInjector<WordCardFragment> {
  private final Provider<IWordCardPresenter> presenterProvider;

  private final Provider<ITooltipManager> tooltipManagerProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public WordCardFragment_MembersInjector(Provider<IWordCardPresenter> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  public static MembersInjector<WordCardFragment> create(
      Provider<IWordCardPresenter> presenterProvider,
      Provider<ITooltipManager> tooltipManagerProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new WordCardFragment_MembersInjector(presenterProvider, tooltipManagerProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(WordCardFragment instance) {
    // Every injectMembers call asks the providers again. Whether the same objects come back each
    // time depends on how those providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectPresenter(WordCardFragment instance, IWordCardPresenter presenter) {
    // The field is written directly with no null check, so the fragment's presenter field must be
    // visible from this package.
    instance.presenter = presenter;
  }

  public static void injectTooltipManager(WordCardFragment instance,
      ITooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectImageUrlBuilder(WordCardFragment instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
