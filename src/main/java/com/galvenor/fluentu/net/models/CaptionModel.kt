/*
 * Holds caption fields; the JSON keys caption_english and words_count map to camelCase properties,
 * and wordsCount is kept as a String.
 */
package com.galvenor.fluentu.net.models

import com.google.gson.annotations.SerializedName

data class CaptionModel (
    @SerializedName("caption_english") var captionEnglish: String,
    @SerializedName("words_count") var wordsCount: String,
    var glued: String,
    var id: String,
    var audio: String,
   )
