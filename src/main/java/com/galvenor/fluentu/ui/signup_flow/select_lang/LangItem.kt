/*
 * Holds the data for one language row in a list, where most fields stay mutable but the list item
 * id is fixed at construction.
 */
package com.galvenor.fluentu.ui.signup_flow.select_lang

import com.galvenor.fluentu.ui.langs.ListItem

class LangItem: ListItem {

    var selected1: Boolean = false
    var id: Long = 0
    var type: Int = 0
    var code: String
    var iconRes: Int = 0
    var title: String
    var levelIcon: Int
    var level: Int = 0
    /**
     * Copied from id once, so itemId stays the same even if id is reassigned later.
     */
    private val stableId: Long
    var updatedMS: Int = 0
    var levelChanging: Boolean = false
    var userLang: Boolean = false

    constructor(id: Long, type: Int, iconRes: Int, title: String, levelIcon: Int, level: Int, code: String) {
        this.id = id
        this.type = type
        this.iconRes = iconRes
        this.title = title
        this.levelIcon = levelIcon
        this.level = level
        this.code = code
        this.stableId = id
    }

    /**
     * Only updates selected1.
     */
    fun setSelected(selected: Boolean) {
        selected1 = selected
    }

    override val itemId: Long
        get() = stableId
}
