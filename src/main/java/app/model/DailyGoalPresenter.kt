/*
 * Contract the daily goal screen uses for goal loading, saving, submission and tracking.
 */
package app.model

interface DailyGoalPresenter {

	fun attach(view: DailyGoalView)

	fun detach()

	fun trackScreen()

	fun loadGoals()

	fun saveGoal(goal: DailyGoalModel?)

	fun submitGoal(goal: DailyGoalModel?)

	fun trackDisplay()

	fun subscribe()

	fun unsubscribe()
}
