/*
 * Declares what the achievements screen must display: daily progress, achievements, streak state,
 * restore popup, freeze state and messages, plus a progress indicator and a context.
 */
package com.galvenor.fluentu.ui.daily_goal

import android.content.Context
import com.galvenor.fluentu.ui.BaseView

interface AchievementsView : BaseView {
    fun showDailyProgress(dailyGoalPoints: Int, dailyGoal: Int)
    fun setUserAchievments(achievments: UserAchievments)
    fun updateDailyStreak(state: StreakState, freezeBought: Boolean)
    fun showProgress()
    fun hideProgress()
    fun showRestorePopup(streakDaysLostCount: Int, dayNumber: Int, points: Int)
    fun showMessage(title: String?, message: String?)
    fun provideContext(): Context
    fun updateStreakDataAfterRecovery(
        gamePoints: String,
        dailyGoal: Int,
        streakState: StreakState,
        cancel: Boolean
    )

    fun showProgressAndDays(dailyGoalPoints: Int, dailyGoal: Int, state: StreakState, freezeBought: Boolean)
    fun updateFreezeState(enabled: Boolean, price: Long)
    fun showFreezeNotAvailable()
    /**
     * Freeze prices are Long here, unlike the Int points passed to showRestorePopup.
     */
    fun showFreezeBuyConfirmation(price: Long)

}
