package com.galvenor.fluentu.net.models.userdata;

import mj.b_2;

/**
 * Three int settings; each reads as 0 when its key is missing.
 */
public class RatingVars {
    @b_2("first_review_popup")
    private int firstDayNumber;
    @b_2("review_popup_interval")
    private int interval;
    @b_2("max_number")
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
