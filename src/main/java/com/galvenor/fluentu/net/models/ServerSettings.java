/*
 * Top-level server settings that Gson fills from snake_case keys, nesting rating variables,
 * daily-goal variables, daily-goal levels and SRSSettings. The getters return the nested objects
 * themselves, so changes made through one reference are seen by every holder.
 */
package com.galvenor.fluentu.net.models;

import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.net.models.userdata.RatingVars;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServerSettings {

    @SerializedName("rating_vars")
    private RatingVars ratingVars;

    @SerializedName("daily_goal_vars")
    private DailyGoalVars dailyGoalVars;

    @SerializedName("srs_settings")
    private SRSSettings srsSettings;

    public List<DailyGoalLevel> getDailyGoalSettings() {
        return dailyGoalSettings;
    }

    /**
     * The key "daily_goal_points_settings" fills dailyGoalSettings, and a missing key leaves the
     * list null.
     */
    @SerializedName("daily_goal_points_settings")
    private List<DailyGoalLevel> dailyGoalSettings;

    public DailyGoalVars getDailyGoalVars() {
        return dailyGoalVars;
    }

    public RatingVars getRatingVars() {
        return ratingVars;
    }

    public SRSSettings getSrsSettings() {
        return srsSettings;
    }

    /**
     * srsSettings is the only field with a setter, which lets a caller replace the parsed SRS
     * settings.
     */
    public void setSrsSettings(SRSSettings srsSettings) {
        this.srsSettings = srsSettings;
    }
}
