/*
 * Presenter for daily reminder settings that reads and writes per-user values in the
 * AppPreferences singleton and drives an optional alarm scheduler. The caller attaches and
 * detaches the view, and every view call is skipped while none is attached. refresh pushes the
 * stored on/off flag and the time to the view. Changing the time stores it, zeroes a stored
 * timestamp, reschedules the alarm when reminders are on and sends the time through the settings
 * interactor.
 */
package app.notifications

import app.util.AppPreferences
import com.galvenor.fluentu.utils.DailyGoalAlarmManager
import data.api.SettingsInteractor

class ReminderPresenter(
    val scheduler: DailyGoalAlarmManager?,
    val interactor: SettingsInteractor
) : NotificationsPresenter {

    /**
     * Null until attachView is called and again after detachView.
     */
    var view: NotificationsView? = null

    private val sharedHelper = AppPreferences.getInstance()

    override fun refresh() {
        view?.setPushEnabled(sharedHelper.isReminderOn(sharedHelper.getActiveUserId()))
        view?.showToast(sharedHelper.getReminderTime(sharedHelper.getActiveUserId()))
    }

    override fun attachView(view: NotificationsView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // Turning reminders off cancels the alarm, but turning them on schedules nothing here.
        if (!enabled) {
            scheduler?.cancelAlarm()
        }

        with(sharedHelper) {
            val i = getActiveUserId()
            // The key ends with the user id, so each user keeps a separate flag.
            prefs.edit().putBoolean("reminder_flag".plus(i), enabled).apply()
        }
    }

    override fun showMessage(hour: Int, minute: Int, time: String?) {
        sharedHelper.setReminderTime(
                sharedHelper.getActiveUserId(),
                time
        )
        // Zeroed each time the reminder time changes.
        sharedHelper.prefs.edit().putLong("last_reminder_timestamp", 0L).apply()
        if (sharedHelper.isReminderOn(sharedHelper.getActiveUserId()))
            // A null scheduler skips scheduling; the time is still saved.
            scheduler?.scheduleAlarm(hour, minute)

        val data = hashMapOf<String, String>()
        // All whitespace is removed, so "7:30 PM" is sent as "7:30PM".
        data["daily_practice"] = sharedHelper
                .getReminderTime(sharedHelper.getActiveUserId())
                .replace("\\s".toRegex(), "")
        // The first map is sent empty, and the second argument is null.
        interactor.sendMarketingAnswers(hashMapOf<String, String>(), null, data)

    }

    // Minutes part of the stored reminder time
    override fun getSelectedCount() =
            sharedHelper
                    .getReminderTime(sharedHelper.getActiveUserId())
                    .replace("[^0-9.]", "")
                    .split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    .replace("[^\\d.]".toRegex(), "").toInt()

    // Hours part of the stored reminder time
    override fun getMaxCount() =
            sharedHelper.getReminderTime(sharedHelper.getActiveUserId())
                    .split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()

}
