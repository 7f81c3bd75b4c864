/*
 * attachView accepts any object, so the view type is not checked at compile time; onResume and
 * onStop follow the screen's lifecycle. Only getPlans, getLanguages and isLevelEnabled return
 * values; the other calls return nothing.
 */
package settings

import app.model.DailyGoalModel

/**
 * The settings screen's presenter: profile, plan, level, language and Chinese script changes, sync
 * and logout.
 */
interface SettingsPresenter {
    fun attachView(view: Any)
    fun showLoading()
    fun loadSettings()
    fun refreshStatus()
    fun syncData()
    fun checkSync()
    fun logout()
    fun selectPlan(goal: DailyGoalModel)
    fun getPlans(): MutableList<DailyGoalModel>
    fun cancelPlan()
    fun restorePlan()
    fun manageSubscription()
    fun openSubscription()
    fun loadLicenses()
    fun openLanguageChooser()
    fun setLanguage(code: String)
    fun getLanguages(): Array<String>
    fun setLevel(level: Int)
    fun isLevelEnabled(): Boolean
    fun openChineseChoice()
    fun setChineseEnabled(useTraditional: Boolean)
    fun openEmailEditor()
    fun onResume()
    fun onStop()
}
