/*
 * Sets the presenter field of a FeedbackAlertDialog from a provider held since construction.
 */
package com.galvenor.fluentu.ui.review;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackAlertDialog_MembersInjector implements MembersInjector<FeedbackAlertDialog> {
  private final Provider<IReviewAppPresenter> presenterProvider;

  public FeedbackAlertDialog_MembersInjector(Provider<IReviewAppPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackAlertDialog> create(
      Provider<IReviewAppPresenter> presenterProvider) {
    return new FeedbackAlertDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackAlertDialog instance) {
    // get() is called on each injection, so whether dialogs share one presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FeedbackAlertDialog instance, IReviewAppPresenter presenter) {
    // Assigns the field directly, so it must not be private.
    instance.presenter = presenter;
  }
}
