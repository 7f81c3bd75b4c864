/*
 * Sync reply carrying a success flag and the VocabModel entries read from the "vocab" key.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SyncVocabModel {

    public boolean success;

    @SerializedName("vocab")
    public List<VocabModel> vocabList;

    public boolean isSuccess() {
        return success;
    }
}
