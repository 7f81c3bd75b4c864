/*
 * Function object that maps a playlist item to the string held in its playlistUuid field.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.db.dao.FuPlaylistItem

object PlaylistInteractorLoadPlaylistsContentPlaylistClosure2 : (FuPlaylistItem) -> String {
    override fun invoke(item: FuPlaylistItem): String {
        return item.playlistUuid
    }
}
