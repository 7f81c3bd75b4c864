/*
 * A list entry goes to the content delegate only if it is a ContentItem, and the list and position
 * are ignored.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import com.galvenor.fluentu.model.explore.ContentItem

class ExploreListDelegatesContentDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean =
        item is ContentItem
}
