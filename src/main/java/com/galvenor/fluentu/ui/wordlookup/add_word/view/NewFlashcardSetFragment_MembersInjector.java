/*
 * Gives a NewFlashcardSetFragment its NewFlashcardSetPresenter. The Provider passed to create or
 * the constructor is kept, injectMembers takes one presenter from it per call, and injectPresenter
 * stores it in the fragment's field; injectPresenter can be used by itself when a presenter
 * already exists.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.view;

import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFlashcardSetFragment_MembersInjector implements MembersInjector<NewFlashcardSetFragment> {
  private final Provider<NewFlashcardSetPresenter> presenterProvider;

  public NewFlashcardSetFragment_MembersInjector(
      Provider<NewFlashcardSetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewFlashcardSetFragment> create(
      Provider<NewFlashcardSetPresenter> presenterProvider) {
    return new NewFlashcardSetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewFlashcardSetFragment instance) {
    // get() runs on each injectMembers call rather than once at construction.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewFlashcardSetFragment instance,
      NewFlashcardSetPresenter presenter) {
    // A direct field write, so the field needs package visibility; a null is stored unchanged.
    instance.presenter = presenter;
  }
}
