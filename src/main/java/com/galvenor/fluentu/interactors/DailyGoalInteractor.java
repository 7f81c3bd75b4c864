/*
 * Keeps the daily-goal points, streak calendar and achievement counters in the local greenDAO
 * database in step with the server, and derives the goal and streak state the screens read. Points
 * earned on the device are stored as FGamePoints rows and queued as "FGamePoints"
 * offline-connection entries. A sync packs the queued rows into one Base64 JSON string and sends
 * it. On success it replaces local points and calendar rows with the server's data, keeping rows
 * queued after the send. The ids sent in a request pass from the request builder to the save step
 * through the shared sentGamePointsIds list, so each save must follow the request it answers.
 */
package com.galvenor.fluentu.interactors;

import android.database.SQLException;
import android.util.Base64;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FGamePoints;
import com.galvenor.fluentu.db.dao.FGamePointsDao;
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendar;
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendarDao;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.mapping.DailyGoalMapper;
import com.galvenor.fluentu.db.mapping.DailyStreakMapping;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.AchievementResponse;
import com.galvenor.fluentu.net.models.StreakModel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalData;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalResponse;
import com.galvenor.fluentu.net.models.daily_goal.StreakNotificationModel;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalDayModel;
import com.galvenor.fluentu.ui.daily_goal.StreakState;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.comparators.StreakCalendarComparator;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.DailyGoalSyncFinished;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class DailyGoalInteractor extends BaseNetInteractor {
    public static final int DAILY_GOAL_POINTS_FACTOR = 20;
    private SharedHelper sharedHelper;
    /**
     * Prints the abbreviated weekday name in the default locale; used as the display name of
     * calendar rows and day models.
     */
    private DateTimeFormatter fmt = DateTimeFormat.forPattern("EEE");
    private static final int NUMBER_OF_STREAK_DAYS_DISPLAY = 7;
    /**
     * Object ids of the queued point entries included in the latest sync request;
     * getDailyStringForSync swaps in a fresh list per request and saveDailyGoalData takes and
     * resets it, and volatile makes each swap visible across io threads.
     */
    private volatile List<String> sentGamePointsIds = Collections.synchronizedList(new ArrayList<>());

    @Inject
    public DailyGoalInteractor(RestClient restClient, Provider<DaoSession> daoSession,
                               Lazy<TokenInteractor> tokenInteractor, RxBus rxBus,
                               SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.sharedHelper = sharedHelper;
    }

    public Observable<Boolean> syncDailyGoal() {
        String clientTimeZone = getClientTimeZone();
        long lastUserDailyGoalSyncTimestamp = getLastUserDailyGoalSyncTimestamp();
        // The time zone and last sync time are read once when syncDailyGoal is called, but the
        // request is deferred, so a retry re-reads the token and rebuilds the points payload from
        // the queue as it is then. Data is saved before achievements are fetched, and the emitted
        // Boolean comes from the achievement sync; doOnError only logs and reports, so the error
        // still reaches the subscriber.
        return getDailyGoalObservable(clientTimeZone, lastUserDailyGoalSyncTimestamp)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(getDailyGoalObservable(clientTimeZone, lastUserDailyGoalSyncTimestamp),
                        getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, this.getClass().getSimpleName()))
                .observeOn(Schedulers.io())
                .doOnNext(dailyGoalResponse -> saveDailyGoalData(dailyGoalResponse.getData()))
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    sendErrorFromThrowable(throwable);
                })
                .flatMap(dailyGoalResponse -> syncAchievements());
    }
    public Observable<Boolean> syncAchievements() {
        return getAchievementsObservable()
                .onErrorResumeNext(refreshTokenAndRetry(getAchievementsObservable(),
                        getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, this.getClass().getSimpleName()))
                .flatMap(achievements -> {
                    // Counters are written before true is emitted, so subscribers read updated
                    // user fields.
                    saveAchievements(achievements);
                    return Observable.just(true);
                });
    }

    public boolean displayNotification() {
        int userActiveId = sharedHelper.getUserActiveId();
        boolean notificationDisplayed = false;
        if (userActiveId > 0) {
            int dayStreakCount = getDayStreakCount();
            boolean isPointRised = isDailyGoalCompleted();
            // Only a logged-in user with a running streak who has not met today's goal gets here;
            // the stored notify time then advances by one period whether or not the flag is set.
            if (dayStreakCount > 0 && !isPointRised) {
                Integer diffHours = getDiffHours();
                if (diffHours > 0) {
                    notificationDisplayed = true;
                }
                long streakNotifyTime = sharedHelper.getStreakNotifyTime();
                sharedHelper.setStreakNotifyTime(streakNotifyTime + sharedHelper.getStreakNotifyPeriod());
            }
        }
        return notificationDisplayed;
    }

    public Integer getDiffHours() {
        // HOUR_OF_DAY is 0 to 23 in the default zone, so the result is 1 to 24; at 21:40 it gives
        // 3.
        return (24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    private void saveAchievements(AchievementResponse achievementResponse) {
        if (achievementResponse != null && achievementResponse.data != null) {
            AchievementResponse.BestStreak bestStreak = achievementResponse.data.getBestStreak();
            AchievementResponse.LearnedData learned = achievementResponse.data.getLearned();
            FUserDao fUserDao = daoSession.get().getFUserDao();
            FUser user = fUserDao.load((long) sharedHelper.getUserActiveId());
            // Nothing is written when the active user row is missing; a missing best-streak or
            // learned block stores 0 for its counters.
            if (user != null) {
                user.setBestStreak(bestStreak != null ? bestStreak.getDaysCount() : 0);
                user.setWordsLearned(learned != null ? learned.getWords() : 0);
                user.setCaptionsLearned(learned != null ? learned.getCaptions() : 0);
                fUserDao.insertOrReplace(user);
            }
        }

    }

    private void clearDailyStreak() {
        daoSession.get()
                .getFUDailyGoalCalendarDao().deleteAll();
    }

    private Observable<DailyGoalResponse> getDailyGoalObservable(String clientTimeZone, long lastUserDailyGoalSyncTimestamp) {
        // Deferred so the token and payload are read at subscription time; the payload is "" when
        // building it failed.
        return Observable.defer(() -> restClient.getApi()
                .syncDailyGoal(sharedHelper.getAccessToken(), "user-daily-goal",
                        clientTimeZone, getDailyStringForSync().trim(), lastUserDailyGoalSyncTimestamp));
    }

    private Observable<AchievementResponse> getAchievementsObservable() {
        return Observable.defer(() -> restClient.getApi()
                .getAchievements(sharedHelper.getAccessToken(), "user-achievements"));
    }

    // UTC offset of the default time zone, in minutes
    private String getClientTimeZone() {
        // Example: UTC+5:30 is 19,800,000 ms, which becomes "330"; UTC-5 becomes "-300". The
        // offset is taken at the current instant, so daylight saving time is included.
        return String.valueOf(DateTimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60);
    }

    private long getLastUserDailyGoalSyncTimestamp() {
        FUserDao fUserDao = daoSession.get().getFUserDao();
        FUser user = fUserDao.load((long) sharedHelper.getUserActiveId());
        Long lastSync = 0L;
        if (user != null && user.getLastUserDailyGoalSync() != null) {
            lastSync = user.getLastUserDailyGoalSync();
        }
        // The value is in seconds, as written by updateUserLastDailyGoalSync; a missing user, a
        // null value or a negative value all send 0.
        return (lastSync == null || lastSync < 0) ? 0 : lastSync;
    }

    public Single<Boolean> saveGamePoints(final int points, final DateTime dateTime) {
        return Single.fromCallable(() -> {
            FGamePointsDao fGamePointsDao = daoSession.get().getFGamePointsDao();
            FGamePoints gamePoints = new FGamePoints();
            gamePoints.setPoints(points);
            // Seconds; the date is the start-of-day string that getDailyGoalPoints matches on, so
            // all points of one day share a key.
            gamePoints.setTimestamp(System.currentTimeMillis() / 1000);
            gamePoints.setDate(dateTime
                    .withTimeAtStartOfDay()
                    .toString(Utils.DATE_FORMAT_DAILY_STREAK));
            // insert returns the new row id, which becomes the queue entry's object id so
            // getDailyStringForSync can load the row back.
            long insert = fGamePointsDao.insert(gamePoints);
            FuOfflineConnection offlineConnection = new FuOfflineConnection();
            offlineConnection.setType("FGamePoints");
            offlineConnection.setObjectId(String.valueOf(insert));
            daoSession.get().getFuOfflineConnectionDao().insertOrReplace(offlineConnection);
            return true;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Marks today as completed in the local calendar once no points remain. A return of -1 (goal
     * unknown) does not count as reached.
     */
    public void checkDailyStreak() {
        int dailyGoalRemainingPoints = getRemainingPoints();
        // Only an exact 0 writes the row; getRemainingPoints clamps overshoot to 0, so exceeding
        // the goal counts too, while -1 does not.
        if (dailyGoalRemainingPoints == 0) {
            FUDailyGoalCalendar todayCalendarEntry = new FUDailyGoalCalendar();
            todayCalendarEntry.setDate(DateTime.now()
                    .withTimeAtStartOfDay()
                    .withTimeAtStartOfDay()
                    .toString(Utils.DATE_FORMAT_DAILY_STREAK));
            todayCalendarEntry.setName(fmt.print(DateTime.now()));
            todayCalendarEntry.setIsCurrent(1);
            todayCalendarEntry.setStatus("completed");
            daoSession.get().getFUDailyGoalCalendarDao().insertOrReplace(todayCalendarEntry);
        }
    }

    public void updateDailyCalendar(int dailyGoalLevel) {
        DateTime dateTime = DateTime.now().withTimeAtStartOfDay();
        Integer dailyPoints = getDailyGoalPoints(dateTime).blockingFirst();
        // Compares against the level passed in, not getDailyGoal; blockingFirst waits for the io
        // query to finish.
        if (dailyPoints >= dailyGoalLevel) {
            String todayDate = dateTime.withTimeAtStartOfDay().toString(Utils.DATE_FORMAT_DAILY_STREAK);
            List<FUDailyGoalCalendar> resultDays = daoSession.get().getFUDailyGoalCalendarDao()
                    .queryBuilder()
                    .where(FUDailyGoalCalendarDao.Properties.Date.eq(todayDate))
                    .list();
            FUDailyGoalCalendar todayCalendarEntry;
            // Reusing the stored row keeps its key, so insertOrReplace updates it rather than
            // adding a second row for the same date.
            if (resultDays != null && resultDays.size() > 0) {
                todayCalendarEntry = (FUDailyGoalCalendar) resultDays.get(0);
            } else {
                todayCalendarEntry = new FUDailyGoalCalendar();
                todayCalendarEntry.setDate(dateTime
                        .withTimeAtStartOfDay()
                        .toString(Utils.DATE_FORMAT_DAILY_STREAK));
                todayCalendarEntry.setName(fmt.print(DateTime.now()));
            }

            todayCalendarEntry.setIsCurrent(1);
            todayCalendarEntry.setStatus("completed");
            daoSession.get()
                    .getFUDailyGoalCalendarDao().insertOrReplace(todayCalendarEntry);
        }
    }


    /**
     * Gets the sorted calendar from db, trimmed to its last 7 days.
     *
     * @return
     */
    private List<FUDailyGoalCalendar> getSortedTrimmedStreakCalendar() {
        FUDailyGoalCalendarDao dailyGoalCalendarDao = daoSession.get()
                .getFUDailyGoalCalendarDao();
        List<FUDailyGoalCalendar> dailyGoalCalendars = dailyGoalCalendarDao.loadAll();
        Collections.sort(dailyGoalCalendars, new StreakCalendarComparator());
        // Example: 10 sorted rows give subList(3, 10), the last seven in comparator order; with 7
        // or fewer rows all are returned. The result is a view of the loaded list.
        return dailyGoalCalendars.subList(Math.max(dailyGoalCalendars.size() - 7, 0),
                dailyGoalCalendars.size());
    }

    public StreakState getDailyStreak() {
        StreakState streakState = new StreakState();
        List<DailyGoalDayModel> streakDays = new ArrayList<>();
        // Copied into a separate list so it can be sorted and read apart from the loaded rows.
        List<FUDailyGoalCalendar> modelCalendar = new ArrayList<>(getSortedTrimmedStreakCalendar());
        // With no stored rows the strip is today with state 2 and the today flag, followed by six
        // later days with state 1.
        if (modelCalendar.isEmpty()) {
            DateTime today = DateTime.now();
            DailyGoalDayModel todayModel = new DailyGoalDayModel(fmt.print(today), 2);
            todayModel.setTimestamp(today.getMillis());
            todayModel.setToday(true);
            streakDays.add(todayModel);
            for (int i = 1; i < NUMBER_OF_STREAK_DAYS_DISPLAY; i++) {
                DateTime futureDay = today.plusDays(i);
                DailyGoalDayModel futureDayModel = new DailyGoalDayModel(fmt.print(futureDay), 1);
                futureDayModel.setTimestamp(futureDay.getMillis());
                streakDays.add(futureDayModel);
            }
        } else {
            Collections.sort(modelCalendar, new StreakCalendarComparator());
            streakState.setStreakDaysLostCount(sharedHelper.getStreakDaysLostCount());
            if (modelCalendar.size() <= NUMBER_OF_STREAK_DAYS_DISPLAY) {
                for (int i = 0; i < modelCalendar.size(); i++) {
                    DateTimeZone dateTimeZone = DateTimeZone.getDefault();
                    // first parse time from date and parse it as utc so we do not account daytime
                    long localMillis = Utils.DATE_FORMAT_DAILY_STREAK
                            .withZone(DateTimeZone.UTC)
                            .parseDateTime(modelCalendar.get(i).getDate()).getMillis();
                    // Example: in UTC+2 the stored date parses to 00:00Z, and converting that as
                    // local time gives 22:00Z the day before, which is local midnight, so the
                    // weekday label and timestamp fall on the stored date.
                    long dateMillis = dateTimeZone.convertLocalToUTC(localMillis, false);
                    DailyGoalDayModel model = new DailyGoalDayModel(
                            fmt.print(new DateTime(dateMillis, dateTimeZone)));
                    model.setState(modelCalendar.get(i)
                            .getStatus());
                    model.setToday(modelCalendar.get(i)
                            .getIsCurrent() == 1);
                    model.setTimestamp(dateMillis);
                    streakDays.add(model);
                    // A later row with state 3 overwrites the index, so the last such position is
                    // kept.
                    if (3 == model.getState()) {
                        streakState.setNumberOfMissedDay(i);
                    }
                }
                if (streakDays.size() != NUMBER_OF_STREAK_DAYS_DISPLAY) {
                    DateTime today = DateTime.now();
                    DateTime lastListedDay = new DateTime(streakDays.get(streakDays.size() - 1).getTimestamp());
                    // Today is appended only when the last row is not already today's date,
                    // compared by date alone.
                    if (DateTimeComparator.getDateOnlyInstance().compare(today, lastListedDay) != 0) {
                        DailyGoalDayModel todayModel =
                                new DailyGoalDayModel(fmt.print(today), 2);
                        todayModel.setTimestamp(today.getMillis());
                        todayModel.setToday(true);
                        streakDays.add(todayModel);
                    }
                    DateTime firstListedDay = new DateTime(streakDays.get(0).getTimestamp());
                    // Example: rows Mon, Tue and Wed with today Thu give four entries, then i runs
                    // from 4 to 6, adding the first day plus 4, 5 and 6 days: Fri, Sat, Sun.
                    for (int i = streakDays.size(); i < NUMBER_OF_STREAK_DAYS_DISPLAY; i++) {
                        DateTime futureDay = firstListedDay.plusDays(i);
                        DailyGoalDayModel futureDayModel =
                                new DailyGoalDayModel(fmt.print(futureDay), 1);
                        futureDayModel.setTimestamp(futureDay.getMillis());
                        streakDays.add(futureDayModel);
                    }
                }
            }

        }
        streakState.setModels(streakDays);
        streakState.setRestoreAvailable(sharedHelper.isStreakRecoveryAllowed());
        // The streak count comes from the user row written by sync, not from the calendar rows.
        streakState.setStreakCount(getDayStreakCount());
        return streakState;
    }

    public Observable<Integer> getDailyGoalPoints(final DateTime currentDate) {
        return Observable.just(currentDate)
                .subscribeOn(Schedulers.io())
                .map(dateTime -> {
                    int points = 0;
                    try {
                        List<FGamePoints> fGamePoints = daoSession.get()
                                .getFGamePointsDao()
                                .queryBuilder()
                                .where(FGamePointsDao.Properties.Date.eq(
                                        currentDate.withTimeAtStartOfDay().toString(Utils.DATE_FORMAT_DAILY_STREAK)))
                                .list();
                        for (FGamePoints gamePoints : fGamePoints) {
                            points += gamePoints.getPoints();
                        }
                    } catch (DaoException e) {
                        // A DAO failure yields 0, as does a day with no rows.
                        return 0;
                    }
                    return points;
                });
    }

    public int getDayStreakCount() {
        FUser user = daoSession.get()
                .getFUserDao()
                .load((long) sharedHelper.getUserActiveId());

        return (user == null || user.getStreakdays() == null) ? 0 : user.getStreakdays();
    }

    public int getDailyGoal() {
        try {
            FUser user = daoSession.get()
                    .getFUserDao()
                    .load((long) sharedHelper.getUserActiveId());
            int userDailyGoal = user == null ? 0 : user.getDailygoal();
            int levelsDailyGoal;
            List<DailyGoalLevel> dailyGoalLevels = sharedHelper.getDailyGoalLevels();
            if (dailyGoalLevels != null && !dailyGoalLevels.isEmpty()) {
                //always first level
                DailyGoalLevel level = dailyGoalLevels.get(0);
                if (level != null) {
                    levelsDailyGoal = level.getPoints();
                } else {
                    levelsDailyGoal = 0;
                }

                // Example: a user goal of 10 with a first level of 20 stores and returns 20; a
                // user goal of 30 returns 30. With no user row the level value is returned and
                // nothing is stored.
                if (userDailyGoal < levelsDailyGoal) {
                    if (user != null) {
                        user.setDailygoal(levelsDailyGoal);
                        daoSession.get()
                                .getFUserDao().insertOrReplace(user);
                    }
                    return levelsDailyGoal;
                } else {
                    return userDailyGoal;
                }
            }
            // -1 when no levels are known; callers treat a negative goal as unknown.
            return -1;
        } catch (SQLException sqlException) {
            Timber.e(sqlException);
            return -1;
        }
    }

    public int getRemainingPoints() {
        int dailyGoal = getDailyGoal();
        if (dailyGoal < 0) {
            return dailyGoal;
        }
        int remainingPoints = dailyGoal - getDailyGoalPoints(DateTime.now()).blockingFirst();
        // Example: a goal of 50 with 65 points gives -15, clamped to 0; a -1 goal was already
        // returned unchanged above.
        if (remainingPoints < 0) {
            return 0;
        } else {
            return remainingPoints;
        }
    }

    public boolean isDailyGoalCompleted() {
        int dailyGoal = getDailyGoal();
        int currentPoints = getDailyGoalPoints(DateTime.now().withTimeAtStartOfDay()).blockingFirst();

        // A -1 goal is never complete; a goal of 0 counts as met even with no points.
        return dailyGoal >= 0 && currentPoints >= dailyGoal;
    }

    private String getDailyStringForSync() {
        FGamePointsDao fGamePointsDao = daoSession.get().getFGamePointsDao();
        List<String> sentIds = Collections.synchronizedList(new ArrayList<>());
        // A fresh list is published before collecting, so saveDailyGoalData later deletes only the
        // entries this request included.
        sentGamePointsIds = sentIds;
        // Blocks until the queue query finishes; it runs inside the deferred request, so on the
        // thread that subscribes to it.
        return getObjectsForSyncByTypeObservable("FGamePoints")
                .doOnNext(offlineConnection -> sentIds.add(offlineConnection.getObjectId()))
                .map(offlineConnection -> fGamePointsDao
                        .load(Long.valueOf(offlineConnection.getObjectId())))
                .filter(todayGamePoints -> todayGamePoints != null)
                .map(DailyGoalMapper::mapFromDb)
                .toList()
                .map(fGamePoints -> {
                    Gson gson = new Gson();
                    String pointsJson = gson.toJson(fGamePoints);
                    pointsJson = pointsJson.trim();
                    String base64user = "";
                    try {
                        // URL-safe, unpadded, single-line Base64 of the UTF-8 JSON array; a failed
                        // encoding leaves "".
                        base64user = Base64.encodeToString(pointsJson.getBytes("UTF-8"),
                                Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Timber.e(e.getCause());
                    }
                    return base64user;
                })
                .doOnError(throwable -> {
                    // On any failure every queued "FGamePoints" entry is removed and "" is sent.
                    removeFromOfflineConnection();
                    throwable.printStackTrace();
                    Timber.e(throwable);
                })
                .onErrorReturnItem("")
                .toObservable()
                .blockingSingle("");
    }

    private void updateUserLastDailyGoalSync(DailyGoalData goalData) {
        FUserDao fUserDao = daoSession.get().getFUserDao();
        FUser user = fUserDao.load((long) sharedHelper.getUserActiveId());
        if(user!=null) {
            user.setGamepoints(goalData.getTotalPoints());
            user.setStreakdays(goalData.getStreak());
            // Seconds; sent as the last-sync value with the next request.
            user.setLastUserDailyGoalSync(System.currentTimeMillis() / 1000);
            fUserDao.update(user);
        }
    }

    private void removeFromOfflineConnection() {
        FuOfflineConnectionDao offlineConnectionDao = daoSession.get()
                .getFuOfflineConnectionDao();
        List<FuOfflineConnection> types = offlineConnectionDao.queryBuilder()
                .where(FuOfflineConnectionDao.Properties.Type.eq("FGamePoints"))
                .list();
        // Deletes every queued points entry, sent or not, in one transaction.
        offlineConnectionDao.deleteInTx(types);
    }

    public Observable<String> restoreStreak(boolean cancel) {
        return restClient.getApi()
                .restoreStreak(sharedHelper.getAccessToken(),
                        "user-streak-recovery",
                        getClientTimeZone(),
                        cancel ? "rejected" : "accepted")
                .subscribeOn(Schedulers.io())
                .map(streakRecoveryResponse -> {
                    // Saving clears and rebuilds points and calendar and posts
                    // DailyGoalSyncFinished, as a normal sync does.
                    saveDailyGoalData(streakRecoveryResponse.data);
                    List<StreakNotificationModel> notificationModels =
                            streakRecoveryResponse.notificationModels;
                    String message = "";
                    if (notificationModels != null) {
                        // If several notifications match, the last one's message wins; "" when
                        // none match.
                        for (StreakNotificationModel model : streakRecoveryResponse.notificationModels) {
                            if (model.isUserNotification && "daily-goals-streak-recovery".equals(model.type)) {
                                message = model.message;
                            }
                        }
                    }

                    return message;
                });
    }

    public Observable<Boolean> activateFreezeStreak() {
        return restClient.getApi()
                .activateFreeze(sharedHelper.getAccessToken(), "user-streak-freeze-buy")
                .subscribeOn(Schedulers.io())
                .map(freezeStreakResponse -> freezeStreakResponse.data != null && freezeStreakResponse.data.isSuccess());
    }

    /**
     * The server response replaces local state. Points not yet sent are kept, all other points and
     * calendar rows are deleted, today's server total is written back as a single row, and the
     * sent entries are then removed from the offline queue so they are not counted twice.
     */
    private void saveDailyGoalData(DailyGoalData dailyGoalData) {
        sharedHelper.setStreakDaysLostCount(dailyGoalData.getStreakDaysLost());
        sharedHelper.setStreakFreezeCost(dailyGoalData.getFreezePrice());
        sharedHelper.setStreakFreezeBought(dailyGoalData.isFreezeBought());
        sharedHelper.setStreakRecoveryAllowed(dailyGoalData.isStreakRecoveryAllowed());
        // Snapshot and reset in one step, so ids from a later request are not mixed into this
        // save.
        List<String> sentIds = sentGamePointsIds;
        sentGamePointsIds = Collections.synchronizedList(new ArrayList<>());
        FuOfflineConnectionDao offlineConnectionDao = daoSession.get().getFuOfflineConnectionDao();
        List<FuOfflineConnection> queued = getObjectsForSyncByType("FGamePoints");
        List<FuOfflineConnection> sentConnections = new ArrayList<>();
        List<FGamePoints> unsentPoints = new ArrayList<>();
        FGamePointsDao fGamePointsDao = daoSession.get().getFGamePointsDao();
        for (FuOfflineConnection connection : queued) {
            // Queued entries not in the snapshot were added after the request was built; their
            // points rows are reloaded so deleteAll below does not lose them.
            if (sentIds.contains(connection.getObjectId())) {
                sentConnections.add(connection);
            } else {
                FGamePoints unsent = fGamePointsDao.load(Long.valueOf(connection.getObjectId()));
                if (unsent != null) {
                    unsentPoints.add(unsent);
                }
            }
        }
        // Clearing all points first means the server total written below replaces every sent row.
        fGamePointsDao.deleteAll();
        if (!unsentPoints.isEmpty()) {
            fGamePointsDao.insertOrReplaceInTx(unsentPoints);
        }
        clearDailyStreak();
        updateUserLastDailyGoalSync(dailyGoalData);
        // The server's points for today are stored as a single row; 0 stores nothing.
        if (dailyGoalData.getCurrentPoints() != 0) {
            FGamePoints todayDailyGoal = DailyGoalMapper
                    .todayDailyPoints(dailyGoalData.getCurrentPoints());
            daoSession.get().getFGamePointsDao().insertOrReplaceInTx(todayDailyGoal);
        }
        List<StreakModel> streakCalendar = dailyGoalData.getStreakCalendar();
        List<FUDailyGoalCalendar> newStreakCalendar = new ArrayList<>();
        for (StreakModel model : streakCalendar) {
            newStreakCalendar.add(DailyStreakMapping.mapFromApi(model));
        }
        if (!newStreakCalendar.isEmpty()) {
            daoSession.get()
                    .getFUDailyGoalCalendarDao()
                    .insertOrReplaceInTx(newStreakCalendar);
        }
        // Sent entries leave the queue only after the new data is stored; unsent entries stay for
        // the next sync.
        offlineConnectionDao.deleteInTx(sentConnections);
        rxBus.send(new DailyGoalSyncFinished());
    }

    public boolean isReminderEnabled() {
        return sharedHelper.getReminderFlag(sharedHelper.getUserActiveId());
    }

    public void saveReminderTimestamp() {
        // Milliseconds, unlike the second-based sync timestamps.
        sharedHelper.saveLastReminderTimestamp(System.currentTimeMillis());
    }

    public long getLastReminderTimestamp() {
        return sharedHelper.getLastReminderTimestamp();
    }
}
