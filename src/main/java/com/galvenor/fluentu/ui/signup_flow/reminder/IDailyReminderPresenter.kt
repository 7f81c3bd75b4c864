/*
 * Presenter for the reminder step, bound to a ReminderView, with one action that keeps the chosen
 * time.
 */
package com.galvenor.fluentu.ui.signup_flow.reminder

import com.galvenor.fluentu.ui.Presenter
import dailyreminder.ReminderView

interface IDailyReminderPresenter : Presenter<ReminderView> {
    fun saveReminder()
}
