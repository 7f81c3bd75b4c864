/*
 * Sets the presenter field of an InbetweenFlashcardActivity from a Dagger Provider; create and the
 * constructor only store the provider, and nothing is resolved until injectMembers runs.
 */
package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InbetweenFlashcardActivity_MembersInjector implements MembersInjector<InbetweenFlashcardActivity> {
  private final Provider<InbetweenFlashcardPresenter> presenterProvider;

  public InbetweenFlashcardActivity_MembersInjector(
      Provider<InbetweenFlashcardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InbetweenFlashcardActivity> create(
      Provider<InbetweenFlashcardPresenter> presenterProvider) {
    return new InbetweenFlashcardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InbetweenFlashcardActivity instance) {
    // Asks the provider anew on every call and overwrites any presenter already on the activity.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InbetweenFlashcardActivity instance,
      InbetweenFlashcardPresenter presenter) {
    instance.presenter = presenter;
  }
}
