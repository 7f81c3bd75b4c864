/*
 * Animator callbacks for the course-complete progress bar. On start it swaps in the given drawable
 * when one is present and makes the bar visible. On end it reads the activity's presenter, cast to
 * ProgressPresenter, and uses the loaded progress to toggle the loading indicator.
 */
package app.course.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity

class ProgressAnimationListener(
    private val progressDrawable: Drawable?,
    private val activity: CourseCompleteActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (progressDrawable != null) {
            activity.inflateContentView().progressBar.setProgressDrawable(progressDrawable)
        }
        activity.inflateContentView().progressBar.setVisibility(View.VISIBLE)
    }

    override fun onAnimationEnd(animation: Animator) {
        val presenter = activity.getPresenter() as ProgressPresenter
        val view = presenter.view
        if (view != null) {
            val progress: FuProgress? = presenter.progress
            // Only a progress whose learned value is exactly 100 changes the view: strength 100
            // shows loading and any other strength hides it. A null view or a null progress does
            // nothing.
            if (progress != null && progress.learned == 100.0f) {
                if (progress.strength == 100.0f) {
                    view.showLoading()
                } else {
                    view.hideLoading()
                }
            }
        }
    }
}
