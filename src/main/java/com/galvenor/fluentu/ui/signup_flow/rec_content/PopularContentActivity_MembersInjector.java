/*
 * Supplies a PopularContentActivity with its presenter and an ImageUrlBuilder. Both providers are
 * stored at construction. injectMembers fetches and assigns the presenter first, then the builder,
 * each through its own static inject method, which can also be called separately.
 */
package com.galvenor.fluentu.ui.signup_flow.rec_content;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularContentActivity_MembersInjector implements MembersInjector<PopularContentActivity> {
  private final Provider<PopularContentPresenter> presenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public PopularContentActivity_MembersInjector(
      Provider<PopularContentPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  public static MembersInjector<PopularContentActivity> create(
      Provider<PopularContentPresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new PopularContentActivity_MembersInjector(presenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(PopularContentActivity instance) {
    // Each field gets its own get call. Whether the activity's ImageUrlBuilder is the same object
    // the presenter received depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectPresenter(PopularContentActivity instance,
      PopularContentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageUrlBuilder(PopularContentActivity instance,
      ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
