/*
 * Matches any VocabItem, ignoring the list and position, to decide whether this delegate handles
 * an item.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import com.galvenor.fluentu.model.explore.VocabItem

class ExploreListDelegatesVocabRfrDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is VocabItem
}
