/*
 * Has a single abstract method, so Java callers can pass a lambda.
 */
package com.galvenor.fluentu.ui.playlist

/**
 * Receives the row of the add-to-playlist list that the user tapped.
 */
interface OnAddPlaylistListener {
    fun onItemClick(item: AddPlaylistItem)
}
