/*
 * Dagger members injector for the fragment: it holds a presenter Provider and, on each
 * injectMembers call, writes provider.get() into the fragment's package-private presenter field.
 * The fragment triggers this from onViewCreated through the activity's component.
 */
package com.galvenor.fluentu.ui.learn.cc3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptionQuestionThirdFragment_MembersInjector implements MembersInjector<CaptionQuestionThirdFragment> {
  private final Provider<CaptionQuestionThirdPresenter> presenterProvider;

  public CaptionQuestionThirdFragment_MembersInjector(
      Provider<CaptionQuestionThirdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaptionQuestionThirdFragment> create(
      Provider<CaptionQuestionThirdPresenter> presenterProvider) {
    return new CaptionQuestionThirdFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaptionQuestionThirdFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the generated component can set the field directly; this only compiles because it
   * sits in the fragment's package.
   */
  public static void injectPresenter(CaptionQuestionThirdFragment instance,
      CaptionQuestionThirdPresenter presenter) {
    instance.presenter = presenter;
  }
}
