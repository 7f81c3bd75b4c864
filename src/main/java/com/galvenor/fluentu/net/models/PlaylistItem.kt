package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

/**
 * JSON names differ from properties; the annotations give the JSON keys.
 */
class PlaylistItem (
        @SerializedName("playlist_uuid") var playlistUUID: String,
        @SerializedName("entity_id") var entityId: Long,
        @SerializedName("entity_type") var entityType: String,
        @SerializedName("added_at") var addedAt: Int)
