package com.galvenor.fluentu.ui.signup_flow.select_daily_goal

import com.galvenor.fluentu.ui.Presenter

/**
 * Presenter of the daily goal choice: loads the goal levels, saves the chosen one on the server
 * (or only locally) and listens to the bus while the screen is shown.
 */
interface SelectDailyGoalPresenter : Presenter<SelectDailyGoalView> {
    fun listenEvents()
    fun unsubscribeEvents()
    fun loadData()
    fun saveDailyGoal(choosedItem: DailyGoalModel?)
    fun saveDailyGoalLocally(choosedItem: DailyGoalModel?)
    fun trackAppearEvent()
}
