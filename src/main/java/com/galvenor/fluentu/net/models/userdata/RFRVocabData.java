/*
 * Holds a vocab total, a count of already known words and a nested RfrItem with caption and word
 * counts.
 */
package com.galvenor.fluentu.net.models.userdata;

import com.google.gson.annotations.SerializedName;

public class RFRVocabData {
    public long vocab;
    @SerializedName("already_known_count")
    public int alreadyKnown;
    /**
     * The key rfr_count holds an object, not a number, so it maps to an RfrItem with captions and
     * words.
     */
    @SerializedName("rfr_count")
    public RfrItem rfr;

    public long getVocab() {
        return vocab;
    }

    public int getAlreadyKnown() {
        return alreadyKnown;
    }

    public RfrItem getRfr() {
        return rfr;
    }

    public class RfrItem {
        public long captions;
        public long words;
    }
}
