/*
 * Copies each animated value from a ValueAnimator into the course-complete progress bar, so the
 * animator must produce Int values or the cast fails on every frame.
 */
package app.course.progress

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity

class ProgressAnimatorListener2(private val activity: CourseCompleteActivity) :
    AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val proggress = animation.getAnimatedValue() as Int
        activity.inflateContentView().progressBar.setProgress(proggress)
    }
}
