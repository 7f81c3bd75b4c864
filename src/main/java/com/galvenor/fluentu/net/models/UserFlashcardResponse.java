package com.galvenor.fluentu.net.models;

import java.util.List;

import json.JsonKey;

/**
 * Adds a list of actions to the shared base response fields; the list may be null.
 */
public class UserFlashcardResponse extends BaseResponse {

    @JsonKey("actions")
    private List<FlashcardUsageModel> actions;

    public List<FlashcardUsageModel> getActions() {
        return actions;
    }

    public void setActions(List<FlashcardUsageModel> actions) {
        this.actions = actions;
    }
}
