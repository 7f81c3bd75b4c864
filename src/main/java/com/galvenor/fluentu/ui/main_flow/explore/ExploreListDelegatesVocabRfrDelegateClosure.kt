/*
 * Inflates an ItemVocabRfrBinding without attaching it to the parent, which only provides layout
 * parameters.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvenor.fluentu.databinding.ItemVocabRfrBinding

internal object ExploreListDelegatesVocabRfrDelegateClosure : (LayoutInflater, ViewGroup) -> ItemVocabRfrBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): ItemVocabRfrBinding =
        ItemVocabRfrBinding.inflate(inflater, container, false)
}
