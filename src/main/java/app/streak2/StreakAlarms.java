/*
 * Sets up and clears a repeating wake-up alarm that broadcasts to StreakAlarmReceiver. Both
 * methods build the same broadcast PendingIntent with request code 0. The system therefore treats
 * it as one alarm, and the cancel in either method removes whatever was scheduled before.
 */
package app.streak2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvenor.fluentu.ui.notification.StreakAlarmReceiver;

import app.util.AppPreferences;

public final class StreakAlarms {

    public static void scheduleStreakAlarm(Context context, long triggerAtMillis) {
        Intent AlarmReceiver = new Intent(context, StreakAlarmReceiver.class);
        // FLAG_IMMUTABLE exists from API 23 (M) on; older versions pass no flags.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(context, 0, AlarmReceiver, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, AlarmReceiver, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first makes a new call replace the previous schedule instead of adding
        // another.
        alarmManager.cancel(pendingIntent);

        //*** STREAK ALARM SETUP ***//
        long notifyPeriod = AppPreferences.getInstance().prefs.getLong("streak_notify_period", AlarmManager.INTERVAL_DAY);
        // RTC_WAKEUP reads triggerAtMillis as wall-clock time; the interval comes from
        // streak_notify_period, falling back to AlarmManager.INTERVAL_DAY.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, notifyPeriod, pendingIntent);
    }

    public static void cancelStreakAlarm(Context context) {
        Intent AlarmReceiver = new Intent(context, StreakAlarmReceiver.class);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(context, 0, AlarmReceiver, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, AlarmReceiver, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
