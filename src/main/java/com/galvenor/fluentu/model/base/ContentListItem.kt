/*
 * Common shape for list entries: a read-only item id and a reassignable order value.
 */
package com.galvenor.fluentu.model.base

interface ContentListItem {
    val itemId: Long
    var order: Int
}
