/*
 * Declares presenter operations for the achievements screen: data loading, streak freeze, daily
 * goal choice and change, and streak restore or cancel.
 */
package com.galvenor.fluentu.ui.daily_goal

import com.galvenor.fluentu.ui.Presenter
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel

interface AchievementsPresenter: Presenter<AchievementsView> {
    fun loadData()
    fun activateFreezeSelected()
    fun activateFreeze()
    val dailyGoalModels: List<DailyGoalModel>
    fun changeDailyGoal(model: DailyGoalModel)
    fun goNext()
    fun restoreStreak()
    fun cancelRestoreStreak()
}
