package app.sort

import app.util.TextUtils2
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendar

class DailyGoalDateComparator : Comparator<FUDailyGoalCalendar> {

    private val formatter = TextUtils2.isoDateFormat

    /**
     * Compares what formatter.b returns for each date, not the stored dates.
     */
    override fun compare(lhs: FUDailyGoalCalendar, rhs: FUDailyGoalCalendar): Int {
        val lhsDate = formatter.b(lhs.date)
        val rhsDate = formatter.b(rhs.date)
        return lhsDate.compareTo(rhsDate)
    }

}
