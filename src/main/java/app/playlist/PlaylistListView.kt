/*
 * View contract the playlist presenter drives: context, loading state, row list.
 */
package app.playlist

import android.content.Context

interface PlaylistListView {
    fun provideContext(): Context
    fun showLoading()
    fun hideLoading()
    fun showPlaylists(playlists: ArrayList<PlaylistRow>)
}
