package com.galvenor.fluentu.ui.signup_flow

import com.galvenor.fluentu.databinding.ItemGroupSelectLevelBinding
import com.galvenor.fluentu.ui.signup_flow.select_level.LevelItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Row delegates of the sign-up lists.
 */
object AdapterDelegates {

    /** Level row: icon, title and description; the chosen level is shown selected. */
    fun levelsAdapterDelegate(itemClickedListener: (ListItem) -> Unit): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<LevelItem, ListItem, ItemGroupSelectLevelBinding>(
            { layoutInflater, root -> ItemGroupSelectLevelBinding.inflate(layoutInflater, root, false) }
        ) {
            binding.root.setOnClickListener { itemClickedListener(item) }
            bind {
                binding.tvTitle.text = item.title
                binding.tvDesc.text = item.desc
                item.imageRes?.let { binding.ivItemIcon.setImageResource(it) }
                binding.root.isSelected = item.isSelected
            }
        }
}
