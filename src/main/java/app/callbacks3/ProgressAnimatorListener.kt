/*
 * On each animation frame, copies the animator's Int value into the activity's progress bar and
 * schedules a ProgressRunnable for the same index 700 ms later.
 */
package app.callbacks3

import android.animation.ValueAnimator
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity

class ProgressAnimatorListener(
    val index: Int,
    val activity: ContentDetailActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        activity.binding.progressBar.progress = progress

        // Runs on every update, so one runnable is queued per frame.
        activity.binding.progressBar.postDelayed(
            ProgressRunnable(index, activity),
            700L
        )
    }
}
