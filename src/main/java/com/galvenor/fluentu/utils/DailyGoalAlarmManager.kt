/*
 * Keeps one daily repeating alarm that fires a broadcast to AlarmBroadcastReceiver at a chosen
 * hour and minute, and turns BootReceiver on or off with it. scheduleFromTime parses a stored
 * "hh:mm" or "hh:mm a" string, using hourOfDay for the hour, and passes the numbers to
 * scheduleAlarm. scheduleAlarm replaces any matching earlier alarm, then picks the next time that
 * is not yet past. cancelAlarm rebuilds an equal PendingIntent to remove the alarm. It relies on
 * the alarmManager field that scheduleAlarm sets, so cancelling works only on an instance that has
 * scheduled.
 */
package com.galvenor.fluentu.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Holds the Context used for the system alarm service, the PendingIntents and the package manager.
 */
class DailyGoalAlarmManager(private val context: Context) {

    private var alarmManager: AlarmManager? = null

    // expects "hours:minutes", with the AM/PM of "hh:mm a" or none; other non-digit characters
    // after the colon are ignored
    fun scheduleFromTime(timeForAlarm: String){
        // "09:40 PM" splits into ["09", "40 PM"]. A string without a colon has no index 1 and
        // throws.
        val timeArray = timeForAlarm.split(":".toRegex()).toTypedArray()
        val hours = hourOfDay(timeForAlarm)
        // "40 PM" keeps only digits and dots, giving "40" and then 40.
        val minutes = timeArray[1].replace("[^\\d.]".toRegex(),"").toInt()

        scheduleAlarm(hours, minutes)
    }

    fun scheduleAlarm(hours: Int, minutes: Int) {

        // cancelAlarm only acts once this has been assigned, so calling it on an instance that
        // never scheduled does nothing.
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val notificationIntent = Intent(context, AlarmBroadcastReceiver::class.java)
        val broadcast: PendingIntent

        // The API-level check is needed because FLAG_IMMUTABLE exists only from API 23 (M).
        broadcast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 and the same receiver intent make this PendingIntent match the one
            // cancelled in cancelAlarm.
            PendingIntent.getBroadcast(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        // Any earlier daily alarm is removed first, so only one stays active.
        alarmManager!!.cancel(broadcast)
        // Starts from now and replaces the hour and minute, so only the date can still change.
        val calendar: Calendar = Calendar.getInstance()

        calendar.timeInMillis = System.currentTimeMillis();

        // Seconds and milliseconds keep their current values. A time already past today is moved
        // to the same time tomorrow.
        calendar[Calendar.HOUR_OF_DAY] = hours
        calendar[Calendar.MINUTE] = minutes
        // Example: called at 22:00 for 21:40, today's 21:40 has passed, so the first alarm is
        // tomorrow at 21:40.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        if (this.alarmManager != null) {
            // RTC_WAKEUP uses wall-clock time and wakes the device. 86400000 ms is 24 hours, so
            // the alarm repeats daily from the first time.
            this.alarmManager!!.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                86400000,
                broadcast
            )

            // keep the alarm across reboots
            val receiver = ComponentName(context, BootReceiver::class.java)

            // DONT_KILL_APP keeps the app's process running while the component state changes.
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    fun cancelAlarm() {
        this.alarmManager?.let{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.cancel(PendingIntent.getBroadcast(context,0,Intent(context,AlarmBroadcastReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            } else {
                it.cancel(PendingIntent.getBroadcast(context,0,Intent(context,AlarmBroadcastReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT))
            }

            val receiver = ComponentName(context, BootReceiver::class.java)

            // Disabling the boot receiver stops alarms being set again after a reboot.
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    companion object {
        /** The hour of day of a stored time: "09:40 PM" is 21, "12:05 AM" is 0, "08:15" is 8. */
        @JvmStatic
        fun hourOfDay(time: String): Int {
            // Takes the digits before the first colon. Example: "12:05 AM" gives 12.
            val hours = time.substringBefore(":").toInt()
            // The locale's AM/PM strings let localized markers match as well as English AM/PM.
            val amPm = DateFormatSymbols.getInstance().amPmStrings
            return when {
                // PM is tested before AM. Examples: 9 PM is 9 % 12 + 12 = 21, and 12 PM is 0 + 12
                // = 12. The English match ignores case, but the locale strings must match exactly.
                time.contains("PM", true) || time.contains(amPm[1]) -> hours % 12 + 12
                time.contains("AM", true) || time.contains(amPm[0]) -> hours % 12
                else -> hours
            }
        }
    }
}
