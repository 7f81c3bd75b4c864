/*
 * Callbacks the presenter drives: the goal list, errors, progress, save completion and a Context.
 */
package app.model

import android.content.Context

interface DailyGoalView {

	fun showGoals(models: ArrayList<DailyGoalModel>)

	fun showError(message: String)

	fun showProgress()

	fun hideProgress()

	fun onGoalSaved()

	fun provideContext(): Context?
}
