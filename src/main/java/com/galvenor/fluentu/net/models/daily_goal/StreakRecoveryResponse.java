package com.galvenor.fluentu.net.models.daily_goal;

import java.util.List;

import mj.b_2;

/**
 * Recovery returns notifications beside the refreshed daily goal data.
 */
public class StreakRecoveryResponse {
    @b_2("notifications")
    public List<StreakNotificationModel> notificationModels;

    public DailyGoalData data;
}
