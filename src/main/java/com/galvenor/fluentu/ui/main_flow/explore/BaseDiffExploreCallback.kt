/*
 * Tells DiffUtil how to compare explore list items: identity always comes from itemId, while
 * content equality uses a type's own equals when both items share one of four known types.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import androidx.recyclerview.widget.DiffUtil
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.model.explore.ContentsCategory
import com.galvenor.fluentu.model.explore.VocabItem
import com.galvenor.fluentu.ui.playlist.list.Playlist

open class BaseDiffExploreCallback : DiffUtil.ItemCallback<ContentListItem>() {

    override fun areItemsTheSame(oldItem: ContentListItem, newItem: ContentListItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    /**
     * Items of different known types, or of other types, fall to the itemId check, so a matching
     * id counts as unchanged content and the row is not redrawn.
     */
    override fun areContentsTheSame(oldItem: ContentListItem, newItem: ContentListItem): Boolean {
        return when {
            oldItem is ContentItem && newItem is ContentItem -> oldItem == newItem
            oldItem is ContentsCategory && newItem is ContentsCategory -> oldItem == newItem
            oldItem is VocabItem && newItem is VocabItem -> oldItem == newItem
            oldItem is Playlist && newItem is Playlist -> oldItem == newItem
            else -> oldItem.itemId == newItem.itemId
        }
    }
}
