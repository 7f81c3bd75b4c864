package com.galvenor.fluentu.net.models.daily_goal;

import mj.b_2;

/**
 * Wrapper that exposes the daily goal data under the data key.
 */
public class DailyGoalResponse {
    @b_2("data")
    private DailyGoalData data;

    public DailyGoalData getData() {
        return data;
    }
}
