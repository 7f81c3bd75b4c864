/*
 * Shows level rows through a single delegate that forwards clicks, and diffs new lists in the
 * background with BaseDiffCallback.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level

import com.galvenor.fluentu.ui.signup_flow.AdapterDelegates
import com.galvenor.fluentu.ui.signup_flow.BaseDiffCallback
import com.galvenor.fluentu.ui.signup_flow.ListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class SelectLevelAdapter(itemClickedListener: (ListItem) -> Unit) : AsyncListDifferDelegationAdapter<ListItem>(BaseDiffCallback()){
    init {
        setHasStableIds(true)
        delegatesManager.addDelegate(AdapterDelegates.levelsAdapterDelegate(itemClickedListener))
    }

    /**
     * Returns the item's own id, which setHasStableIds above relies on to track rows across
     * updates.
     */
    override fun getItemId(position: Int): Long = items[position].id
}
