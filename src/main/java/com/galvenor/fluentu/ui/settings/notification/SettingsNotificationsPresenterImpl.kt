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
        // The stored timestamp is reset to 0 after the new time is saved, so the next reminder is
        // not measured from the old time.
        sharedHelper.saveReminderTime(strAm, sharedHelper.userActiveId)
        sharedHelper.saveLastReminderTimestamp(0)
        // The alarm is rescheduled only when reminders are on; otherwise the time is just stored.
        if(sharedHelper.getReminderFlag(sharedHelper.userActiveId)) {
            alarmMgr?.scheduleAlarm(hourOfDay, minute)
        }
        val params = HashMap<String, String>()
        // All whitespace is stripped before sending, so a stored "8:30 AM" goes out as "8:30AM".
        params["daily_practice"] = sharedHelper.getReminderTime(sharedHelper.userActiveId).replace("\\s".toRegex(), "")
        interactor.saveSettings(HashMap(), null, params)
    }

    override fun getHourReminder(): Int {
        val delimiter = ":"
        val timeStr: String = sharedHelper.getReminderTime(sharedHelper.userActiveId)
        // The hour is the text before the first colon, so "8:30 AM" gives 8; a stored value
        // without a number there throws.
        return timeStr.split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
    }

    override fun getMinuteReminder(): Int {
        val delimiter = ":"
        val regex = "[^0-9.]"
        val deleteAllNonDigits = Regex("[^\\d.]")
        val timeStr = sharedHelper.getReminderTime(sharedHelper.userActiveId)
        // Non-digits other than dots are removed first, so "8:30 AM" becomes "830" and has no
        // second part to read.
        return timeStr.replace(regex, "").split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].replace(deleteAllNonDigits, "").toInt()
    }

    override fun saveReminderFlag(reminderFlag: Boolean) {
        // Turning reminders off cancels the alarm at once, but turning them on does not schedule
        // one here.
        if(!reminderFlag) alarmMgr?.cancelAlarm()
        sharedHelper.saveReminderFlag(reminderFlag, sharedHelper.userActiveId)
    }
}
