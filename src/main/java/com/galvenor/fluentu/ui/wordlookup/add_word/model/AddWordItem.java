/*
 * Holds one place a word can be added to: its FlashcardSetType kind, an optional id, a display
 * name and a mutable flag saying whether the word is already there.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.model;

public class AddWordItem {
    private long id;
    private int type;
    private String name;
    private boolean wordAdded;

    public AddWordItem(@FlashcardSetType int type, long id, String name) {
        this(type, name);
        this.id = id;
    }

    /**
     * Here id keeps its default 0; only the three-argument constructor sets it afterwards.
     */
    public AddWordItem(@FlashcardSetType int type, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    @FlashcardSetType
    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isWordAdded() {
        return wordAdded;
    }

    public void setWordAdded(boolean wordAdded) {
        this.wordAdded = wordAdded;
    }
}
