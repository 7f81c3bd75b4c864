/*
 * Shows a time picker for a daily practice reminder during sign-up, marked as step 5 in the
 * toolbar progress view, and pre-sets the picker to the current time rounded to a full hour.
 * onCreate injects dependencies, reads the language extra, binds the presenter to this view and
 * wires the next button. That button hides the keyboard, asks the presenter to save the reminder,
 * and opens the age question screen with the same language.
 */
package com.galvenor.fluentu.ui.signup_flow.reminder

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import app.base.ToolbarActivity as BaseActivity
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionType
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity
import com.galvenor.fluentu.databinding.ActivitySelectDailyReminderBinding
import dailyreminder.ReminderView
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject

class SelectDailyReminderActivity : BaseActivity(), ReminderView {


    @Inject
    lateinit var presenter: IDailyReminderPresenter
    lateinit var binding: ActivitySelectDailyReminderBinding
    @JvmField
    var language = ""

    override fun inflateContentView(): View {
        binding = ActivitySelectDailyReminderBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The keyboard is only hidden when the picker is attached to a window; a null token means
     * there is no window to hide it from.
     */
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (binding.timePicker.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.timePicker.windowToken, 0)
        }
    }

    @Inject
    fun sendAnalitics(analiticManager: IAnaliticManager) {
        val properties: MutableMap<String, Any> = HashMap()
        properties["has_seen_reminder_screen"] = true
        analiticManager.trackEvent("Set Daily Practice Reminder", properties)
    }

    /**
     * Converts the picker's 24-hour value to a 12-hour string with the suffix appended without a
     * space: hour 0, minute 5 gives "12:05AM", and hour 13, minute 30 gives "01:30PM".
     */
    override val selectedTime: String
        get() {
            val apByLabel = if (binding.timePicker.hour < 12) "AM" else "PM"
            return String.format("%02d", (binding.timePicker.hour + 11) % 12 + 1) + ":" + String.format("%02d", binding.timePicker.minute) + apByLabel
        }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before bindView below uses the presenter, and it also triggers
        // sendAnalitics.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            extras.getBoolean("is_signup_flow")
            language = extras.getString("language_extra", "")
        }
        presenter.bindView(this@SelectDailyReminderActivity)
        binding.tbNext.setOnClickListener {
            hideKeyboard()
            presenter.saveReminder()
            startActivity(QuestionsActivity.createIntent(this, QuestionType.AGE, true, language))
        }
        showBackButton()
        setToolbarTitle("")
        val calendar = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field (0 to 11), and AM_PM below supplies the half of the
        // day. For example, 2:45 PM gives 2, which is bumped to 3 and then set as 3 + 12 = 15 on
        // the picker, with minute 0.
        var hour = calendar[Calendar.HOUR]
        // Round the suggested time to the nearest full hour
        if (calendar[Calendar.MINUTE] >= 30) {
            if (hour == 12) {
                hour = 1
            } else {
                hour += 1
            }
        }
        if (hour == 0) {
            hour = 12
        }
        // An hour of 0 that was set to 12 above becomes 0 again through % 12, so 12:10 AM stays at
        // hour 0.
        binding.timePicker.hour = hour % 12 + if (calendar[Calendar.AM_PM] == Calendar.AM) 0 else 12
        binding.timePicker.minute = 0
        val progressView = binding.toolbarLayout.signProgressView
        progressView.setStep(5)
        binding.timePicker.requestFocus()
    }

    override fun onDestroy() {
        presenter.unbindView()
        hideKeyboard()
        super.onDestroy()
    }

    companion object
}
