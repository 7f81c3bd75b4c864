/*
 * Sends a clicked item on to the held activity's onLevelClick.
 */
package com.galvenor.fluentu.ui.langs

internal class SelectLanguageActivityAdapterLevelsClosure2x2(private val activity: SelectLanguageActivity) : (ListItem) -> Unit {
    override fun invoke(item: ListItem) = activity.onLevelClick(item)
}
