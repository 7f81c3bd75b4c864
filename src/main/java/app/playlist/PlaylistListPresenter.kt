/*
 * Presenter contract: attach a view, show loading, load playlists, start downloads.
 */
package app.playlist

interface PlaylistListPresenter {
    fun displayLoading()
    fun loadPlaylists()
    fun attachView(view: PlaylistListView)
    fun downloadPlaylist(playlist: PlaylistRow)
}
