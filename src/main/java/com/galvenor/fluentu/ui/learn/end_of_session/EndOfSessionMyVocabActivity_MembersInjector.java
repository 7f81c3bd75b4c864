/*
 * Dagger members injector that sets the presenter field of EndOfSessionMyVocabActivity.
 * injectMembers asks the provider once per call and assigns the result directly, so the field
 * stays unset until injection runs. The static injectPresenter lets a component set the field
 * without building an injector.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndOfSessionMyVocabActivity_MembersInjector implements MembersInjector<EndOfSessionMyVocabActivity> {
  private final Provider<EndOfSessionMyVocabPresenter> presenterProvider;

  public EndOfSessionMyVocabActivity_MembersInjector(
      Provider<EndOfSessionMyVocabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndOfSessionMyVocabActivity> create(
      Provider<EndOfSessionMyVocabPresenter> presenterProvider) {
    return new EndOfSessionMyVocabActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndOfSessionMyVocabActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EndOfSessionMyVocabActivity instance,
      EndOfSessionMyVocabPresenter presenter) {
    instance.presenter = presenter;
  }
}
