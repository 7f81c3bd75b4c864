/*
 * Plain mutable holder bundling a list of day models with streak counters and a restore flag,
 * filled through setters and read through getters; it does no checking or computing of its own.
 */
package com.galvenor.fluentu.ui.daily_goal;

import java.util.List;

public class StreakState {

    /**
     * Package-visible, unlike the other fields; getModels returns this same list object, so
     * changes made through it show up here.
     */
    List<DailyGoalDayModel> models;

    /**
     * Stays false until setRestoreAvailable is called; the int counters likewise start at 0.
     */
    private boolean restoreAvailable;

    private int numberOfMissedDay;

    private int streakDaysLostCount;

    private int streakCount;

    public List<DailyGoalDayModel> getModels() {
        return models;
    }

    public boolean isRestoreAvailable() {
        return restoreAvailable;
    }

    public void setModels(List<DailyGoalDayModel> models) {
        this.models = models;
    }

    public void setRestoreAvailable(boolean restoreAvailable) {
        this.restoreAvailable = restoreAvailable;
    }

    public int getNumberOfMissedDay() {
        return numberOfMissedDay;
    }

    public void setNumberOfMissedDay(int numberOfMissedDay) {
        this.numberOfMissedDay = numberOfMissedDay;
    }

    public int getStreakDaysLostCount() {
        return streakDaysLostCount;
    }

    public void setStreakDaysLostCount(int streakDaysLostCount) {
        this.streakDaysLostCount = streakDaysLostCount;
    }

    public int getStreakCount() {
        return streakCount;
    }

    public void setStreakCount(int streakCount) {
        this.streakCount = streakCount;
    }
}
