/*
 * Callback that receives the daily goal model whose item was clicked.
 */
package app.model

interface DailyGoalClickListener<T> {

    fun onItemClick(model: DailyGoalModel)
}
