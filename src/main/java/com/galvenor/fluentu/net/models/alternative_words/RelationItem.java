/*
 * Pairs a definition id with a word id.
 */
package com.galvenor.fluentu.net.models.alternative_words;

import com.google.gson.annotations.SerializedName;

public class RelationItem {

    /**
     * Both ids are primitive ints, so when a key is missing Gson leaves the field at 0.
     */
    @SerializedName("definition_id")
    public int defId;
    @SerializedName("word_id")
    public int wordId;

    public int getDefId() {
        return defId;
    }

    public int getWordId() {
        return wordId;
    }
}
