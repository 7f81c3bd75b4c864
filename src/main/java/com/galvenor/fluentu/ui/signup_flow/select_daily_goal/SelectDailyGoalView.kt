/*
 * Contract the daily-goal presenter drives: goal rows, progress and error display, navigation
 * choices and a context for strings.
 */
package com.galvenor.fluentu.ui.signup_flow.select_daily_goal

import android.content.Context

interface SelectDailyGoalView {
    fun bindSettings(dailyGoalModels: MutableList<DailyGoalModel>?)
    fun showProgress()
    fun hideProgress()
    fun showError(error: String?)
    fun goNext()
    fun provideContext(): Context?
    fun openMainScreenForStudent()
    fun fromSignup(): Boolean
}
