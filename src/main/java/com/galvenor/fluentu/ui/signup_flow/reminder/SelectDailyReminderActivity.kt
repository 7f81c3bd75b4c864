package com.galvenor.fluentu.ui.signup_flow.reminder

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import analytics.AnalyticsManager
import app.base.ToolbarActivity as BaseActivity
import com.galvenor.fluentu.ui.custom.ProgressView
import databinding.ReminderBinding
import app.notifications.ReminderPresenter
import dailyreminder.ReminderView
import injection.Injector
import java.util.Calendar
import javax.inject.Inject
import app.util.NumberRangeFilter

class SelectDailyReminderActivity : BaseActivity(), ReminderView {


    @Inject
    lateinit var presenter: ReminderPresenter
    lateinit var binding: ReminderBinding
    var language = ""

    override fun inflateContentView(): View {
        binding = ReminderBinding.inflate(layoutInflater)
        return binding.root
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (binding.hourInput.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.hourInput.windowToken, 0)
        }
        if (binding.minuteInput.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.minuteInput.windowToken, 0)
        }
    }

    /**
     * Dagger calls this method once, during injection, so the screen event is sent on every
     * create, including recreation.
     */
    @Inject
    fun trackReminderScreen(analiticManager: AnalyticsManager) {
        val properties: MutableMap<String, Any> = HashMap()
        properties["has_seen_reminder_screen"] = true
        analiticManager.trackEvent("Set Daily Practice Reminder", properties)
    }

    override val selectedTime: String
        get() {
            val apByLabel = if (binding.amButton.isChecked) "AM" else "PM"
            // Hour and minute are joined as typed, with no padding, e.g. "07:00PM" for the
            // defaults but "7:5AM" if edited.
            return binding.hourInput.text.toString() + ":" + binding.minuteInput.text.toString() + apByLabel
        }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set when the base class
        // inflates and the view is first used.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            extras.getBoolean("is_signup_flow")
            language = extras.getString("language_extra", "")
        }
        presenter.showItems(this@SelectDailyReminderActivity)
        binding.nextButton.setOnClickListener { presenter.saveReminder() }
        showBackButton()
        setToolbarTitle("")
        val calendar = Calendar.getInstance()
        // Calendar.HOUR is 0-11, so midnight and noon read as 0 and are shown as 12 below.
        var hour = calendar[Calendar.HOUR]
        // Round the suggested time to the nearest full hour
        if (calendar[Calendar.MINUTE] >= 30) {
            // Rounding up from 12 wraps to 1 on the 12-hour dial; 11:40 gives 12 without touching
            // the AM/PM choice below.
            if (hour == 12) {
                hour = 1
            } else {
                hour += 1
            }
        }
        if (hour == 0) {
            hour = 12
        }
        binding.hourInput.setText(String.format("%02d", hour))
        binding.minuteInput.setText(String.format("%02d", 0))
        // The filters are set after the default text, so they only limit what the user types
        // afterwards.
        binding.minuteInput.filters = arrayOf<InputFilter>(NumberRangeFilter("0", "59"))
        binding.hourInput.filters = arrayOf<InputFilter>(NumberRangeFilter("1", "12"))
        val pv2 = binding.progressLayout.root as ProgressView
        pv2.setStep(5)
        // AM/PM comes from the current time, not the rounded hour, so 11:45 AM suggests 12 AM.
        binding.amButton.isChecked = calendar[Calendar.AM_PM] == Calendar.AM
        binding.pmButton.isChecked = calendar[Calendar.AM_PM] != Calendar.AM
        binding.hourInput.requestFocus()
    }

    override fun onDestroy() {
        // The keyboard is hidden again here because back presses are not the only way this screen
        // closes.
        presenter.hideLoading()
        hideKeyboard()
        super.onDestroy()
    }

    companion object
}
