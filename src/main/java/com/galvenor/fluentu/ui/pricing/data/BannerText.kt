package com.galvenor.fluentu.ui.pricing.data

/**
 * One text segment, where only the text itself is required.
 */
class BannerText(
        val text: String,
        val color: String?,
        val textSize: Int?,
        val style: String?)
