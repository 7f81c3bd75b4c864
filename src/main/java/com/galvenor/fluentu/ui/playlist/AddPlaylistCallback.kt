package com.galvenor.fluentu.ui.playlist

/**
 * A Interface part of callback structure assuring communication between views/fragment.
 */
interface AddPlaylistCallback {
    // add video/movie to existed playlist
    fun addToPlaylist(uuid: String, name: String)

    // create new playlist
    fun createNewPlaylist()

    // add current element to favourites
    fun addToFavourites()
}
