/*
 * Actions a playlist screen asks of its presenter; the implementation needs bindView before
 * loading.
 */
package com.galvenor.fluentu.ui.playlist.list

interface IPlaylistsPresenter {

    fun loadPlaylists()

    fun bindView(view: IPlaylistView)

    fun unbindView()

    fun refreshProgress()

    fun deletePlaylist(item: Playlist)

}
