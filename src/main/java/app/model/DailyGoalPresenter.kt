package app.model

import app.base.DataView

/**
 * Presenter for picking a daily goal; attach must precede any call that touches the view.
 */
interface DailyGoalPresenter : DataView<DailyGoalView> {

	fun loadGoals()

	fun saveGoal(goal: DailyGoalModel?)

	fun submitGoal(goal: DailyGoalModel?)

	fun trackDisplay()

	fun subscribe()

	fun unsubscribe()
}
