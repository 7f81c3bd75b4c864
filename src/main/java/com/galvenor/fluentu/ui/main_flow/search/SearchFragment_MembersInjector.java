/*
 * Fills SearchFragment's presenter and imageUrlBuilder fields for Dagger. Each injectMembers call
 * takes one value from each provider. The static inject methods assign the fields directly, so
 * those fields must not be private and must be reachable from this package.
 */
package com.galvenor.fluentu.ui.main_flow.search;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector
    implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new SearchFragment_MembersInjector(presenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The presenter is set before imageUrlBuilder. Whether get() returns a fresh or a shared
    // instance depends on how each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectPresenter(SearchFragment instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageUrlBuilder(SearchFragment instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
