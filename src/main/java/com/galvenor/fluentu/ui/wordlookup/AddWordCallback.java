/*
 * Callbacks reporting where a word was added, or requesting a new flashcard set.
 */
package com.galvenor.fluentu.ui.wordlookup;

public interface AddWordCallback {
    void wordAddedToVocab();

    void wordAddedToAlreadyKnown();

    void wordAddedToFlashcardSet(String nameListStr);

    void createNewFlashcardSet();
}
