package app.rating

import android.widget.ImageView
import android.widget.TextView
import app.content2.ContentItem
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Browse screen contract on top of ContentView: the play action, the review prompt answers and
 * opening content.
 */
interface BrowseView : app.header.BrowseView {
    fun showLoading3()
    fun openContent(contentModel: ContentItem)
    fun openContentWithTransition(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView,
                                  premiumIcon: ImageView, contentStatusIcon: ImageView, lock: ImageView)
    fun onItemViewed(item: Int)
    fun onContentUpdated(item: ContentItem?)
}
