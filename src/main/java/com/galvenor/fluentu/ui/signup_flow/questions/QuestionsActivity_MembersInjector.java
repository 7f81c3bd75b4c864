/*
 * Sets the IQuestionPresenter field of a QuestionsActivity. One provider is stored, and
 * injectMembers obtains a presenter from it and assigns it via the static injectPresenter.
 */
package com.galvenor.fluentu.ui.signup_flow.questions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionsActivity_MembersInjector implements MembersInjector<QuestionsActivity> {
  private final Provider<IQuestionPresenter> presenterProvider;

  public QuestionsActivity_MembersInjector(
      Provider<IQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionsActivity> create(
      Provider<IQuestionPresenter> presenterProvider) {
    return new QuestionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionsActivity instance) {
    // A fresh get per call, and nothing is cached in the injector between activities.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuestionsActivity instance, IQuestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
