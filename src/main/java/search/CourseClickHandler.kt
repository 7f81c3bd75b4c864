/*
 * Opens the course screen for a tapped course result: bindItem builds an intent from the item's
 * id, hides the status icon, and starts the intent from the fragment with shared-element
 * transition options that the fragment builds from the four views.
 */
package search

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity
import app.course.list.CourseItem
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import app.ui.scroll.CoursesUpdateListener

/**
 * Handles click events on course items in Search results.
 * Opens InbetweenCourseActivity with a shared element transition.
 */
class CourseClickHandler(
    private val fragment: SearchFragment
) : CoursesUpdateListener {

    override fun bindItem(
        courseItemModel: CourseItemModel,
        sharedImage: SimpleDraweeView,
        sharedText: TextView,
        premiumIcon: ImageView,
        contentStatusIcon: ImageView
    ) {
        val intent = InbetweenCourseActivity.createIntent(
            fragment.context,
            courseItemModel.id
        )
        // Replaces the factory's flags, so an instance already on top of the task is reused.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        contentStatusIcon.visibility = View.GONE

        val activityOptions = fragment.createTransitionPairs(
            sharedImage,
            sharedText,
            premiumIcon,
            contentStatusIcon
        )
        fragment.startActivity(intent, activityOptions.toBundle())
    }

    /**
     * Left empty, because course updates need no action here.
     */
    override fun onItemUpdated(holder: CourseItem) {}
}
