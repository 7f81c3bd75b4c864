/*
 * Copies the time selected on the bound reminder view into the stored sign-up data. saveReminder
 * needs a bound view, so it must run after bindView and before unbindView or onDestroy.
 */
package com.galvenor.fluentu.ui.signup_flow.reminder

import com.galvenor.fluentu.utils.SharedHelper
import dailyreminder.ReminderView

/**
 * Keeps the reminder time picked during sign-up in the sign-up data, as the daily goal step does.
 */
class DailyReminderPresenter(private val sharedHelper: SharedHelper) : IDailyReminderPresenter {

    private var view: ReminderView? = null

    override fun saveReminder() {
        // The data is read, changed and saved back, so the other sign-up fields stay as they were.
        val data = sharedHelper.signDataModels
        data.time = view!!.selectedTime
        sharedHelper.saveSignDataModels(data)
    }

    override fun bindView(view: ReminderView) {
        this.view = view
    }

    override fun unbindView() {
        view = null
    }

    override fun onDestroy() {
        view = null
    }
}
