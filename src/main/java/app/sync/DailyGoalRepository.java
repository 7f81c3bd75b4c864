/*
 * Keeps the active user's daily point goal, streak and seven-day streak calendar in the local
 * database, and builds the server request that refreshes them. saveDailyGoalData replaces the
 * stored points and calendar rows with a server snapshot, updates the user record and then posts
 * DailyGoalSyncFinished on the event bus. The read methods (goal, remaining points, streak days,
 * calendar) use only that stored state and shared preferences, so they reflect the last save.
 * getRemainingDailyGoal and isYesterdayGoalMet block their caller until the points query, run on
 * the io scheduler, emits.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParserBucket;
import org.joda.time.format.FormatUtils;
import timber.log.Timber;
import android.database.SQLException;

import app.api.ApiClient;
import app.callbacks2.DispatchCallback;
import app.db.schema.TaskDispatcher;
import app.dispatch.CallbackDispatcher;
import com.galvenor.fluentu.utils.rxbus.events.DailyGoalSyncFinished;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.comparators.StreakCalendarComparator;
import app.streak.DayItem;
import app.streak.StreakState;
import app.util.AppPreferences;
import app.util.TextUtils2;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FGamePoints;
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendar;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.StreakModel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalData;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;

import dagger.Lazy;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public final class DailyGoalRepository extends SyncInteractorBase {
    /**
     * Short weekday pattern, for example "Mon" in an English locale; it labels every calendar
     * cell.
     */
    public DateTimeFormatter weekdayFormatter = DateTimeFormat.forPattern("EEE");

    @Inject
    public DailyGoalRepository(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus) {
        super(apiClient, daoSessionProvider, accessTokenLoader, rxBus);
    }

    /**
     * Falls back to 0 when there is no active user row or its streak column is null.
     */
    public final int getStreakDays() {
        FUserDao usersDao = daoProvider.get().getFUserDao();
        FUser fUser = usersDao.load((long) AppPreferences.getInstance().getActiveUserId());
        return fUser != null && fUser.getStreakdays() != null ? fUser.getStreakdays() : 0;
    }

    /**
     * Returns seconds, because saveDailyGoalData stores currentTimeMillis / 1000. It returns 0
     * when there is no user, no stored value or a negative value. refreshDailyGoal passes this
     * value into each request copy it builds.
     */
    public final long getLastSyncTime() {
        FUser user = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        Long timestamp = 0L;
        if (user != null && user.getLastUserDailyGoalSync() != null) {
            timestamp = user.getLastUserDailyGoalSync();
        }
        if (timestamp != null) {
            return timestamp >= 0 ? timestamp : 0;
        } else {
            return 0;
        }
    }

    /**
     * A negative goal is the -1 sentinel from getDailyGoal and is returned unchanged. Otherwise
     * the result is clamped at zero: a goal of 50 with 70 points today gives 0, and with 30 points
     * gives 20.
     */
    public final int getRemainingDailyGoal() {
        int dailyGoal = getDailyGoal();
        if (dailyGoal < 0) return dailyGoal;
        int points = getPointsForDate(new DateTime()).blockingFirst();
        int remainingGoal = dailyGoal - points;
        return remainingGoal < 0 ? 0 : remainingGoal;
    }

    /**
     * Yesterday is local midnight one day back. A -1 goal makes the result false whatever the
     * points are.
     */
    public final boolean isYesterdayGoalMet() {
        int dailyGoal = getDailyGoal();
        int pointsYesterday = getPointsForDate(new DateTime().minusDays(1).withTimeAtStartOfDay()).blockingFirst();
        return dailyGoal >= 0 && pointsYesterday >= dailyGoal;
    }

    /**
     * Deletes every queued offline record of type FGamePoints. saveDailyGoalData calls this last,
     * after the server totals are written.
     */
    public final void deleteOfflineGamePoints() {
        AbstractDao offlineConnectionDao = daoProvider.get().getFuOfflineConnectionDao();
        QueryBuilder queryBuilder = offlineConnectionDao.queryBuilder();
        queryBuilder.where(FuOfflineConnectionDao.Properties.Type.eq("FGamePoints"), new WhereCondition[0]);
        offlineConnectionDao.deleteInTx(queryBuilder.list());
    }

    /**
     * The deletes must come before the inserts below, or they would wipe the freshly written
     * points and calendar rows. Preferences are written with one apply per key.
     */
    public final void saveDailyGoalData(DailyGoalData data) {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.sharedPreferences.edit().putInt("streak_days_lost_count", data.getStreakDaysLost()).apply();
        prefs.sharedPreferences.edit().putLong("streak_freeze_cost", data.getFreezePrice()).apply();
        prefs.sharedPreferences.edit().putBoolean("streak_freeze_bought", data.isFreezeBought()).apply();
        prefs.sharedPreferences.edit().putBoolean("streak_recovery_allowed", data.isStreakRecoveryAllowed()).apply();

        daoProvider.get().getFGamePointsDao().deleteAll();
        daoProvider.get().getFUDailyGoalCalendarDao().deleteAll();
        AbstractDao fUserDao = daoProvider.get().getFUserDao();
        FUser fUser = (FUser) fUserDao.load((long) AppPreferences.getInstance().getActiveUserId());
        if (fUser != null) {
            fUser.setGamepoints(data.getTotalPoints());
            fUser.setStreakdays(data.getStreak());
            // Seconds, matching the unit getLastSyncTime reads back.
            fUser.setLastUserDailyGoalSync(System.currentTimeMillis() / 1000);
            fUserDao.update(fUser);
        }
        int todayGamePoints = data.getCurrentPoints();
        // A zero total writes no points row for today.
        if (todayGamePoints != 0) {
            FGamePoints gamePoints = new FGamePoints();
            gamePoints.setPoints(todayGamePoints);
            // Today's local midnight in the shared ISO date format, the same format
            // buildStreakCalendar uses to parse stored calendar dates.
            gamePoints.setDate(new DateTime().withTimeAtStartOfDay().withTimeAtStartOfDay().toString(TextUtils2.isoDateFormat));
            gamePoints.setTimestamp(System.currentTimeMillis() / 1000);
            daoProvider.get().getFGamePointsDao().insertOrReplaceInTx(gamePoints);
        }

        List<StreakModel> list = data.getStreakCalendar();
        List<FUDailyGoalCalendar> fList = new ArrayList<>();
        for (StreakModel streakModel : list) {
            FUDailyGoalCalendar calendar = new FUDailyGoalCalendar();
            calendar.setDate(streakModel.date);
            calendar.setName(streakModel.name);
            calendar.setStatus(streakModel.status);
            calendar.setIsCurrent(streakModel.isCurrent ? 1 : 0);
            fList.add(calendar);
        }
        // An empty server calendar leaves the table empty. buildStreakCalendar then generates a
        // week starting today.
        if (!fList.isEmpty()) {
            daoProvider.get().getFUDailyGoalCalendarDao().insertOrReplaceInTx(fList);
        }
        deleteOfflineGamePoints();
        // Sent last, so listeners see all the rows already written.
        eventBus.send(new DailyGoalSyncFinished());
    }

    /**
     * Runs GamePointsSaver with the session's points and date on the io scheduler and emits its
     * Boolean result once.
     */
    public final Single<Boolean> checkDailyGoalMet(final int todayGamePoints, final DateTime sessionDate) {
        return Single
                .fromCallable(new GamePointsSaver(this,todayGamePoints,sessionDate)).subscribeOn(Schedulers.io());
    }

    /**
     * The two loaders are built identically. The first is the initial attempt; the second is what
     * AccessTokenErrorHandler receives along with the token observable for the retry after an auth
     * error. Errors that remain go to RetryWithDelay with 3 and 2000, and emitted values go
     * through SyncTaskHandler.
     */
    public final Observable<Boolean> syncDailyGoalStreak() {
        Observable headerFetcher = Observable.defer(new AchievementLoader(this, 0));
        Observable<Boolean> returnable = Observable.defer(new AchievementLoader(this, 0));
        Observable token = getAccessToken();
        return headerFetcher.onErrorResumeNext(new AccessTokenErrorHandler(this,token,returnable))
                .retryWhen(new RetryWithDelay(3, 2000, DailyGoalRepository.class.getSimpleName()))
                .flatMap(new SyncTaskHandler(this,1));
    }

    public final Observable<Boolean> refreshDailyGoal() {
        // Offset of the default zone at this instant, turned into whole minutes: UTC+05:30 gives
        // 19800000 ms and the string "330". Zones west of UTC give a negative value.
        long offset = DateTimeZone.getDefault()
                .getOffset(System.currentTimeMillis());
        String headerFetcher = String.valueOf(offset / 1000 / 60);
        long lastUpdated = getLastSyncTime();
        // The first attempt subscribes on the io scheduler. The second copy reads the sync time
        // again and goes to the error handler for use after a token is fetched.
        Observable<DailyGoalData> fetcher = Observable.defer(new SyncRequestCallable(this, headerFetcher, lastUpdated))
                .subscribeOn(Schedulers.io());


        long timestamp = getLastSyncTime();
        Observable<DailyGoalData> action = Observable.defer(new SyncRequestCallable(this, headerFetcher, timestamp));
        Observable<AccessToken> token = getAccessToken();
        // After the retries, work moves to the io scheduler. ErrorHandler2 sees each emitted data
        // item, CallbackDispatcher sees a final error, and DispatchCallback maps the data into the
        // Boolean result.
        return fetcher.onErrorResumeNext(new AccessTokenErrorHandler(this,token,action))
                .retryWhen(new RetryWithDelay(3, 2000, DailyGoalRepository.class.getSimpleName()))
                .observeOn(Schedulers.io())
                .doOnNext(new ErrorHandler2(this,1))
                .doOnError(new CallbackDispatcher(this,1))
                .flatMap(new DispatchCallback(this,2));
    }

    /**
     * Returns the stored goal raised to at least the first configured level's points, saving the
     * raised value to the user row. For example, a stored goal of 10 with a first level of 20
     * returns 20 and saves 20. No user starts from 0 and is raised without a save. With no levels,
     * or after an SQLException, the result is -1.
     */
    public final int getDailyGoal() {
        try {
            FUserDao usersDao = daoProvider.get().getFUserDao();
            FUser fUser = usersDao.load((long) AppPreferences.getInstance().getActiveUserId());

            int totalGoal = fUser == null ? 0 : fUser.getDailygoal();
            List<DailyGoalLevel> levels = AppPreferences.getInstance().getDailyGoalLevels();
            if (levels != null && !levels.isEmpty()) {
                int defaultDailyGoal = 0;
                // A null first level leaves the floor at 0, so the stored goal is used as it is.
                if (levels.get(0) != null ) {
                    defaultDailyGoal = levels.get(0).getPoints();
                }
                if(totalGoal < defaultDailyGoal){
                    totalGoal = defaultDailyGoal;
                    if (fUser != null) {
                        fUser.setDailygoal(totalGoal);
                        daoProvider.get().getFUserDao().insertOrReplace(fUser);
                    }
                }
                return totalGoal;
            }else{
                return -1;
            }
        } catch (SQLException e) {
            Timber.e(e);
        }
        return -1;
    }

    /**
     * Emits one value for the date, computed by TaskDispatcher on the io scheduler. Callers here
     * take it with blockingFirst.
     */
    public final Observable<Integer> getPointsForDate(DateTime date) {
        return Observable.just(date)
                .subscribeOn(Schedulers.io())
                .map(new TaskDispatcher(1, this,date));
    }

    /**
     * Builds the seven-cell streak strip. Cell states are 0 for completed, 3 for missed, 2 for
     * active or today, and 1 for other statuses and padding days. endDay, startDay, active and
     * dayIndex are filled from preferences, the missed cells and the user's streak count.
     */
    public final StreakState buildStreakCalendar() {
        StreakState streakState = new StreakState();
        List<DayItem> days = new ArrayList<>();
        List<FUDailyGoalCalendar> fResults = daoProvider.get().getFUDailyGoalCalendarDao().loadAll();
        Collections.sort(fResults, new StreakCalendarComparator());
        // Keeps the newest seven after sorting: 10 rows keep indices 3 to 9, and fewer than seven
        // keep all. The rows are then copied out of the subList view.
        List<FUDailyGoalCalendar> fDays = fResults.subList(Math.max(fResults.size() - 7, 0), fResults.size());
        List<FUDailyGoalCalendar> results = new ArrayList<>(fDays);
        // With no stored days, the strip is today as the active, selected cell followed by the
        // next six days.
        if (results.isEmpty()) {
            //no stored calendar days

            //current day
            DateTime startDate = new DateTime();
            String dayOfWeek = weekdayFormatter.print(startDate);
            DayItem dayItem = new DayItem(dayOfWeek, 2);
            dayItem.timestamp = startDate.getMillis();
            dayItem.selected = true;
            days.add(dayItem);

            //the rest of them
            for (int i = 1; i < 7; i++) {
                DateTime currentDate = startDate.plusDays(i);
                String currentDayOfWeek = weekdayFormatter.print(currentDate);
                DayItem otherDay = new DayItem(currentDayOfWeek, 1);
                otherDay.timestamp = currentDate.getMillis();
                days.add(otherDay);
            }
        } else {
            int index = 0;
            Collections.sort(results, new StreakCalendarComparator());
            // Lost-day count written by saveDailyGoalData, or 0 if it was never saved.
            streakState.endDay = AppPreferences.getInstance().sharedPreferences.getInt("streak_days_lost_count", 0);

            //process stored calendar days
            if (results.size() <= 7) {
                for (; index < results.size(); index++) {
                    DateTimeZone zone = DateTimeZone.getDefault();

                    //parse the stored date in UTC
                    String date = results.get(index).getDate();
                    // The stored date is read as midnight UTC. convertLocalToUTC then moves it to
                    // midnight of that same date in the device zone. In UTC+2, for example, the
                    // instant moves two hours earlier.
                    DateTime parsedDate = TextUtils2.isoDateFormat.withZone(DateTimeZone.UTC).parseDateTime(date);

                    long today = zone.convertLocalToUTC(parsedDate.getMillis(), false);
                    DateTime todayDateTime = new DateTime(today, zone);
                    String dayOfWeek = weekdayFormatter.print(todayDateTime);
                    DayItem dayOfWeekEntry = new DayItem(dayOfWeek);

                    switch (results.get(index).getStatus()) {
                        case "completed":
                            dayOfWeekEntry.state = 0;
                            break;
                        case "missed":
                            dayOfWeekEntry.state = 3;
                            break;
                        case "active":
                            dayOfWeekEntry.state = 2;
                            break;
                        default:
                            dayOfWeekEntry.state = 1;
                            break;
                    }
                    dayOfWeekEntry.selected = results.get(index).getIsCurrent() == 1;
                    dayOfWeekEntry.timestamp = today;
                    days.add(dayOfWeekEntry);
                    // startDay ends as the index of the last missed cell and keeps its default if
                    // no cell is missed.
                    if (3 == dayOfWeekEntry.state) {
                        streakState.startDay = index;
                    }
                }
            }

            // Padding first appends today, unless the last stored cell already falls on today's
            // date. It then fills forward to seven cells.
            if (days.size() != 7) {
                //current day
                DateTime startDate = new DateTime();
                long oldestDateMillis = days.get(days.size() - 1).timestamp;
                DateTime date = new DateTime(oldestDateMillis);
                // Compares calendar dates only, so differences in time of day are ignored.
                if (DateTimeComparator.getDateOnlyInstance().compare(startDate, date) != 0) {
                    String dayOfWeek = weekdayFormatter.print(startDate);
                    DayItem dayItem = new DayItem(dayOfWeek, 2);
                    dayItem.timestamp = startDate.getMillis();
                    dayItem.selected = true;
                    days.add(dayItem);
                }

                //the rest of them
                long newestDateMillis = days.get(0).timestamp;
                DateTime initialDate = new DateTime(newestDateMillis);
                // Offsets count from the first cell. With four stored days plus today, the loop
                // adds the first day plus 5 and plus 6.
                for (int i = days.size(); i < 7; i++) {
                    DateTime currentDate = initialDate.plusDays(i);
                    String currentDayOfWeek = weekdayFormatter.print(currentDate);
                    DayItem otherDay = new DayItem(currentDayOfWeek, 1);
                    otherDay.timestamp = currentDate.getMillis();
                    days.add(otherDay);
                }
            }
        }
        streakState.days = days;

        //recovery
        streakState.active = AppPreferences.getInstance().sharedPreferences.getBoolean("streak_recovery_allowed", false);

        //streak days
        streakState.dayIndex = getStreakDays();

        return streakState;
    }
}
