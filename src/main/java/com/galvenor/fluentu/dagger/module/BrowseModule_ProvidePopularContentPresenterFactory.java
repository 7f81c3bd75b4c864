/*
 * Implements the Dagger factory for the popular-content presenter binding. The module and two
 * providers are stored, and each get() resolves both and asks the module for a new
 * PopularContentPresenter. The static helper adds a null check on the result.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseModule_ProvidePopularContentPresenterFactory implements Factory<PopularContentPresenter> {
  /**
   * Used only to reach providePopularContentPresenter; the module's contentType has no effect on
   * this binding.
   */
  private final BrowseModule module;

  private final Provider<IBestContentInteractor> bestContentInteractorProvider;

  private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  public BrowseModule_ProvidePopularContentPresenterFactory(
      BrowseModule module,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    this.module = module;
    this.bestContentInteractorProvider = bestContentInteractorProvider;
    this.imageUrlBuilderProvider = imageUrlBuilderProvider;
  }

  @Override
  public PopularContentPresenter get() {
    return providePopularContentPresenter(module, bestContentInteractorProvider.get(), imageUrlBuilderProvider.get());
  }

  /**
   * Static builder used by a component; no dependency is resolved until get() runs.
   */
  public static BrowseModule_ProvidePopularContentPresenterFactory create(
      BrowseModule module,
      Provider<IBestContentInteractor> bestContentInteractorProvider,
      Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
    return new BrowseModule_ProvidePopularContentPresenterFactory(module, bestContentInteractorProvider, imageUrlBuilderProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null, which
   * the shown module never does since it returns a constructor result.
   */
  public static PopularContentPresenter providePopularContentPresenter(
      BrowseModule instance,
      IBestContentInteractor bestContentInteractor,
      ImageUrlBuilder imageUrlBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providePopularContentPresenter(bestContentInteractor, imageUrlBuilder));
  }
}
