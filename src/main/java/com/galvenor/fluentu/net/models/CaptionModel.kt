package com.galvenor.fluentu.net.models

import mj.b_2

/**
 * Word count is held as a string, not a number.
 */
data class CaptionModel (
    @b_2("caption_english") var captionEnglish: String,
    @b_2("words_count") var wordsCount: String,
    var glued: String,
    var id: String,
    var audio: String,
   )
