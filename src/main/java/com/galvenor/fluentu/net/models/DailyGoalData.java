/*
 * Gson model for the daily goal payload, mapping a goal point total, a list of point entries and a
 * list of streak strings from the JSON keys on their annotations.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyGoalData extends BaseResponse {

    /**
     * Stays 0 when the key is absent, because Gson leaves primitive fields at their default.
     */
    @SerializedName("daily_goal_points")
    public int dailyGoalPoints;

    @SerializedName("points")
    public List<PointModel> pointsModels;

    @SerializedName("streak")
    public List<String> streakModels;

    public int getDailyGoalPoints() {
        return dailyGoalPoints;
    }

    public List<PointModel> getPointsModels() {
        return pointsModels;
    }

    public List<String> getStreakModels() {
        return streakModels;
    }
}
