package app.streak

import android.animation.ValueAnimator
import android.widget.ProgressBar
import app.browse2.DeckPagingAdapter
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity

/**
 * Pushes the animator's current value into the progress bar of the target chosen by [kind].
 */
class ProgressAnimationListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kind selects the cast: 0 a DailyGoalActivity, 1 a ContentDetailActivity, anything else a
        // DeckPagingAdapter.PagedViewHolder. A mismatched target throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as DailyGoalActivity
                (activity.binding.pbGoalProgress as ProgressBar).progress = animator.animatedValue as Int
            }

            1 -> {
                val activity = target as ContentDetailActivity
                activity.binding.progressBar.progress = animator.animatedValue as Int
            }

            else -> {
                val holder = target as DeckPagingAdapter.PagedViewHolder
                // This branch expects a float animator, so the value is truncated, e.g. 42.9
                // becomes 42.
                holder.progressBar.progress = (animator.animatedValue as Float).toInt()
            }
        }
    }
}
