/*
 * Models a vocabulary list entry with a count and a kind.
 */
package com.galvenor.fluentu.model.explore

import com.galvenor.fluentu.model.base.ContentListItem

data class VocabItem(
    val id: Long,
    val name: String,
    val count: Long,
    val type: VocabItemType
) : ContentListItem {
    /**
     * Reuses id as the item id.
     */
    override val itemId: Long = id
    override var order: Int = 1
}
