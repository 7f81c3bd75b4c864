package com.galvenor.fluentu.ui.wordlookup.add_word.view;

/**
 * View side of the new-set dialog that NewFlashcardSetPresenter is bound to.
 */
public interface NewFlashcardSetView {
}
