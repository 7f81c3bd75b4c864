/*
 * Records earned game points offline. It inserts an FGamePoints row with the points, the current
 * time in seconds and the start of the given day formatted with TextUtils2.isoDateFormat. It then
 * inserts a FuOfflineConnection of type "FGamePoints" whose object id is the new row's key, and
 * returns TRUE.
 */
package app.sync;

import org.greenrobot.greendao.AbstractDao;
import app.util.TextUtils2;

import com.galvenor.fluentu.db.dao.FGamePoints;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class GamePointsSaver implements Callable {
    public final int points;
    public final DateTime date;
    public final DailyGoalRepository owner;

    public GamePointsSaver(DailyGoalRepository dailyGoalRepository, int points, DateTime dateTime) {
        this.owner = dailyGoalRepository;
        this.points = points;
        this.date = dateTime;
    }

    @Override
    public final Object call() {
        SyncInteractorBase dailyGoalRepository = this.owner;
        int i = this.points;
        DateTime dateTime = this.date;
        AbstractDao fGamePointsDao = dailyGoalRepository.daoProvider.get().getFGamePointsDao();
        FGamePoints fGamePoints = new FGamePoints();
        fGamePoints.setPoints(i);
        fGamePoints.setTimestamp(System.currentTimeMillis() / 1000);
        // withTimeAtStartOfDay drops the time of day, so every save on the same day carries the
        // same date string.
        fGamePoints.setDate(dateTime.withTimeAtStartOfDay().toString(TextUtils2.isoDateFormat));
        // greenDAO insert returns the new row id, which is what links the connection row to these
        // points.
        long insert = fGamePointsDao.insert(fGamePoints);
        FuOfflineConnection fuOfflineConnection = new FuOfflineConnection();
        fuOfflineConnection.setType("FGamePoints");
        fuOfflineConnection.setObjectId(String.valueOf(insert));
        dailyGoalRepository.daoProvider.get().getFuOfflineConnectionDao().insert(fuOfflineConnection);
        return Boolean.TRUE;
    }
}
