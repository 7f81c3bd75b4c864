/*
 * A single shared placeholder list item with id 0 and order 1.
 */
package com.galvenor.fluentu.model.explore

import com.galvenor.fluentu.model.base.ContentListItem

object LoadingContentItem : ContentListItem {
    override val itemId: Long = 0L
    override var order: Int = 1
}
