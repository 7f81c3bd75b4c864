/*
 * Dagger member injector for AllRecentlyUsedListFragment, filling its browsePresenter and
 * imgBuilder fields. The constructor captures one provider per field, and injectMembers takes a
 * value from each and writes it directly into the fragment. create is a static factory for the
 * same object, and each static inject method sets one field from a ready value.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllRecentlyUsedListFragment_MembersInjector implements MembersInjector<AllRecentlyUsedListFragment> {
  private final Provider<BaseContentPresenter> browsePresenterProvider;

  private final Provider<ImageUrlBuilder> imgBuilderProvider;

  public AllRecentlyUsedListFragment_MembersInjector(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imgBuilderProvider) {
    this.browsePresenterProvider = browsePresenterProvider;
    this.imgBuilderProvider = imgBuilderProvider;
  }

  public static MembersInjector<AllRecentlyUsedListFragment> create(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imgBuilderProvider) {
    return new AllRecentlyUsedListFragment_MembersInjector(browsePresenterProvider, imgBuilderProvider);
  }

  @Override
  public void injectMembers(AllRecentlyUsedListFragment instance) {
    // One get() per field per call, so injecting twice replaces both values.
    instance.browsePresenter = browsePresenterProvider.get();
    instance.imgBuilder = imgBuilderProvider.get();
  }

  /**
   * Sets only the presenter; imgBuilder keeps its current value.
   */
  public static void injectBrowsePresenter(AllRecentlyUsedListFragment instance, BaseContentPresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  public static void injectImgBuilder(AllRecentlyUsedListFragment instance, ImageUrlBuilder imgBuilder) {
    instance.imgBuilder = imgBuilder;
  }
}
