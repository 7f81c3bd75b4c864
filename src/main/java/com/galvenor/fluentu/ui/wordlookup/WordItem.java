/*
 * Immutable holder of a definition text and its id, both set once in the constructor; WordsAdapter
 * shows the text and passes on the whole item.
 */
package com.galvenor.fluentu.ui.wordlookup;

/**
 * One alternative definition of a looked-up word: its English definition and the definition id.
 */
public class WordItem {
    private String definition;
    private long id;

    public WordItem(String definition, long id) {
        this.definition = definition;
        this.id = id;
    }

    public String getDefinition() {
        return definition;
    }

    public long getId() {
        return id;
    }
}
