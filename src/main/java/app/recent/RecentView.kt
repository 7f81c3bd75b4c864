/*
 * Callbacks the presenter uses to update the recent screen and obtain a Context.
 */
package app.recent

import android.content.Context
import app.content2.ContentItem
import display.ContentItem as ListItem

interface RecentView {
    fun setPremium(premium: Boolean)
    fun onContentRemoved(contentModel: ContentItem)
    fun hideRefreshing()
    fun showItems(items: List<ListItem>)
    fun getViewContext(): Context
}
