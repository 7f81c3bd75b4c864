/*
 * Sets up each holder for level rows by registering a bind action made from that holder and the
 * stored click callback.
 */
package com.galvenor.fluentu.ui.langs

import com.galvenor.fluentu.databinding.LayoutLangLevelBinding
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class LangsAdapterLevelsDelegateClosure2(
    private val onContentClick: (ListItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<LevelItem, LayoutLangLevelBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LevelItem, LayoutLangLevelBinding>) {
        // The action is only registered here, and the library runs it each time an item is bound
        // to this holder.
        holder.bind(LangsAdapterLevelsDelegateClosure2x1(holder, onContentClick))
    }

}
