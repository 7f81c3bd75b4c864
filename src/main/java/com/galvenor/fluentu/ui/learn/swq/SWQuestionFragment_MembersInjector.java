/*
 * A Dagger MembersInjector that sets the presenter field of an existing SWQuestionFragment. On
 * each call, injectMembers asks the provider for a value and assigns it through injectPresenter,
 * which needs the field to be visible in this package.
 */
package com.galvenor.fluentu.ui.learn.swq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SWQuestionFragment_MembersInjector implements MembersInjector<SWQuestionFragment> {
  private final Provider<ISWQuestionPresenter> presenterProvider;

  public SWQuestionFragment_MembersInjector(Provider<ISWQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SWQuestionFragment> create(
      Provider<ISWQuestionPresenter> presenterProvider) {
    return new SWQuestionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SWQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SWQuestionFragment instance, ISWQuestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
