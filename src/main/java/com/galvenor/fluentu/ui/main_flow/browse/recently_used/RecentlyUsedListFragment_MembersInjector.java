/*
 * Dagger members injector that fills the two injectable fields of RecentlyUsedListFragment.
 * injectMembers asks each provider for a value on every call and assigns the presenter, then the
 * image URL builder, straight into the fragment's fields. The static inject methods each set one
 * field and can be called on their own. The fields must be visible from this package for the
 * direct assignments.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyUsedListFragment_MembersInjector
    implements MembersInjector<RecentlyUsedListFragment> {
  private final Provider<BaseContentPresenter> browsePresenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public RecentlyUsedListFragment_MembersInjector(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.browsePresenterProvider = browsePresenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  /**
   * Equivalent to the constructor; the providers are held, not called, until injectMembers runs.
   */
  public static MembersInjector<RecentlyUsedListFragment> create(
      Provider<BaseContentPresenter> browsePresenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new RecentlyUsedListFragment_MembersInjector(browsePresenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(RecentlyUsedListFragment instance) {
    injectBrowsePresenter(instance, browsePresenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectBrowsePresenter(RecentlyUsedListFragment instance,
      BaseContentPresenter browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  public static void injectImageUrlBuilder(RecentlyUsedListFragment instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
