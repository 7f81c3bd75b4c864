/*
 * Gson record tying a playlist uuid to an entity id and type, under snake_case names.
 */
package app.playlist

import com.google.gson.annotations.SerializedName

class PlaylistItemEntry(
    @field:SerializedName("playlist_uuid") private var playlistUuid: String?,
    @field:SerializedName("entity_id") private var entityId: Long,
    @field:SerializedName("entity_type") private var entityType: String?
)
