/*
 * Holds a playlist's id, uuid, title, created_at value and its ItemPlaylist entries.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

class PlaylistModel (
        var id: Int,
        var uuid: String,
        var title: String,
        @SerializedName("created_at") var created: Int,
        var items: List<ItemPlaylist>)
