/*
 * Dagger-style member injector that fills the presenter field of InbetweenMyVocabActivity. On each
 * call, injectMembers asks the provider for a value and passes it to injectPresenter, which
 * assigns it straight to the field. The static create factory only wraps the constructor, so the
 * activity gets whatever instance the provider supplies.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InbetweenMyVocabActivity_MembersInjector implements MembersInjector<InbetweenMyVocabActivity> {
  private final Provider<InbetweenMyVocabPresenter> presenterProvider;

  public InbetweenMyVocabActivity_MembersInjector(Provider<InbetweenMyVocabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InbetweenMyVocabActivity> create(
      Provider<InbetweenMyVocabPresenter> presenterProvider) {
    return new InbetweenMyVocabActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InbetweenMyVocabActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InbetweenMyVocabActivity instance,
      InbetweenMyVocabPresenter presenter) {
    instance.presenter = presenter;
  }
}
