package com.galvenor.fluentu.net.models.userdata;

import mj.b_2;

/**
 * The rfr_count key holds an object of counts, not a single number.
 */
public class RFRVocabData {
    public long vocab;
    @b_2("already_known_count")
    public int alreadyKnown;
    @b_2("rfr_count")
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

    /**
     * Non-static inner class, so it is tied to an enclosing RFRVocabData instance.
     */
    public class RfrItem {
        public long captions;
        public long words;
    }
}
