/*
 * Request body for a daily goal action, with the token and client time zone under their own keys.
 */
package com.galvenor.fluentu.net.models.request;

import com.google.gson.annotations.SerializedName;

public class DailyGoalRequestModel {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("client-time-zone")
    public String clientTimeZone;
    public String action;
    public String points;
    public long date;

    /**
     * The parameter order puts action before clientTimeZone, unlike the field order, and both are
     * Strings, so swapped arguments still compile.
     */
    public DailyGoalRequestModel(String accessToken, String action, String clientTimeZone, String points, long date) {
        this.accessToken = accessToken;
        this.clientTimeZone = clientTimeZone;
        this.action = action;
        this.points = points;
        this.date = date;
    }
}
