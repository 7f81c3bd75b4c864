/*
 * openContent hands over the row's image, its title and three status icons. openSection hands over
 * only the title, the premium icon and the section's position in the list.
 */
package app.courses

import android.widget.ImageView
import android.widget.TextView
import app.content2.ContentItem
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Opens a content row or a section row of a list, with the row's views as shared elements.
 */
interface CoursesActionListener {
    fun openContent(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView,
                    premiumIcon: ImageView, contentStatusIcon: ImageView, lockIcon: ImageView)
    fun openSection(sharedText: TextView, premiumIcon: ImageView, sectionPosition: Int)
}
