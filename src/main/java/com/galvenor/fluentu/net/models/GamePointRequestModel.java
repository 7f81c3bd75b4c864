/*
 * Gson request model for one day's points; null fields are left out of the JSON, since Gson skips
 * nulls by default.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * Points earned on one day, sent to the server by the daily-goal sync.
 */
public class GamePointRequestModel {
    @SerializedName("date")
    private String date;
    /**
     * Integer rather than int, so an unset count can be told apart from 0.
     */
    @SerializedName("points")
    private Integer points;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }
}
