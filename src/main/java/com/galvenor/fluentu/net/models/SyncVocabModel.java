package com.galvenor.fluentu.net.models;

import java.util.List;

import json.JsonKey;

/**
 * Vocabulary sync result; vocabList is null if "vocab" is absent.
 */
public class SyncVocabModel {

    public boolean success;

    @JsonKey("vocab")
    public List<VocabModel> vocabList;

    public boolean isSuccess() {
        return success;
    }
}
