/*
 * Creates a LayoutInflater from the parent view group's context for inflating the vocabulary row.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.view.LayoutInflater
import android.view.ViewGroup

object ExploreListDelegatesVocabRfrDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
