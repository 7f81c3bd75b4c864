package com.galvenor.fluentu.ui.playlist

import android.content.Context

/**
 * A Interface representing contract between presenter and view for AddToPlaylist(-Fragment)
 */
interface IAddToPlaylistView {
    /**
     * Method used to assure that user of presenter could show data return to view
     *
     * @param list - list of playlists, should be shown
     */
    fun showPlaylists(list: List<AddPlaylistItem>)

    /**
     * Method used to assure that user of presenter could
     * provide his own context for operations
     *
     * @return context of the view
     */
    fun provideContext(): Context
}
