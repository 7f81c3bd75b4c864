package app.playlist

import json.JsonField

class PlaylistItemEntry(
    @field:JsonField("playlist_uuid") private var playlistUuid: String?,
    @field:JsonField("entity_id") private var entityId: Long,
    @field:JsonField("entity_type") private var entityType: String?
)
