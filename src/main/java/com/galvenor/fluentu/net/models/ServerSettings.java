package com.galvenor.fluentu.net.models;

import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.net.models.userdata.RatingVars;

import java.util.List;

import json.JsonKey;

/**
 * Server-provided settings; only srsSettings can be replaced after parsing.
 */
public class ServerSettings {

    @JsonKey("rating_vars")
    private RatingVars ratingVars;

    @JsonKey("daily_goal_vars")
    private DailyGoalVars dailyGoalVars;

    @JsonKey("srs_settings")
    private SRSSettings srsSettings;

    public List<DailyGoalLevel> getDailyGoalSettings() {
        return dailyGoalSettings;
    }

    /**
     * Filled from "daily_goal_points_settings", not from the getter's name.
     */
    @JsonKey("daily_goal_points_settings")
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

    public void setSrsSettings(SRSSettings srsSettings) {
        this.srsSettings = srsSettings;
    }
}
