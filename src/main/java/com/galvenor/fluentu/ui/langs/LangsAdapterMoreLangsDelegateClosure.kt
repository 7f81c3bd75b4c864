/*
 * Inflates the binding for the more-languages row, using the given inflater and parent.
 */
package com.galvenor.fluentu.ui.langs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvenor.fluentu.databinding.LayoutMoreLangsBinding

internal object LangsAdapterMoreLangsDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutMoreLangsBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): LayoutMoreLangsBinding {
        // False leaves attaching to the list, which adds the row view itself.
        return LayoutMoreLangsBinding.inflate(inflater, container, false)
    }

}
