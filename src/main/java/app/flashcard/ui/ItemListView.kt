/*
 * Contract for a view that supplies a context, shows a list of items and reacts when one is
 * opened.
 */
package app.flashcard.ui

import android.content.Context
import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem

interface ItemListView {

    val hostContext: Context

    fun showItems(itemList: List<AddWordItem>)
    fun onItemOpened(item: AddWordItem)
}
