/*
 * Pairs an optional TextModel title with an optional ColorModel color.
 */
package com.galvenor.fluentu.net.growthbook

class Badge(
    val title: TextModel?,
    val color: ColorModel?
)
