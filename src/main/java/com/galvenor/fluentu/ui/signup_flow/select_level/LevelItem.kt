/*
 * Holds one selectable level row; its list id is derived from the title's hash.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level

import com.galvenor.fluentu.ui.signup_flow.ListItem

class LevelItem(
        var title: String,
        var desc: String,
        var imageRes: Int?,
        var level: Int
) : ListItem {
    override val id: Long = title.hashCode().toLong()
    var isSelected: Boolean = false
}
