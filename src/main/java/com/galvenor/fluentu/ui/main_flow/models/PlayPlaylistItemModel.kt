/*
 * Play-playlist list item whose properties are getters that return constants, with id -1.
 */
package com.galvenor.fluentu.ui.main_flow.models

class PlayPlaylistItemModel : ListItem {
    override val contentType: String?
        get() = "Other"
    override val id: Long
        get() = -1
    override val listItemType: Int
        get() = ListItem.PLAY_PLAYLIST
}
