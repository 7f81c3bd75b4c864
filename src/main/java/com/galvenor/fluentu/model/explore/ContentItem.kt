/*
 * Models one content entry as a list item whose order defaults to 1.
 */
package com.galvenor.fluentu.model.explore

import com.galvenor.fluentu.model.base.ContentListItem

data class ContentItem(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val type: String,
    var preview: String?,
    val level: Int,
    var progress: Float,
    val learnStatus: Int
) : ContentListItem {
    /**
     * Reuses id as the list item id.
     */
    override val itemId: Long = id
    override var order: Int = 1
}
