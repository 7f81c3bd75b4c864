/*
 * Dagger members injector for ContentCompleteActivity: injectMembers takes one
 * ContentCompletePresenter and one ImageUrlBuilder from its providers and assigns them to the
 * activity's presenter and imageUrlBuilder fields. It acts on an activity that already exists, and
 * each call fetches fresh values, so any scoping is decided by the providers.
 */
package com.galvenor.fluentu.ui.content_complete;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentCompleteActivity_MembersInjector
    implements MembersInjector<ContentCompleteActivity> {
  private final Provider<ContentCompletePresenter> presenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public ContentCompleteActivity_MembersInjector(
      Provider<ContentCompletePresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  public static MembersInjector<ContentCompleteActivity> create(
      Provider<ContentCompletePresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new ContentCompleteActivity_MembersInjector(presenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(ContentCompleteActivity instance) {
    // The presenter is set first, then the URL builder; both are plain field writes, so the order
    // has no effect on the result.
    injectPresenter(instance, presenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectPresenter(
      ContentCompleteActivity instance, ContentCompletePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageUrlBuilder(
      ContentCompleteActivity instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
