/*
 * Mutable row model for the playlist list: the presenter creates each one with defaults and then
 * assigns its fields, and favourite true marks the built-in favourites entry.
 */
package com.galvenor.fluentu.ui.playlist.list

import com.galvenor.fluentu.model.base.ContentListItem

data class Playlist(var id: Int = 0,
                    var name: String = "",
                    var count: Int = 0,
                    var favourite: Boolean = false,
                    var url: String = "",
                    var uuid: String = ""
) : ContentListItem {

    override var order = 1

    // Taken from the id at construction time
    override val itemId: Long = id.toLong()

}
