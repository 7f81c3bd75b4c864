/*
 * Contract the add-word presenter talks to: it supplies a Context, receives the full list of
 * targets to show, and is told which item the word went into.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.view;

import android.content.Context;

import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem;

import java.util.List;

/**
 * View of the "add word to" dialog: it lists the sets a word can be added to and marks the set
 * the word was added to.
 */
public interface IAddWordView {
    Context provideContext();

    void setFlashcardSets(List<AddWordItem> addWordItems);

    void itemSuccessfullyAdded(AddWordItem item);
}
