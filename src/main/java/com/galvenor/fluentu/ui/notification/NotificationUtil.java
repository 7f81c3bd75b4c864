/*
 * Provides the streak alarm's default first time and repeat period, and cancels the alarm. Each
 * method is an independent static call, and no state is kept between calls.
 */
package com.galvenor.fluentu.ui.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

/**
 * Defaults and cancelling of the repeating streak alarm that StreakAlarmReceiver handles.
 */
public class NotificationUtil {

    /**
     * First streak notification time when none is stored: 19:00 today in the device time zone.
     */
    public static long getTimeForNotification() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Minutes and seconds are reset, but milliseconds keep their current value and no day is
        // added. Called after 19:00, the result is a time earlier today.
        return calendar.getTimeInMillis();
    }

    /** Repeat period of the streak alarm when none is stored: one day. */
    public static long getNotifyPeriod() {
        return AlarmManager.INTERVAL_DAY;
    }

    /** Cancels the streak alarm; the intent matches the one the alarm was scheduled with. */
    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, StreakAlarmReceiver.class);
        // cancel finds the alarm only if it was set with request code 0 and an Intent that
        // filter-equals this one. The version check is there because FLAG_IMMUTABLE exists only
        // from API 23.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
