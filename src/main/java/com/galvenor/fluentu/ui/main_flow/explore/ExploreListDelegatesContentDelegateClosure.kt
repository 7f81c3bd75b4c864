/*
 * Inflates a content card's binding. attachToParent is false because RecyclerView adds the
 * returned view to the parent itself.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvenor.fluentu.databinding.ItemExploreContentBinding

internal object ExploreListDelegatesContentDelegateClosure :
    (LayoutInflater, ViewGroup) -> ItemExploreContentBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemExploreContentBinding =
        ItemExploreContentBinding.inflate(inflater, parent, false)
}
