package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

/**
 * JSON names differ from properties; renaming entitityId is safe only while the annotation keeps
 * entity_id.
 */
class PlaylistItem (
        @SerializedName("playlist_uuid") var playlistUUID: String,
        @SerializedName("entity_id") var entitityId: Long,
        @SerializedName("entity_type") var entityType: String,
        @SerializedName("added_at") var addedAt: Int)
