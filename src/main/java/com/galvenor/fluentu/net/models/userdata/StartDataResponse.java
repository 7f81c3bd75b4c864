/*
 * Holds an RFRVocabData in a field named data, with a getter and a setter.
 */
package com.galvenor.fluentu.net.models.userdata;

public class StartDataResponse {
    private RFRVocabData data;

    public RFRVocabData getData() {
        return data;
    }

    public void setData(RFRVocabData data) {
        this.data = data;
    }
}
