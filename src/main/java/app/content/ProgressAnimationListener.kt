/*
 * Forwards each animation frame's value to a progress bar. The kind number decides what type
 * target is cast to and which bar receives the value.
 */
package app.content

import android.animation.ValueAnimator
import app.ui.course.ResultAdapter
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity

/**
 * target must be the type that kind expects, or the cast throws ClassCastException on the first
 * frame.
 */
class ProgressAnimationListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animator: ValueAnimator)
    {
        // Kinds 0, 1 and 2 expect the animator to produce Int values. Any other kind expects Float
        // values, so mixing them up fails the cast on the animated value.
        when (kind)
        {
            0 ->
                Unit.also {
                    val activity = target as InbetweenContentActivity
                    val intValue = animator.animatedValue as Int
                    activity.binding.progressBar.progress = intValue
                }
            1 ->
                Unit.also {
                    val presenter = target as CourseAdapter.CoursePresenter
                    val value = animator.animatedValue as Int
                    val m = CourseAdapter.CoursePresenter.DEFAULT_INDEX
                    presenter.progressBar.progress = value
                }
            2 ->
                Unit.also {
                    val activity = target as EndOfSessionActivity

                    val i = EndOfSessionActivity.UNSET_CODE
                    val intValue = animator.animatedValue as Int
                    activity.binding.pbProgress.progress = intValue
                }
            else ->
                Unit.also {
                    val holder = target as ResultAdapter.ContentViewHolder
                    val floatValue = animator.animatedValue as Float
                    // toInt truncates toward zero, so an animated 42.7f shows as 42 and the bar
                    // only reaches a whole step once the value passes it.
                    holder.progressBar.progress = floatValue.toInt()
                }
        }
    }
}
