/*
 * When the recovery animation ends, sets the points text, refreshes the adapter, then schedules a
 * DelayedAction after 500 ms.
 */
package app.streak

import android.os.Handler
import android.view.animation.Animation
import app.animation.NoOpAnimationListener
import logging.Logger2

class StreakRecoveryListener(
    private val owner: StreakFragment,
    private val text: String,
    private val position: Int,
    private val items: List<DayItem>
) : NoOpAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        Logger2.log("launchStreakRecoveryAnimations end")
        owner.binding.tvPoints.text = text
        Logger2.log("animateCircle ")
        owner.adapter.updateItems(items)
        // Handler() uses the looper of the thread delivering this callback.
        Handler().postDelayed(DelayedAction(position, 0, owner), 500)
    }
}
