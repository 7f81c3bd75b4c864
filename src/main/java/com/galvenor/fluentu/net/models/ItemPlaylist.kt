/*
 * Describes one playlist entry by its id, type string and added_at Int.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

class ItemPlaylist (
        var id: Int,
        var type: String,
        @SerializedName("added_at") var addedAt: Int
)
