/*
 * Binds one level row: it sets the title and icon, picks a checked or unchecked drawable from the
 * item's selected flag, and sends row taps to onContentClick. Payloads are ignored, so every call
 * rebinds the whole row.
 */
package com.galvenor.fluentu.ui.langs

import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.LayoutLangLevelBinding
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class LangsAdapterLevelsDelegateClosure2x1(
    private val holder: AdapterDelegateViewBindingViewHolder<LevelItem, LayoutLangLevelBinding>,
    private val onContentClick: (ListItem) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.tvLevelItem.text = holder.item.title
        holder.binding.ivLevelItem.setImageResource(holder.item.iconRes)

        if(holder.item.selected){
            holder.binding.ivLevelSelect.setImageResource(R.drawable.checked_level)
        }else{
            holder.binding.ivLevelSelect.setImageResource(R.drawable.level_unchecked)
        }

        // holder.item is read when the tap happens, so the callback gets the item bound at that
        // moment.
        holder.binding.root.setOnClickListener { onContentClick(holder.item) }
    }
}
