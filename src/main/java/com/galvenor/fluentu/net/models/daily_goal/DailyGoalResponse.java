/*
 * Wraps DailyGoalData, which Gson reads from the data key.
 */
package com.galvenor.fluentu.net.models.daily_goal;

import com.google.gson.annotations.SerializedName;

public class DailyGoalResponse {
    @SerializedName("data")
    private DailyGoalData data;

    public DailyGoalData getData() {
        return data;
    }
}
