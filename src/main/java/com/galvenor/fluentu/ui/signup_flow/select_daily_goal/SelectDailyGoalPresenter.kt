/*
 * Contract between the daily goal screen and its presenter, which is bound to a
 * SelectDailyGoalView; both save methods accept a null choice.
 */
package com.galvenor.fluentu.ui.signup_flow.select_daily_goal

import com.galvenor.fluentu.ui.Presenter

/**
 * Daily goal choice: loads the goal levels, saves the chosen one to the server or only locally
 * during sign-up, and listens for the save result on the bus between listenEvents and
 * unsubscribeEvents.
 */
interface SelectDailyGoalPresenter : Presenter<SelectDailyGoalView> {
    fun listenEvents()
    fun unsubscribeEvents()
    fun loadData()
    fun saveDailyGoal(choosedItem: DailyGoalModel?)
    fun saveDailyGoalLocally(choosedItem: DailyGoalModel?)
    fun trackAppearEvent()
}
