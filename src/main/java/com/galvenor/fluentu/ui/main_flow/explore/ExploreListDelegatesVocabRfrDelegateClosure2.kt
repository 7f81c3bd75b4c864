/*
 * Binds a VocabItem into its row by setting the name and the count, converted to a string, on the
 * data binding and wiring a click callback.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import com.galvenor.fluentu.databinding.ItemVocabRfrBinding
import com.galvenor.fluentu.model.explore.VocabItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ExploreListDelegatesVocabRfrDelegateClosure2(
    private val onClick: (VocabItem, Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<VocabItem, ItemVocabRfrBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<VocabItem, ItemVocabRfrBinding>) {
        holder.bind {
            holder.binding.contentName = holder.item.name
            holder.binding.count = holder.item.count.toString()
            holder.binding.root.setOnClickListener { onClick(holder.item, holder.bindingAdapterPosition) }
            // Applies the variables immediately rather than on the next frame, so a recycled row
            // is drawn with this item's values.
            holder.binding.executePendingBindings()
        }
    }
}
