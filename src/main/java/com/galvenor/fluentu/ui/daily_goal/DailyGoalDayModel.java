/*
 * Holds one day of a daily goal week: its day label, a state code, a today flag and a timestamp.
 * The state is one of four int constants. It can be set directly as a code or from a status
 * string, where unknown text falls back to uncompleted.
 */
package com.galvenor.fluentu.ui.daily_goal;

import java.util.Objects;

public class DailyGoalDayModel {
    public static final int COMPLETED = 0;
    public static final int UNCOMPLETED = 1;
    public static final int CURRENT = 2;
    public static final int MISSED = 3;
    private String dayOfWeek;
    private int state;
    private boolean isToday;
    private long timestamp;

    /**
     * The timestamp starts at zero and isToday starts at false until they are set.
     */
    public DailyGoalDayModel(String dayOfWeek){
        this.dayOfWeek = dayOfWeek;
        this.state = UNCOMPLETED;
    }

    public DailyGoalDayModel(String dayOfWeek, int state){
        this.dayOfWeek = dayOfWeek;
        this.state = state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getState() {
        return state;
    }

    public void setState(int reached) {
        state = reached;
    }

    /**
     * Maps status text to a code: "missed" gives MISSED (3), while "done" gives UNCOMPLETED (1). A
     * null string throws NullPointerException from the switch.
     */
    public void setState(String stateStr) {
        switch (stateStr){
            case "completed":
                state = COMPLETED;
                break;
            case "active":
                state = CURRENT;
                break;
            case "missed":
                state = MISSED;
                break;
            default:
                state = UNCOMPLETED;
        }
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    /**
     * Equality compares state, timestamp and day label but ignores isToday, which keeps it
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DailyGoalDayModel that = (DailyGoalDayModel) o;
        return getState() == that.getState() && getTimestamp() == that.getTimestamp() && Objects.equals(getDayOfWeek(), that.getDayOfWeek());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(getDayOfWeek(), getState(), getTimestamp());
    }
}
