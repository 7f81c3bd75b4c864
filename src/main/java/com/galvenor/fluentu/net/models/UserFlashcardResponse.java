/*
 * Adds the list under "actions", parsed as FlashcardUsageModel items, to a BaseResponse. The
 * getter and setter pass the list itself without copying.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserFlashcardResponse extends BaseResponse {

    @SerializedName("actions")
    private List<FlashcardUsageModel> actions;

    public List<FlashcardUsageModel> getActions() {
        return actions;
    }

    public void setActions(List<FlashcardUsageModel> actions) {
        this.actions = actions;
    }
}
