/*
 * Holds a playlist's uuid, title and created_at value from JSON.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

class Playlist(var uuid: String,
               var title: String,
               @SerializedName("created_at") var created: Int )
