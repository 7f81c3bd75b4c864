/*
 * Creates PopularContentPresenter from an IBestContentInteractor and an ImageUrlBuilder. The
 * providers are kept at construction, and each get resolves both and forwards them to the static
 * newInstance, which wraps the constructor.
 */
package com.galvenor.fluentu.ui.signup_flow.rec_content;

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentPresenter_Factory implements Factory<PopularContentPresenter> {
  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public PopularContentPresenter_Factory(
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  @Override
  public PopularContentPresenter get() {
    // The interactor is fetched before the builder. Both are fetched on every call, so each
    // presenter gets whatever the providers return at that time.
    return newInstance(bestContentInteractorProvider.get(), imageUrlBuilderProvider.get());
  }

  public static PopularContentPresenter_Factory create(
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new PopularContentPresenter_Factory(bestContentInteractorProvider, imageUrlBuilderProvider);
  }

  /**
   * Lets callers build the presenter from dependencies they already hold, bypassing the providers.
   */
  public static PopularContentPresenter newInstance(IBestContentInteractor bestContentInteractor, ImageUrlBuilder imageUrlBuilder) {
    return new PopularContentPresenter(bestContentInteractor, imageUrlBuilder);
  }
}
