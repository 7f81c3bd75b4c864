/*
 * Holds one goal option: its display frequency, its points and a mutable chosen flag. Equality and
 * hashCode both include isChosen, so flipping the flag changes them, and a hash-based collection
 * that already holds the model no longer finds it.
 */
package app.model

class DailyGoalModel(var frequency: String, var points: Int) {

    var isChosen: Boolean = false

    override fun toString(): String {

        return "DailyGoalModel(frequency=$frequency, points=$points, isChoosed=$isChosen)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyGoalModel) return false
        return frequency == other.frequency && points == other.points && isChosen == other.isChosen
    }

    override fun hashCode(): Int {
        var result = 31 * frequency.hashCode() + points
        result = 31 * result + if (isChosen) 1 else 0
        return result
    }
}
