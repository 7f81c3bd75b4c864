package com.galvenor.fluentu.net.models.daily_goal;

import com.galvenor.fluentu.net.models.StreakModel;

import java.util.List;

import mj.b_2;

/**
 * Counts are boxed Integers, so a missing key stays null instead of failing the read.
 */
public class DailyGoalData {

    @b_2("points")
    private Integer currentPoints;

    /**
     * The JSON key is camelCase, unlike the snake_case keys around it.
     */
    @b_2("streakDaysCount")
    private Integer streak;

    @b_2("streak_days_lost")
    private Integer streakDaysLost;

    @b_2("total_points")
    private Integer totalPoints;

    /**
     * The primitive booleans and the long price fall back to false and 0 when their keys are
     * missing.
     */
    @b_2("freeze_already_bought")
    private boolean freezeBought;

    @b_2("freeze_price")
    private long freezePrice;

    @b_2("streak_recovery_allowed")
    private boolean streakRecoveryAllowed;

    @b_2("calendar")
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
     * A null count becomes 0, so callers never unbox null; the same holds for the three getters
     * below.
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
     * May return null; unlike the counts, no default is applied here.
     */
    public List<StreakModel> getStreakCalendar() {
        return streakCalendar;
    }
}
