/*
 * Shows the reminder notification settings: a reminder switch and a tappable time label that opens
 * a 12-hour time picker. The injected presenter is bound in onCreate and onResume and unbound in
 * onPause. setReminderTime and setReminderFlag let the presenter fill the screen. The presenter
 * also supplies the picker's starting hour and minute and receives the time the user picks.
 */
package com.galvenor.fluentu.ui.settings.notification

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import app.ui.dialogs.ViewClickDispatcher
import app.audio.ClickHandler
import com.galvenor.fluentu.databinding.ActivitySettingsNotificationsBinding
import app.notifications.NotificationSwitchListener
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import dagger.android.AndroidInjection
import logging.Logger2

class SettingsNotificationsActivity : ToolbarActivity(), SettingsNotificationsView,
    TimePickerDialog.OnTimeSetListener {
    @Inject
    lateinit var presenter: SettingsNotificationsPresenter

    /**
     * Assigned by inflateContentView only after the reminder switch and all three text views are
     * found.
     */
    lateinit var binding: ActivitySettingsNotificationsBinding

    override fun inflateContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_settings_notifications, null, false)

        // id of the view being looked up, reported if it is missing
        var viewId = R.id.sReminder
        val pushSwitch: Switch? = ViewBindings.findChildViewById(view, viewId)
        if (pushSwitch != null) {
            viewId = R.id.tvTimeTitle
            val remindTimeTitle: TextView? = ViewBindings.findChildViewById(view, viewId)
            if (remindTimeTitle != null) {
                viewId = R.id.tvTime
                val reminderTime: TextView? = ViewBindings.findChildViewById(view, viewId)
                if (reminderTime != null) {
                    viewId = R.id.tvSwitchTitle
                    val reminderSubTitle: TextView? = ViewBindings.findChildViewById(view, viewId)
                    if (reminderSubTitle != null) {
                        binding = ActivitySettingsNotificationsBinding.bind(view)
                        return view
                    }
                }
            }
        }
        // viewId names whichever of the four lookups failed first.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.msg_push_my_settings))

        // The view is bound before loadData, so any result the presenter passes back has a screen
        // to reach.
        presenter.bindView(this)
        presenter.loadData()

        binding.tvSwitchTitle.setOnClickListener(ClickHandler(this, 11))
        binding.tvTime.setOnClickListener(ViewClickDispatcher(this, 10))
    }

    override fun setReminderTime(reminderTime: String) {
        binding.tvTime.text = reminderTime
    }

    override fun setReminderFlag(enabled: Boolean) {
        // The checked state is set before the listener is attached, so this update from code is
        // not handled as a user toggle; a fresh listener replaces the old one on every call.
        binding.sReminder.isChecked = enabled
        binding.sReminder.setOnCheckedChangeListener(NotificationSwitchListener(this))
    }

    override fun onPause() {
        Logger2.log("onPause")
        // Unbinding before super.onPause leaves the presenter without a view while the screen is
        // in the background; onResume binds it again.
        presenter.unbindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Only the hour and minute matter here: today's date seeds the calendar so the formatter
        // has a full time, and seconds are zeroed.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        // The pattern gives a 12-hour time with a marker, e.g. hourOfDay 14 and minute 5 become
        // 02:05 PM in an English locale; the marker text follows the default locale.
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val displayTime = timeFormat.format(calendar.time)

        binding.tvTime.text = displayTime
        // The raw hour and minute are passed along with the formatted label, so the presenter gets
        // the values without having to parse the text.
        presenter.saveReminderTime(hourOfDay, minute, displayTime)
    }

    fun showTimePicker() {
        // The final false requests a 12-hour picker, matching the format used in onTimeSet; this
        // activity is the OnTimeSetListener that receives the chosen time.
        val timePickerDialog = TimePickerDialog(
            this, this, presenter.getHourReminder(), presenter.getMinuteReminder(), false
        )
        timePickerDialog.setTitle("")
        timePickerDialog.show()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
