/*
 * Shifts the day list forward: appends the next todayIndex days, removes as many from the front
 * after 200 ms, then posts DeferredTask at 500 ms.
 */
package app.streak

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import logging.Logger2

class DeclineRecoveryRunnable(
    private val owner: StreakFragment,
    private val streakState: StreakState,
    private val currentDayPosition: Ref.IntRef
) : Runnable {

    override fun run() {
        Logger2.log("launchDeclineRecoveryAnimation Handler")

        // Read at run time, so later changes to the shared ref apply.
        val todayIndex = currentDayPosition.element
        val adapter = owner.adapter
        val streakData = streakState.days
        val binding = owner.binding

        binding.apply {

            val recyclerView: RecyclerView? = this.rvWeek

            val declineIterator = streakData.listIterator()
            val pendingIndex = 0
            var index = 0
            // Only index bounds this loop; todayIndex = 3 appends days[1] to days[3], so days
            // needs four or more entries.
            while (declineIterator.hasNext() && index < todayIndex) {
                val item = streakData[++index]
                adapter.items.add(item)  // новые дни
                adapter.notifyItemInserted(adapter.items.size - 1)
            }
            // Удаляем дни и с задержкой обновляем их позиции
            for (i in 0 until todayIndex) {
                // The iterator never advances, so this is always 0 and each post removes the front
                // item.
                val day = declineIterator.nextIndex()
                val positionToRemove = day
                // Each removal posts itself with its update after 200 ms, so todayIndex = 3 posts three.
                Handler().postDelayed({
                    adapter.items.removeAt(positionToRemove)
                    DelayedAction2(positionToRemove, pendingIndex, adapter).run()
                }, 200L)
            }
            // Runs before the delayed removals; todayIndex = 3 scrolls to 9.
            recyclerView?.scrollToPosition(todayIndex + 6)
        }

        Logger2.log("animateDaysShift ")

        // Fires after the removals.
        Handler().postDelayed(
            DeferredTask(
                0,
                owner,
                streakState,
            ),
            450L + 50L
        )
    }

}
