/*
 * Orders daily-goal calendar entries oldest first by their dates, parsing both dates on every
 * comparison.
 */
package com.galvenor.fluentu.utils.comparators

import app.util.TextUtils2
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendar

class StreakCalendarComparator : Comparator<FUDailyGoalCalendar> {

    private val formatter = TextUtils2.isoDateFormat

    /**
     * Compares the parsed dates (yyyy-MM-dd), not the stored strings.
     */
    override fun compare(lhs: FUDailyGoalCalendar, rhs: FUDailyGoalCalendar): Int {
        // Joda's parseMillis throws IllegalArgumentException on a date that does not match the
        // format, and that aborts the sort.
        val lhsDate = formatter.parseMillis(lhs.date)
        val rhsDate = formatter.parseMillis(rhs.date)
        return lhsDate.compareTo(rhsDate)
    }

}
