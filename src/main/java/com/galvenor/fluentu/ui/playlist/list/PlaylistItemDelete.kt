/*
 * Holds a playlist uuid plus an entity id and type, which Gson maps to snake_case JSON keys.
 */
package com.galvenor.fluentu.ui.playlist.list

import com.google.gson.annotations.SerializedName

class PlaylistItemDelete(
    @SerializedName("playlist_uuid")
    var playlistUUID: String,
    @SerializedName("entity_id")
    var entityId: Long,
    @SerializedName("entity_type")
    var entityType: String
)
