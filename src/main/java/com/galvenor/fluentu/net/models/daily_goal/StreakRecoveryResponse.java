/*
 * Returns the recovery notifications together with the updated DailyGoalData.
 */
package com.galvenor.fluentu.net.models.daily_goal;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StreakRecoveryResponse {
    @SerializedName("notifications")
    public List<StreakNotificationModel> notificationModels;

    public DailyGoalData data;
}
