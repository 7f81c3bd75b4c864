/*
 * Sets up each more-languages row holder so that a tap anywhere on its root view sends the row's
 * item to the stored callback.
 */
package com.galvenor.fluentu.ui.langs

import com.galvenor.fluentu.databinding.LayoutMoreLangsBinding
import com.galvenor.fluentu.ui.signup_flow.select_lang.MoreLang
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class LangsAdapterMoreLangsDelegateClosure2(
    private val onContentClick: (ListItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<MoreLang, LayoutMoreLangsBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<MoreLang, LayoutMoreLangsBinding>) {
        // holder.item is read at tap time, so a recycled holder reports the item it currently
        // shows.
        holder.binding.root.setOnClickListener { onContentClick(holder.item) }
    }

}
