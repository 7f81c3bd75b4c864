/*
 * Builds CoursesAdapter objects for Dagger's Factory interface. get asks the stored provider for
 * an ImageUrlBuilder on every call and hands it to newInstance, so each call yields a new adapter.
 * create only wraps a provider, and newInstance builds an adapter from a ready builder.
 */
package com.galvenor.fluentu.ui.main_flow.courses.adapter;

import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoursesAdapter_Factory implements Factory<CoursesAdapter> {
  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public CoursesAdapter_Factory(Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  @Override
  public CoursesAdapter get() {
    return newInstance(imageUrlBuilderProvider.get());
  }

  public static CoursesAdapter_Factory create(Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new CoursesAdapter_Factory(imageUrlBuilderProvider);
  }

  public static CoursesAdapter newInstance(ImageUrlBuilder imageUrlBuilder) {
    return new CoursesAdapter(imageUrlBuilder);
  }
}
