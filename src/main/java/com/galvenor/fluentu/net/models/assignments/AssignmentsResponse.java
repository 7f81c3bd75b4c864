/*
 * Extends BaseResponse with the assignment changes that Gson reads from the actions key.
 */
package com.galvenor.fluentu.net.models.assignments;

import com.galvenor.fluentu.net.models.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class AssignmentsResponse extends BaseResponse{
    @SerializedName("actions")
    private AssignmentsActionResponse actions;

    public AssignmentsActionResponse getActions() {
        return actions;
    }

    /**
     * This is the only setter here, so the actions can be replaced after parsing.
     */
    public void setActions(AssignmentsActionResponse actions) {
        this.actions = actions;
    }
}
