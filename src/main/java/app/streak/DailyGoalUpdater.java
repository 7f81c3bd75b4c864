/*
 * Ignores the emitted value. It reads today's points synchronously through blockingFirst, so
 * accept blocks its thread until the points stream emits. When the rules pass, it writes today's
 * calendar row as current and "completed". The row is looked up by its ISO date string: an
 * existing row is changed in place, otherwise a new one is built, and insertOrReplace stores
 * either.
 */
package app.streak;

import io.reactivex.functions.Consumer;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.format.DateTimeFormatter;
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendar;
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendarDao;

import app.sync.DailyGoalRepository;
import app.util.TextUtils2;

import java.util.List;

import org.joda.time.DateTime;


/**
 * Marks today completed in the goal calendar once the old goal exceeds the new one and stored
 * progress has reached the new goal.
 */
public final class DailyGoalUpdater implements Consumer {
    public final HomePresenter presenter;
    public final int oldGoal;
    public final int newGoal;

    public DailyGoalUpdater(HomePresenter presenter, int oldGoal, int newGoal) {
        this.presenter = presenter;
        this.oldGoal = oldGoal;
        this.newGoal = newGoal;
    }

    @Override
    public final void accept(Object obj) {
        HomePresenter homePresenter = this.presenter;
        int oldGoal = this.oldGoal;
        int newGoal = this.newGoal;
        // This is a strict comparison, so an old goal equal to the new one does nothing here.
        if (oldGoal > newGoal) {
            DailyGoalRepository repository = homePresenter.interactor;
            // Midnight at the start of today in the default time zone; this one moment keys both
            // the points lookup and the calendar row.
            DateTime time = new DateTime().withTimeAtStartOfDay();
            // E.g. with a new goal of 20, 25 points today marks the day, while 15 points leaves
            // the calendar untouched.
            if (((Integer) repository.getPointsForDate(time).blockingFirst()).intValue() >= newGoal) {
                DateTime date = time.withTimeAtStartOfDay();
                DateTimeFormatter formatter = TextUtils2.isoDateFormat;
                String dateString = date.toString(formatter);
                QueryBuilder queryBuilder = repository.daoProvider.get().getFUDailyGoalCalendarDao().queryBuilder();
                WhereCondition condition = FUDailyGoalCalendarDao.Properties.Date.eq(dateString);
                // greenDAO's where takes one condition plus a varargs array; the empty array
                // leaves the date match as the only filter.
                WhereCondition[] conditions = new WhereCondition[0];
                queryBuilder.where(condition, conditions);
                List list = queryBuilder.list();
                FUDailyGoalCalendar calendar;
                // If several rows share today's date, only the first one returned is updated.
                if (list != null && list.size() > 0) {
                    calendar = (FUDailyGoalCalendar) list.get(0);
                } else {
                    calendar = new FUDailyGoalCalendar();
                    calendar.setDate(time.withTimeAtStartOfDay().toString(formatter));
                    // The weekday name comes from the current time, not from the midnight value
                    // used for the date.
                    calendar.setName(repository.weekdayFormatter.print(new DateTime()));
                }
                calendar.setIsCurrent(1);
                calendar.setStatus("completed");
                repository.daoProvider.get().getFUDailyGoalCalendarDao().insertOrReplace(calendar);
            }
        }
    }
}
