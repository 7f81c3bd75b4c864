/*
 * Presenter operations for the recent screen: load, refresh, check content, load user.
 */
package app.recent

import app.base.DataView
import app.content2.ContentItem

interface RecentPresenter : DataView<RecentView> {
    fun loadItems()

    fun refresh()

    fun updateContent(contentItem: ContentItem)

    fun loadUser()
}
