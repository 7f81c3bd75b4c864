/*
 * Callbacks for opening a playlist row or starting its download.
 */
package app.playlist

interface PlaylistRowListener {
    fun onRowDownload(row: PlaylistRow)
    fun onRowOpen(row: PlaylistRow)
}
