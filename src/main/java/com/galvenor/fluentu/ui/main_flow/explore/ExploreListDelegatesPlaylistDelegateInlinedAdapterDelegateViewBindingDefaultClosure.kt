/*
 * A list entry goes to the playlist delegate only if it is a Playlist, and the list and position
 * arguments are unused.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import com.galvenor.fluentu.ui.playlist.list.Playlist

class ExploreListDelegatesPlaylistDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean =
        item is Playlist
}
