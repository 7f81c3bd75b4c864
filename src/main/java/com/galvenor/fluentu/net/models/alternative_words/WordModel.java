/*
 * Gson fills id and word from the JSON keys named in the annotations; a missing id reads as 0 and
 * a missing word as null.
 */
package com.galvenor.fluentu.net.models.alternative_words;

import com.google.gson.annotations.SerializedName;

/**
 * An alternative word added by the server: its id and its text.
 */
public class WordModel {

    @SerializedName("id")
    public long id;
    @SerializedName("word")
    public String word;

    public long getId() {
        return id;
    }

    public String getWord() {
        return word;
    }
}
