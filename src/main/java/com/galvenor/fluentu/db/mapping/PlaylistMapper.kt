/*
 * Translates playlists and their items between local database entities, API models and the delete
 * payload, and creates new local playlists and items. Playlists and items are linked by the uuid
 * string: createFuPlaylist generates it, and createPlaylistItem or the API item mapper stores it
 * as playlistUuid. Timestamps are epoch seconds, held as Long in the database entities and as Int
 * in the API models.
 */
package com.galvenor.fluentu.db.mapping

import com.galvenor.fluentu.db.dao.FuPlaylist
import com.galvenor.fluentu.db.dao.FuPlaylistItem
import com.galvenor.fluentu.net.models.ItemPlaylist
import com.galvenor.fluentu.net.models.Playlist
import com.galvenor.fluentu.net.models.PlaylistItem
import com.galvenor.fluentu.net.models.PlaylistModel
import com.galvenor.fluentu.ui.playlist.list.PlaylistItemDelete
import java.util.UUID

class PlaylistMapper {
    companion object {
        fun createFuPlaylist(name: String): FuPlaylist {
            val playlist = FuPlaylist()
            playlist.title = name
            playlist.items = 0
            // The random UUID is the key that items added later reference through playlistUuid.
            playlist.uuid = UUID.randomUUID().toString()
            // Milliseconds divided by 1000 give epoch seconds, the same unit the API mapper copies
            // from created.
            playlist.created = System.currentTimeMillis() / 1000
            return playlist
        }

        /**
         * content is the entity's primary key as Int. It is widened back to Long by both
         * mapFromDbModel for items and mapFromDbModelDelete.
         */
        fun createPlaylistItem(content: Int, contentType: String, uuid: String): FuPlaylistItem {
            val playlistItem = FuPlaylistItem()
            playlistItem.entityPk = content
            playlistItem.entityType = contentType
            playlistItem.added = System.currentTimeMillis() / 1000
            playlistItem.playlistUuid = uuid
            return playlistItem
        }

        fun mapFromDbModel(playlist: FuPlaylist): Playlist {
            // created is narrowed from Long to Int, which holds epoch seconds only up to
            // Int.MAX_VALUE (2147483647) and wraps beyond it.
            return Playlist(
                playlist.uuid,
                playlist.title,
                playlist.created.toInt()
            )
        }

        fun mapFromDbModel(playlist: FuPlaylistItem): PlaylistItem {
            return PlaylistItem(
                playlist.playlistUuid,
                playlist.entityPk.toLong(),
                playlist.entityType,
                playlist.added.toInt()
            )
        }

        fun mapFromDbModelDelete(playlist: FuPlaylistItem): PlaylistItemDelete {
            // Unlike the item mapFromDbModel, the delete payload leaves out the added timestamp.
            return PlaylistItemDelete(
                playlist.playlistUuid,
                playlist.entityPk.toLong(),
                playlist.entityType
            )
        }

        fun mapFromApiModel(playlist: PlaylistModel, fuplaylist: FuPlaylist?): FuPlaylist {
            var fuplaylist = fuplaylist
            // With no existing row a fresh one is created. With an existing row, its fields are
            // overwritten in place and the same object is returned.
            if (fuplaylist == null) {
                fuplaylist = FuPlaylist()
                fuplaylist.items = 0
            }
            fuplaylist.uuid = playlist.uuid
            fuplaylist.title = playlist.title
            fuplaylist.created = playlist.created.toLong()
            // The item count replaces the existing total, so mapping the same model twice
            // keeps the same count; a null items list gives 0.
            fuplaylist.items = playlist.items?.size ?: 0
            return fuplaylist
        }

        fun mapFromApiModel(playIt: ItemPlaylist, uuid: String): FuPlaylistItem {
            // The item is keyed by the uuid argument rather than anything in playIt, so the caller
            // must pass the owning playlist's uuid.
            val playlistItem = FuPlaylistItem()
            playlistItem.playlistUuid = uuid
            playlistItem.added = playIt.addedAt.toLong()
            playlistItem.entityPk = playIt.id
            playlistItem.entityType = playIt.type
            return playlistItem
        }
    }
}
