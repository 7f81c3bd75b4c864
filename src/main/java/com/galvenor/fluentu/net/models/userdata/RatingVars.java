/*
 * Holds three int settings for the review popup, read by Gson from snake_case keys.
 */
package com.galvenor.fluentu.net.models.userdata;

import com.google.gson.annotations.SerializedName;

public class RatingVars {
    /**
     * The first popup and the interval are primitive ints, so each one is 0 when its key is
     * missing.
     */
    @SerializedName("first_review_popup")
    private int firstDayNumber;
    @SerializedName("review_popup_interval")
    private int interval;
    @SerializedName("max_number")
    private int maxNumber;

    public int getFirstDayNumber() {
        return firstDayNumber;
    }

    public int getInterval() {
        return interval;
    }

    public int getMaxNumber() {
        return maxNumber;
    }
}
