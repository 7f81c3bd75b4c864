/*
 * Opens the course screen for a tapped course result, like CourseClickHandler but started with no
 * ActivityOptions. No shared-element transition runs, so the image, text and premium views go
 * unused.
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
 * Handles click events on course items in Search results
 * without activity transitions.
 */
class CourseNoTransitionClickHandler(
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
        // Replaces any flags createIntent set, and SINGLE_TOP reuses an instance already at the
        // top of the task.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        contentStatusIcon.visibility = View.GONE
        fragment.startActivity(intent)
    }

    override fun onItemUpdated(holder: CourseItem) {}
}
