/*
 * Passes a clicked item straight to the stored activity's onContentClick.
 */
package com.galvenor.fluentu.ui.langs

internal class SelectLanguageActivityAdapterClosure2x1(private val activity: SelectLanguageActivity) : (ListItem) -> Unit {
    override fun invoke(item: ListItem) = activity.onContentClick(item)
}
