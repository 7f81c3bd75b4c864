/*
 * Inflates an ItemContentPlayListBinding from the given inflater and parent without attaching it,
 * so the parent supplies only layout parameters.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvenor.fluentu.databinding.ItemContentPlayListBinding

internal object ExploreListDelegatesPlaylistDelegateClosure : (LayoutInflater, ViewGroup) -> ItemContentPlayListBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): ItemContentPlayListBinding =
        ItemContentPlayListBinding.inflate(inflater, container, false)
}
