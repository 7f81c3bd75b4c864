/*
 * Callbacks the presenter uses to get a context, show playlists and end a refresh.
 */
package com.galvenor.fluentu.ui.playlist.list

import android.content.Context

interface IPlaylistView {

    fun provideContext(): Context

    fun showPlaylists(list: List<Playlist>)

    fun reloadData()

    fun completeRefresh()

}
