/*
 * Wraps one optional ColorModel that serves as a background color.
 */
package com.galvenor.fluentu.net.growthbook

class BgModel(
    val color: ColorModel?
)
