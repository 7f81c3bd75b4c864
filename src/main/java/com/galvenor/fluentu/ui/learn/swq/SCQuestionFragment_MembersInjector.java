/*
 * A Dagger MembersInjector that fills the presenter and sharedHelper fields of an already
 * constructed SCQuestionFragment from two providers. The create method only wraps the providers.
 * On every call, injectMembers asks each provider for a fresh value, presenter first and then
 * sharedHelper, and assigns the values through the static helpers. Those helpers can also be
 * called on their own, and they need the fields to be visible in this package.
 */
package com.galvenor.fluentu.ui.learn.swq;

import com.galvenor.fluentu.utils.SharedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCQuestionFragment_MembersInjector implements MembersInjector<SCQuestionFragment> {
  private final Provider<ISCQPresenter> presenterProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SCQuestionFragment_MembersInjector(
      Provider<ISCQPresenter> presenterProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<SCQuestionFragment> create(
      Provider<ISCQPresenter> presenterProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new SCQuestionFragment_MembersInjector(presenterProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(SCQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  public static void injectPresenter(SCQuestionFragment instance, ISCQPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedHelper(SCQuestionFragment instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
