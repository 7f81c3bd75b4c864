package com.galvenor.fluentu.net.models.alternative_words;

import mj.b_2;

/**
 * Links a definition to a word by their two ids; both are int, unlike the long ids elsewhere.
 */
public class RelationItem {

    @b_2("definition_id")
    public int defId;
    @b_2("word_id")
    public int wordId;

    public int getDefId() {
        return defId;
    }

    public int getWordId() {
        return wordId;
    }
}
