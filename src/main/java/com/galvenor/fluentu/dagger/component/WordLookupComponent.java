/*
 * Declares the word-lookup contract that DaggerWordLookupComponent implements: three fragment
 * injection methods, plus two provision methods that return the add-word and new-flashcard-set
 * presenters by interface type. It reuses InbetweenScope and draws on WordLookupModule and
 * ApplicationComponent.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.InbetweenScope;
import com.galvenor.fluentu.dagger.module.WordLookupModule;
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.AddWordDialogFragment;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.NewFlashcardSetFragment;

import dagger.Component;

@InbetweenScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = WordLookupModule.class
)
public interface WordLookupComponent {
  void inject(WordLookUpFragment fragment);

  void inject(AddWordDialogFragment fragment);

  void inject(NewFlashcardSetFragment fragment);

  com.galvenor.fluentu.ui.wordlookup.add_word.presenter.IAddWordPresenter addWordPresenter();

  com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenter newFlashcardSetPresenter();
}
