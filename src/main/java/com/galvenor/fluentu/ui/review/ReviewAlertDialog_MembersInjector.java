/*
 * Sets the presenter field of a ReviewAlertDialog from a provider captured at construction.
 */
package com.galvenor.fluentu.ui.review;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewAlertDialog_MembersInjector implements MembersInjector<ReviewAlertDialog> {
  private final Provider<IReviewAppPresenter> presenterProvider;

  public ReviewAlertDialog_MembersInjector(Provider<IReviewAppPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewAlertDialog> create(
      Provider<IReviewAppPresenter> presenterProvider) {
    return new ReviewAlertDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewAlertDialog instance) {
    // Each injection calls get() again, so the binding decides whether dialogs share a presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ReviewAlertDialog instance, IReviewAppPresenter presenter) {
    instance.presenter = presenter;
  }
}
