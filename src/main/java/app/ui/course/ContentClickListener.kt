/*
 * Captures the adapter, item and view holder when built; each click reads the holder's views at
 * that moment and passes them with the item to bindCard.
 */
package app.ui.course

import android.view.View
import app.content2.ContentItem

/**
 * A click on a content row hands the item and the row's picture, name and icons to the adapter's
 * list listener; the listener must be set by then.
 */
class ContentClickListener(
    private val adapter: ResultAdapter,
    private val item: ContentItem,
    private val holder: ResultAdapter.ContentViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listFragmentListener!!.bindCard(item, holder.previewImage, holder.nameView, holder.premiumIcon, holder.contentLearnedIcon, holder.premiumIcon)
    }
}
