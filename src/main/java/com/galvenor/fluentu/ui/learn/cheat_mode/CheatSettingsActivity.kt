/*
 * Debug settings screen that loads stored flags, experiment data and the streak notification time
 * and period from AppPreferences into its views, then attaches listeners that act on later
 * changes. The binding is only set inside bindLayoutView, so because it is lateinit, any read
 * before that call throws.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.galvenor.fluentu.ui.GenericToolbarActivity as BaseActivity
import app.base.SettingsClickRouter

import app.cheatmode.ClearCacheClickListener
import app.cheatmode.ResetDebugClickListener
import app.cheatmode.ResetStreakClickListener
import app.cheatmode.StreakNotifyTimeListener

import app.audio.ViewActionHandler

import com.galvenor.fluentu.databinding.LayoutSettingsCheatBinding

import app.learnmode2.DispatchClickListener

import app.util.AppPreferences

import com.galvenor.fluentu.R

import java.util.Calendar

class CheatSettingsActivity : BaseActivity() {
    lateinit var binding: LayoutSettingsCheatBinding

    /**
     * The also block stores the inflated binding in the field as a side effect before its root
     * view is returned.
     */
    override fun bindLayoutView(): View = LayoutSettingsCheatBinding.inflate(layoutInflater).also { binding = it }.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key spelling must match exactly whatever writes this flag, and a missing key shows
        // the box unchecked.
        binding.cbSettings.isChecked = AppPreferences.getInstance().prefs.getBoolean("review_interavl", false)
        binding.cbPricingSkip.isChecked = AppPreferences.getInstance().prefs.getBoolean("review_pricing", false)
        // Each experiment becomes one line of id, variation and active flag, and an empty list
        // leaves the text empty.
        binding.abTestData.text = AppPreferences.getInstance().experimentsData.joinToString(System.lineSeparator()) { ab ->
            "${ab.id} ${ab.variation} isActive ${ab.isActive}"
        }
        binding.cbSettings.setOnClickListener(SettingsClickRouter(this, 4))
        binding.cbPricingSkip.setOnClickListener(ViewActionHandler(this, 4))
        binding.resetAccessToken.setOnClickListener(ClearCacheClickListener())
        binding.resetRefreshToken.setOnClickListener(ResetDebugClickListener())
        binding.resetReviewPopup.setOnClickListener(ResetStreakClickListener())

        // Only the hour of day and minute of the stored millisecond time, read in the default time
        // zone, reach the picker.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = AppPreferences.getInstance().streakNotifyTime
        val minutePicker = binding.tpAlarm
        // The hour and minute properties exist only from API 23 (M), so older devices set the
        // older currentHour and currentMinute instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            minutePicker.currentHour = calendar[Calendar.HOUR_OF_DAY]
            minutePicker.currentMinute = calendar[Calendar.MINUTE]
        } else {
            minutePicker.hour = calendar[Calendar.HOUR_OF_DAY]
            minutePicker.minute = calendar[Calendar.MINUTE]
        }
        minutePicker.setOnTimeChangedListener(StreakNotifyTimeListener())

        val streakNotifyAdapter = ArrayAdapter.createFromResource(this,
                R.array.streak_notify_check_periods, android.R.layout.simple_spinner_item)
        streakNotifyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = streakNotifyAdapter

        // Spinner positions: 0 = 3 minutes, 1 = 1 hour, 2 = 1 day
        val streakPeriod = AppPreferences.getInstance().prefs
                .getLong("streak_notify_period", 86400000L)
        // 86400000 ms (one day, also the default when unset) selects position 2 and 180000 ms
        // (three minutes) selects 0. Any other stored value, including 3600000, shows position 1.
        if (streakPeriod == 86400000L) {
            binding.spinner.setSelection(2)
        } else if (streakPeriod == 180000L) {
            binding.spinner.setSelection(0)
        } else {
            binding.spinner.setSelection(1)
        }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 0 stores 180000 ms and 1 stores 3600000 ms, and every other position stores
            // 86400000 ms. These positions must stay in the same order as the
            // streak_notify_check_periods array.
            override fun onItemSelected(adapterView: AdapterView<*>?, itemSelected: View?, i: Int, l: Long) {
                if (i == 0) {
                    AppPreferences.getInstance().prefs.edit().putLong(
                            "streak_notify_period", 180000L).apply()
                } else if (i == 1) {
                    AppPreferences.getInstance().prefs.edit().putLong(
                            "streak_notify_period", 3600000L).apply()
                } else {
                    AppPreferences.getInstance().prefs.edit().putLong(
                            "streak_notify_period", 86400000L).apply()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        binding.btnNotify.setOnClickListener(DispatchClickListener(this, 4))
    }

    companion object
}
