/*
 * Builds the two streak database rows from server data: a streak day from a bare date string, and
 * a calendar entry from a StreakModel.
 */
package com.galvenor.fluentu.db.mapping;

import com.galvenor.fluentu.db.dao.FDailyStreak;
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendar;
import com.galvenor.fluentu.net.models.StreakModel;

public class DailyStreakMapping {

    public static FDailyStreak mapFromApiModel(String streakDate) {
        FDailyStreak fDailyStreak = new FDailyStreak();
        fDailyStreak.setDate(streakDate);
        // The timestamp records when the row was made on the device, in Unix seconds, not a server
        // time.
        fDailyStreak.setTimestamp(System.currentTimeMillis() / 1000L);
        return fDailyStreak;
    }

    public static FUDailyGoalCalendar mapFromApi(StreakModel streakModel) {
        FUDailyGoalCalendar fuDailyGoalCalendar = new FUDailyGoalCalendar();
        fuDailyGoalCalendar.setDate(streakModel.date);
        fuDailyGoalCalendar.setName(streakModel.name);
        fuDailyGoalCalendar.setStatus(streakModel.status);
        // Stored as an integer: 1 for the current entry, 0 otherwise.
        fuDailyGoalCalendar.setIsCurrent(streakModel.isCurrent ? 1 : 0);
        return fuDailyGoalCalendar;
    }

}
