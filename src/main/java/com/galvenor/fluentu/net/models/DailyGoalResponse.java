/*
 * Gson wrapper whose daily goal payload sits under the "data" key and is null if that key is
 * absent.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class DailyGoalResponse extends BaseResponse {

    @SerializedName("data")
    public DailyGoalData data;

    public DailyGoalData getData() {
        return data;
    }
}
