/*
 * Sync reply with a success flag and an optional actions block that holds fluency records and
 * caption strings.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SyncFluencyModel {

    public boolean success;

    @SerializedName("actions")
    public ActionsModel actionsModel;

    public static class ActionsModel {
        @SerializedName("fluency")
        public List<FluencyModelResponse> fluencyModels;
        /**
         * captions has no annotation, so Gson reads it from the key "captions".
         */
        public List<String> captions;
    }

    /**
     * True when actions is absent or both lists are null or empty; with no fluency records but one
     * caption, it returns false.
     */
    public boolean isEmpty() {
        return actionsModel == null || (
                (actionsModel.fluencyModels == null || actionsModel.fluencyModels.isEmpty())
                        &&
                        (actionsModel.captions == null || actionsModel.captions.isEmpty()));
    }

    public boolean isSuccess() {
        return success;
    }
}
