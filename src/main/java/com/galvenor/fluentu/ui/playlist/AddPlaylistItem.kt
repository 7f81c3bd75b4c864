package com.galvenor.fluentu.ui.playlist

/**
 * A Class encapsulating the information about an entry of the add-to-playlist list.
 */
class AddPlaylistItem {
    var uuid: String? = null
    lateinit var name: String
    var id: Long = 0
    var added = false
    /**
     * The adapter and fragment branch on these codes, so changing a value breaks both.
     */
    var type = 0 // 1 - new playlist, 0 - usual one, 2 - favorites
}
