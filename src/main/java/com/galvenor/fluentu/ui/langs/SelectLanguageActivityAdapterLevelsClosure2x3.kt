/*
 * Sends a clicked item on to the held activity's onChangeClick.
 */
package com.galvenor.fluentu.ui.langs

internal class SelectLanguageActivityAdapterLevelsClosure2x3(private val activity: SelectLanguageActivity) : (ListItem) -> Unit {
    override fun invoke(item: ListItem) = activity.onChangeClick(item)
}
