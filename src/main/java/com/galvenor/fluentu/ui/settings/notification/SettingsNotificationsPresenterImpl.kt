/*
 * Keeps the active user's daily reminder flag and time in SharedHelper and keeps the alarm in step
 * with them. Every read and write uses the user id that sharedHelper reports as active. A view
 * bound through bindView gets both values from loadData, and view calls are skipped once it is
 * unbound. Saving a time stores the string, resets the last-reminder timestamp, reschedules the
 * alarm only while reminders are on, and sends the time to the settings interactor. The hour and
 * minute getters parse the stored string back into numbers.
 */
package com.galvenor.fluentu.ui.settings.notification

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.utils.DailyGoalAlarmManager
import com.galvenor.fluentu.utils.SharedHelper

class SettingsNotificationsPresenterImpl(
        private val alarmMgr: DailyGoalAlarmManager?,
        val interactor: SettingsInteractor,
        private val sharedHelper: SharedHelper
): SettingsNotificationsPresenter {

    private var view: SettingsNotificationsView? = null

    override fun onDestroy() {
        view = null
    }

    override fun bindView(view: SettingsNotificationsView) {
        this.view = view
    }

    override fun unbindView() {
        view = null
    }

    override fun loadData() {
        view?.setReminderFlag(sharedHelper.getReminderFlag(sharedHelper.userActiveId))
        view?.setReminderTime(sharedHelper.getReminderTime(sharedHelper.userActiveId))
    }

    override fun saveReminderTime(hourOfDay: Int, minute: Int, strAm: String) {
        sharedHelper.saveReminderTime(strAm, sharedHelper.userActiveId)
        sharedHelper.saveLastReminderTimestamp(0)
        if(sharedHelper.getReminderFlag(sharedHelper.userActiveId)) {
            // If alarmMgr is null, the time is still saved but no alarm is scheduled.
            alarmMgr?.scheduleAlarm(hourOfDay, minute)
        }
        val params = HashMap<String, String>()
        // Removes all whitespace, so "08:30 PM" is sent as "08:30PM".
        params["daily_practice"] = sharedHelper.getReminderTime(sharedHelper.userActiveId).replace("\\s".toRegex(), "")
        interactor.saveSettings(HashMap(), null, params)
    }

    override fun getHourReminder(): Int {
        // The hour of day, its AM/PM kept: "08:30 PM" gives 20; a stored value without a number
        // before the colon throws.
        return DailyGoalAlarmManager.hourOfDay(sharedHelper.getReminderTime(sharedHelper.userActiveId))
    }

    override fun getMinuteReminder(): Int {
        val delimiter = ":"
        val regex = "[^0-9.]"
        val deleteAllNonDigits = Regex("[^\\d.]")
        val timeStr = sharedHelper.getReminderTime(sharedHelper.userActiveId)
        // The first replace matches the pattern text literally rather than as a regex. The split
        // on ":" therefore does the work: "08:30 PM" gives "08" and "30 PM", and the regex replace
        // turns "30 PM" into "30", which returns 30. A value without a colon throws.
        return timeStr.replace(regex, "").split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].replace(deleteAllNonDigits, "").toInt()
    }

    override fun saveReminderFlag(reminderFlag: Boolean) {
        // Turning reminders off cancels the alarm at once; turning them on sets it at the stored time.
        if(!reminderFlag) alarmMgr?.cancelAlarm() else alarmMgr?.scheduleFromTime(sharedHelper.getReminderTime(sharedHelper.userActiveId))
        // The flag is written after the alarm is changed. Turning reminders on reads the time
        // already stored, not a new one.
        sharedHelper.saveReminderFlag(reminderFlag, sharedHelper.userActiveId)
    }
}
