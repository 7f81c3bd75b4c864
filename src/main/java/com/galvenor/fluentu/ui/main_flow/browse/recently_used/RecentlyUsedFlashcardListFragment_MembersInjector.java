/*
 * Injects RecentlyUsedFlashcardListFragment's presenter and image URL builder. Providers for both
 * are held from construction; injectMembers draws one value from each and assigns the fragment's
 * fields directly, presenter first. The two static methods each set a single field from a value
 * the caller already has, without using the providers.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyUsedFlashcardListFragment_MembersInjector implements MembersInjector<RecentlyUsedFlashcardListFragment> {
  private final Provider<BaseContentPresenter> browsePresenterProvider;

  private final Provider<ImageUrlBuilder> imgBuilderProvider;

  public RecentlyUsedFlashcardListFragment_MembersInjector(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imgBuilderProvider) {
    // No null check; a null provider only fails once injectMembers calls get() on it.
    this.browsePresenterProvider = browsePresenterProvider;
    this.imgBuilderProvider = imgBuilderProvider;
  }

  public static MembersInjector<RecentlyUsedFlashcardListFragment> create(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imgBuilderProvider) {
    return new RecentlyUsedFlashcardListFragment_MembersInjector(browsePresenterProvider, imgBuilderProvider);
  }

  @Override
  public void injectMembers(RecentlyUsedFlashcardListFragment instance) {
    // Repeated calls ask the providers again, so both fields are replaced each time.
    instance.browsePresenter = browsePresenterProvider.get();
    instance.imgBuilder = imgBuilderProvider.get();
  }

  public static void injectBrowsePresenter(RecentlyUsedFlashcardListFragment instance, BaseContentPresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  /**
   * Assigns only imgBuilder; browsePresenter stays as it was.
   */
  public static void injectImgBuilder(RecentlyUsedFlashcardListFragment instance, ImageUrlBuilder imgBuilder) {
    instance.imgBuilder = imgBuilder;
  }
}
