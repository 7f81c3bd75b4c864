package app.flashcard.ui

import android.content.Context
import models.ListItem

/**
 * Contract the presenter uses to drive the item list.
 */
interface ItemListView {

    /**
     * Context of the hosting screen.
     */
    val hostContext: Context

    fun showItems(itemList: List<ListItem>)
    fun onItemOpened(item: ListItem)
}
