/*
 * Converts daily-goal point records between the network models and the stored FGamePoints row, in
 * both directions. Rows built from server data or for today get a local Unix-seconds timestamp
 * when they are built. A request built from a row carries only its date and points.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FGamePoints;
import com.galvenor.fluentu.net.models.GamePointRequestModel;
import com.galvenor.fluentu.net.models.PointModel;
import com.galvenor.fluentu.utils.Utils;

import org.joda.time.DateTime;

public class DailyGoalMapper {

    public static FGamePoints dailyGoalMapping(PointModel pointModel) {

        FGamePoints fGamePoints = new FGamePoints();
        // A null or empty points string stores 0; any other non-numeric text makes Integer.valueOf
        // throw NumberFormatException.
        fGamePoints.setPoints(TextUtils.isEmpty(pointModel.getPoints()) ? 0 : Integer.valueOf(pointModel.getPoints()));
        fGamePoints.setDate(pointModel.getDate());
        fGamePoints.setTimestamp(System.currentTimeMillis() / 1000L);
        return fGamePoints;
    }

    public static FGamePoints todayDailyPoints(int points) {
        FGamePoints fGamePoints = new FGamePoints();
        fGamePoints.setPoints(points);
        // The date is the start of today in the device's default time zone, so a row made just
        // after local midnight belongs to the new day.
        fGamePoints.setDate(new DateTime().withTimeAtStartOfDay().withTimeAtStartOfDay().toString(
                Utils.DATE_FORMAT_DAILY_STREAK));
        fGamePoints.setTimestamp(System.currentTimeMillis() / 1000L);
        return fGamePoints;
    }

    public static GamePointRequestModel mapFromDb(FGamePoints fGamePoints) {
        GamePointRequestModel gamePointRequestModel = new GamePointRequestModel();
        gamePointRequestModel.setDate(fGamePoints.getDate());
        gamePointRequestModel.setPoints(fGamePoints.getPoints());
        return gamePointRequestModel;
    }

}
