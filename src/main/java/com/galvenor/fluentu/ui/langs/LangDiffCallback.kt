/*
 * Tells DiffUtil when two list entries are the same entry and when their shown content is
 * unchanged. Identity is decided by itemId alone, and content is decided by the displayed fields
 * of LangItem or LevelItem pairs.
 */
package com.galvenor.fluentu.ui.langs

import androidx.recyclerview.widget.DiffUtil

import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem
import com.galvenor.fluentu.ui.signup_flow.select_lang.LevelItem

class LangDiffCallback: DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.itemId == newItem.itemId

    /**
     * Two LangItems, or two LevelItems, match only if every listed field is equal. Any other pair,
     * including a LangItem against a LevelItem, falls back to the itemId check.
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        if(oldItem is LangItem && newItem is LangItem) {
            return oldItem.title == newItem.title &&
                   oldItem.iconRes == newItem.iconRes &&
                   oldItem.userLang == newItem.userLang &&
                   oldItem.id == newItem.id &&
                   oldItem.code == newItem.code &&
                   oldItem.level == newItem.level &&
                   oldItem.levelChanging == newItem.levelChanging
        }
        if(oldItem is LevelItem && newItem is LevelItem) {
            return oldItem.title == newItem.title &&
                   oldItem.iconRes == newItem.iconRes &&
                   oldItem.level == newItem.level &&
                   oldItem.selected == newItem.selected
        }
        return oldItem.itemId == newItem.itemId
    }
}
