/*
 * Carries a word update split into full WordModel objects to add and bare ids to remove.
 */
package com.galvenor.fluentu.net.models.alternative_words;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AlternativeWordResponse {

    /**
     * Gson reads the key add into addWords and the key delete into removeIds.
     */
    @SerializedName("add")
    public List<WordModel> addWords;
    @SerializedName("delete")
    public List<Long> removeIds;

    public List<WordModel> getAddWords() {
        return addWords;
    }

    public List<Long> getRemoveIds() {
        return removeIds;
    }
}
