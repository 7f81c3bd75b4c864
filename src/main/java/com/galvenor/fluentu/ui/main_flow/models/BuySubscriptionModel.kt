/*
 * Subscription-prompt list item with fixed id -1 and contentType "Other".
 */
package com.galvenor.fluentu.ui.main_flow.models

class BuySubscriptionModel : ListItem {
    override val contentType: String = "Other"
    override val id: Long = -1
    override val listItemType: Int = ListItem.BUY_SUBSCRIPTION
}
