/*
 * Combines an enabled flag with an optional list of title texts and an optional background.
 */
package com.galvenor.fluentu.net.growthbook

class BannerModel (
    val enabled: Boolean,
    val title: List<TextModel>?,
    val background: BgModel?
)
