/*
 * Gives a LayoutInflater built from the parent's context, so inflated rows use that context and
 * its theme.
 */
package com.galvenor.fluentu.ui.langs

import android.view.LayoutInflater
import android.view.ViewGroup

object LangsAdapterMoreLangsDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
