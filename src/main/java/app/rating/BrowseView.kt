/*
 * Extends the header package's browse view with a refresh request, and with opening content either
 * plainly or with a transition over its image, title and icons. It also reports viewed positions
 * and updated items.
 */
package app.rating

import android.widget.ImageView
import android.widget.TextView
import app.content2.ContentItem
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Browse screen contract on top of ContentView: the refresh request, the review prompt answers and
 * opening content.
 */
interface BrowseView : app.header.BrowseView {
    fun onBrowseRefresh()
    fun openContent(contentModel: ContentItem)
    fun openContentWithTransition(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView,
                                  premiumIcon: ImageView, contentStatusIcon: ImageView, lock: ImageView)
    fun onItemViewed(item: Int)
    /**
     * The item is nullable, so implementations must handle an update carrying no item.
     */
    fun onContentUpdated(item: ContentItem?)
}
