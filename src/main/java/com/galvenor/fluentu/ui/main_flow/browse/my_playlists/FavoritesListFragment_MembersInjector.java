/*
 * Supplies FavoritesListFragment with its presenter and image URL builder. Two providers are
 * captured at construction, and each injectMembers call takes one value from each and writes it
 * into the fragment's package-visible fields. The static helpers assign one field from a given
 * value and bypass the providers.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_playlists;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesListFragment_MembersInjector implements MembersInjector<FavoritesListFragment> {
  private final Provider<BaseContentPresenter> browsePresenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public FavoritesListFragment_MembersInjector(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    // Stored without checks; a null provider fails only when injectMembers calls get().
    this.browsePresenterProvider = browsePresenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  public static MembersInjector<FavoritesListFragment> create(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new FavoritesListFragment_MembersInjector(browsePresenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(FavoritesListFragment instance) {
    // Presenter first, then the URL builder; each call asks the providers anew, so a repeat
    // injection overwrites both fields.
    instance.browsePresenter = browsePresenterProvider.get();
    instance.imageUrlBuilder = imageUrlBuilderProvider.get();
  }

  public static void injectBrowsePresenter(FavoritesListFragment instance, BaseContentPresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  /**
   * Assigns just the URL builder; browsePresenter is untouched.
   */
  public static void injectImageUrlBuilder(FavoritesListFragment instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
