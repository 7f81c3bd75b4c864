/*
 * Inflates the loading row's binding without attaching it, because RecyclerView adds the returned
 * view to the parent itself.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvenor.fluentu.databinding.ItemExploreLoadingBinding

internal object ExploreListDelegatesLoadingContentDelegateClosure :
    (LayoutInflater, ViewGroup) -> ItemExploreLoadingBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemExploreLoadingBinding =
        ItemExploreLoadingBinding.inflate(inflater, parent, false)
}
