/*
 * Receives row taps and removals confirmed in the adapter's popup.
 */
package com.galvenor.fluentu.ui.playlist.list

interface OnPlaylistClickListener {
    fun onItemClick(item: Playlist)

    fun onRemoveClick(item: Playlist)
}
