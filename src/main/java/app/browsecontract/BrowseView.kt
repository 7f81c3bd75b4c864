/*
 * The supertype has the same simple name as this interface, so it is written with its package.
 * provideContentMode may answer null and onContentMarked may be passed null. openContent has the
 * same signature as CoursesActionListener.openContent.
 */
package app.browsecontract

import android.widget.ImageView
import android.widget.TextView
import app.content2.ContentItem
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Browse screen contract on top of ContentView: refresh, the row actions, the review prompt and
 * opening content.
 */
interface BrowseView : app.header.BrowseView {
    fun onBrowseRefresh()
    fun onContentPlayRequested(contentModel: ContentItem)
    fun provideContentMode(): String?
    fun onContentMarked(item: ContentItem?)
    fun openContent(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView,
                    premiumIcon: ImageView, contentStatusIcon: ImageView, lockIcon: ImageView)
    fun onPositionClicked(position: Int)
}
