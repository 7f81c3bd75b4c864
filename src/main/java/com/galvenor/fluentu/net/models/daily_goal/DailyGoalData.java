/*
 * Holds the daily goal and streak state: points, streak counts, freeze purchase data, recovery
 * permission and a calendar of StreakModel entries. The count fields are boxed Integers, so a
 * missing or null key leaves them null, and their getters turn null into 0 instead of failing on
 * unboxing.
 */
package com.galvenor.fluentu.net.models.daily_goal;

import com.galvenor.fluentu.net.models.StreakModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DailyGoalData {

    @SerializedName("points")
    private Integer currentPoints;

    /**
     * This key is camelCase, unlike the snake_case keys around it, so the annotation must match it
     * exactly.
     */
    @SerializedName("streakDaysCount")
    private Integer streak;

    @SerializedName("streak_days_lost")
    private Integer streakDaysLost;

    @SerializedName("total_points")
    private Integer totalPoints;

    /**
     * Primitive fields default to false or 0 when their key is absent, and their getters return
     * them unchanged.
     */
    @SerializedName("freeze_already_bought")
    private boolean freezeBought;

    @SerializedName("freeze_price")
    private long freezePrice;

    @SerializedName("streak_recovery_allowed")
    private boolean streakRecoveryAllowed;

    @SerializedName("calendar")
    private List<StreakModel> streakCalendar;

    public boolean isStreakRecoveryAllowed() {
        return streakRecoveryAllowed;
    }

    public boolean isFreezeBought() {
        return freezeBought;
    }

    public long getFreezePrice() {
        return freezePrice;
    }

    /**
     * For example, if the response has no streakDaysCount key, streak stays null and this returns
     * 0.
     */
    public int getStreak() {
        return streak == null ? 0 : streak;
    }

    public int getStreakDaysLost() {
        return streakDaysLost == null ? 0 : streakDaysLost;
    }

    public int getTotalPoints() {
        return totalPoints == null ? 0 : totalPoints;
    }

    public int getCurrentPoints() {
        return currentPoints == null ? 0 : currentPoints;
    }

    /**
     * There is no null default here, so the calendar is null when the key is absent.
     */
    public List<StreakModel> getStreakCalendar() {
        return streakCalendar;
    }
}
