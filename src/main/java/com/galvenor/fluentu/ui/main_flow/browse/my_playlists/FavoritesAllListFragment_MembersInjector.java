/*
 * Dagger member injector for FavoritesAllListFragment. It stores providers for the presenter and
 * the image URL builder, and injectMembers pulls one value from each and assigns the fragment's
 * fields directly. create does the same as the constructor, and the two static methods set one
 * field each without touching the providers.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_playlists;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesAllListFragment_MembersInjector implements MembersInjector<FavoritesAllListFragment> {
  private final Provider<BaseContentPresenter> browsePresenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public FavoritesAllListFragment_MembersInjector(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.browsePresenterProvider = browsePresenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  public static MembersInjector<FavoritesAllListFragment> create(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new FavoritesAllListFragment_MembersInjector(browsePresenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(FavoritesAllListFragment instance) {
    // Injecting the same fragment again calls get() again per field and replaces whatever was
    // assigned before.
    instance.browsePresenter = browsePresenterProvider.get();
    instance.imageUrlBuilder = imageUrlBuilderProvider.get();
  }

  /**
   * Sets only the presenter; imageUrlBuilder is left as it was.
   */
  public static void injectBrowsePresenter(FavoritesAllListFragment instance, BaseContentPresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  public static void injectImageUrlBuilder(FavoritesAllListFragment instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
