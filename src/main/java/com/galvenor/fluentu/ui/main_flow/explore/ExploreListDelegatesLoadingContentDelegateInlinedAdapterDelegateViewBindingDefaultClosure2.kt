/*
 * Gives the loading row an inflater from its parent's context, so inflated views use that
 * context's theme and resources.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.view.LayoutInflater
import android.view.ViewGroup

object ExploreListDelegatesLoadingContentDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
    (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
