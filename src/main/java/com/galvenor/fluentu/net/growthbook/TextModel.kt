package com.galvenor.fluentu.net.growthbook

/**
 * One styled piece of text in the pricing feature config: the text, its light/dark colours, font
 * size and style.
 */
class TextModel(
    val text: String?,
    val color: ColorModel?,
    val size: Int?,
    val style: String?
)
