package com.galvenor.fluentu.ui.playlist

/**
 * A Interface representing contract between presenter and view for NewPlaylist(-Fragment)
 */
interface INewPlaylistView {
    /**
     * Method which used to notify user that playlist was created
     *
     * @param name name of the created playlist
     */
    fun playlistCreated(name: String)
}
