/*
 * Builds a playlist entry that links an entity to a playlist by uuid and stamps it with the
 * current time.
 */
package app.mapping

import com.galvenor.fluentu.db.dao.FuPlaylistItem

class PlaylistMapper {

    companion object {

        fun createPlaylistItem(entityPk: Int, uuid: String): FuPlaylistItem {
            val item = FuPlaylistItem()

            item.entityPk = entityPk
            item.entityType = "content"
            // Epoch seconds; integer division drops the milliseconds.
            item.added = System.currentTimeMillis() / 1000
            item.playlistUuid = uuid
            
            return item
        }

    }
}
