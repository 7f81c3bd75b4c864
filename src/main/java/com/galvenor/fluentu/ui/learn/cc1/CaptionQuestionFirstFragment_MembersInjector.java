/*
 * Dagger MembersInjector that sets the fragment's @Inject presenter field. Each injectMembers call
 * asks the provider for a presenter and writes it through injectPresenter.
 */
package com.galvenor.fluentu.ui.learn.cc1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptionQuestionFirstFragment_MembersInjector implements MembersInjector<CaptionQuestionFirstFragment> {
  private final Provider<CaptionQuestionFirstPresenter> presenterProvider;

  public CaptionQuestionFirstFragment_MembersInjector(
      Provider<CaptionQuestionFirstPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaptionQuestionFirstFragment> create(
      Provider<CaptionQuestionFirstPresenter> presenterProvider) {
    return new CaptionQuestionFirstFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaptionQuestionFirstFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly; this compiles because presenter is package-private and this class is
   * in the same package.
   */
  public static void injectPresenter(CaptionQuestionFirstFragment instance,
      CaptionQuestionFirstPresenter presenter) {
    instance.presenter = presenter;
  }
}
