/*
 * Mutable row model; fields default to empty, zero and unpinned.
 */
package app.playlist

class PlaylistRow {
    var itemCount: Int = 0
    var uuid: String = ""
    var title: String = ""
    var pinned: Boolean = false
    var imageUrl: String = ""
}
