/*
 * Loads progress_fade_out from the root view's context and starts it on the loading row's root. No
 * bind callback is registered, so the LoadingContentItem is never read and the animation starts
 * only when this closure runs.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.view.animation.AnimationUtils
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ItemExploreLoadingBinding
import com.galvenor.fluentu.model.explore.LoadingContentItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object ExploreListDelegatesLoadingContentDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<LoadingContentItem, ItemExploreLoadingBinding>) -> Unit {

    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<LoadingContentItem, ItemExploreLoadingBinding>) {
        val animation =
            AnimationUtils.loadAnimation(viewHolder.binding.root.context, R.anim.progress_fade_out)
        viewHolder.binding.root.startAnimation(animation)
    }
}
