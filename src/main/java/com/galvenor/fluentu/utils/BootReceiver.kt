/*
 * On device boot, restores the daily-goal reminder alarm for the active user. onReceive ignores
 * every other action, injects itself through the application, reads reminder state from
 * AppPreferences and passes the stored reminder time to DailyGoalAlarmManager.scheduleFromTime.
 */
package com.galvenor.fluentu.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.AppPreferences
import com.galvenor.fluentu.FluentUApplication
import dagger.Lazy
import javax.inject.Inject

class BootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var alarmManager: Lazy<DailyGoalAlarmManager>

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // Injection happens inside the action check, so alarmManager is filled in only for
            // boot broadcasts, and it must run before alarmManager is touched.
            FluentUApplication.from(context).inject(this)

            val appPreferences = AppPreferences.getInstance()

            // Reschedules only when a user id above -1 is active and that user has reminders
            // turned on.
            if (appPreferences.isReminderOn(appPreferences.activeUserId) && appPreferences.activeUserId > -1) {
                alarmManager.get().scheduleFromTime(appPreferences.getReminderTime(appPreferences.activeUserId))
            }
        }
    }
}
