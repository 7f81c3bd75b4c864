/*
 * Level row whose list id is the constructor id; only selected can change.
 */
package com.galvenor.fluentu.ui.signup_flow.select_lang

import com.galvenor.fluentu.ui.langs.ListItem

class LevelItem(val id: Long, val title: String, val iconRes: Int, val level: Int): ListItem {

    private val stableId = id
    var selected = false

    override val itemId: Long get() = stableId

}
