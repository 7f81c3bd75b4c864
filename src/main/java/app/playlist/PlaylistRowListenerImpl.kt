/*
 * Routes row actions for a PlaylistFragment: downloads go to the fragment's presenter, and opens
 * start PlaylistItemsActivity.
 */
package app.playlist

import android.content.Intent
import com.galvenor.fluentu.ui.playlist.list.PlaylistItemsActivity

class PlaylistRowListenerImpl(private val fragment: PlaylistFragment) : PlaylistRowListener {

    override fun onRowDownload(row: PlaylistRow) {
        fragment.presenter.downloadPlaylist(row)
    }

    override fun onRowOpen(row: PlaylistRow) {
        // Pinned rows (the favorites row, in the presenter's list) pass empty uuid and name
        // extras; other rows pass their own uuid and title.
        if (row.pinned) {
            fragment.startActivity(
                Intent(fragment.activity, PlaylistItemsActivity::class.java)
                    .putExtra("playlist_uuid", "")
                    .putExtra("playlist_name", "")
            )
        } else {
            fragment.startActivity(
                Intent(fragment.activity, PlaylistItemsActivity::class.java)
                    .putExtra("playlist_uuid", row.uuid)
                    .putExtra("playlist_name", row.title)
            )
        }
    }
}
