/*
 * Declares what a settings screen's presenter offers its SettingsView. This covers syncing and
 * logout, changes of level, character set, daily goal and language to learn, and opening the
 * privacy, terms and password pages. It also loads subscription data and changes or downgrades the
 * plan.
 */
package com.galvenor.fluentu.ui.settings

import com.galvenor.fluentu.ui.Presenter
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel

interface SettingsPresenter: Presenter<SettingsView> {
    fun syncUserData()
    fun syncAll()
    fun doLogout()
    val userRole: String
    val isRoleWithFulLevels: Boolean
    fun changeLevel(level: Int)
    fun saveObreFenQuestions()
    fun changeObreFen(useTraditional: Boolean)
    val dailyGoalModels: List<DailyGoalModel>
    fun changeDailyGoal(model: DailyGoalModel)
    fun changeLanguageToLearn(lang: String)
    fun openPrivacyPolicy()
    fun openTermsOfUse()
    fun changePassUrl()
    fun loadSubscriptionData()
    fun isAllowToIAP(): Boolean
    fun doDowngradePlan()
    fun doChangePlan()
    fun getLevels(): Array<String>
}
