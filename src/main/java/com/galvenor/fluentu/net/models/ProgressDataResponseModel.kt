/*
 * Groups progress items into three lists by the JSON keys content, flashcard and user-playlist,
 * all using the same item type.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

data class ProgressDataResponseModel(
        @SerializedName("content") val contentProgresses: List<ProgressItemResponseModel>,
        @SerializedName("flashcard") val flashcardProgresses: List<ProgressItemResponseModel>,
        @SerializedName("user-playlist") val userPlaylistProgresses: List<ProgressItemResponseModel>
)
