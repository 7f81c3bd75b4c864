/*
 * Builds RateContentPresenter instances for Dagger from a Provider of RatingContentInteractor. get
 * asks the provider for an interactor on each call and passes it to newInstance, the one place the
 * constructor is called; create only wraps the provider.
 */
package com.galvenor.fluentu.ui.inbetween_flow.rate_content;

import com.galvenor.fluentu.interactors.RatingContentInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateContentPresenter_Factory implements Factory<RateContentPresenter> {
  private final Provider<RatingContentInteractor> rateInteractorProvider;

  public RateContentPresenter_Factory(
      Provider<RatingContentInteractor> rateInteractorProvider) {
    this.rateInteractorProvider = rateInteractorProvider;
  }

  @Override
  public RateContentPresenter get() {
    // Returns a fresh presenter on every get call; no instance is cached here.
    return newInstance(rateInteractorProvider.get());
  }

  public static RateContentPresenter_Factory create(
      Provider<RatingContentInteractor> rateInteractorProvider) {
    return new RateContentPresenter_Factory(rateInteractorProvider);
  }

  public static RateContentPresenter newInstance(
      RatingContentInteractor rateInteractor) {
    return new RateContentPresenter(rateInteractor);
  }
}
