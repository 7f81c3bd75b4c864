/*
 * Theme data read by Gson; SerializedName maps the snake_case keys, and the other properties use
 * their own names.
 */
package com.galvenor.fluentu.net.growthbook

import com.google.gson.annotations.SerializedName

class ThemeModel(
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("checkmarks_color")
    val checkMarkColor: String,
    val name: String,
    val enabled: Boolean,
    @SerializedName("button_color")
    val buttonColor: String,
    val image: ImageModel?
)
