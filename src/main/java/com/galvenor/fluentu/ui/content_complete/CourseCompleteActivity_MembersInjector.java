/*
 * Dagger members injector for CourseCompleteActivity, shaped like the content-complete one:
 * injectMembers pulls a CourseCompletePresenter and an ImageUrlBuilder from their providers and
 * writes them straight into the activity's presenter and imageUrlBuilder fields. It works on an
 * activity that already exists, and those fields must be reachable from this package.
 */
package com.galvenor.fluentu.ui.content_complete;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCompleteActivity_MembersInjector
    implements MembersInjector<CourseCompleteActivity> {
  private final Provider<CourseCompletePresenter> presenterProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public CourseCompleteActivity_MembersInjector(
      Provider<CourseCompletePresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  /**
   * Only wraps the providers; no value is fetched until injectMembers runs, and each run fetches
   * fresh values.
   */
  public static MembersInjector<CourseCompleteActivity> create(
      Provider<CourseCompletePresenter> presenterProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new CourseCompleteActivity_MembersInjector(presenterProvider, imageUrlBuilderProvider);
  }

  @Override
  public void injectMembers(CourseCompleteActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
  }

  public static void injectPresenter(
      CourseCompleteActivity instance, CourseCompletePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageUrlBuilder(
      CourseCompleteActivity instance, ImageUrlBuilder imageUrlBuilder) {
    instance.imageUrlBuilder = imageUrlBuilder;
  }
}
