/*
 * Holds two optional color strings, one for light and one for dark.
 */
package com.galvenor.fluentu.net.growthbook

class ColorModel(
    val light: String?,
    val dark: String?
)
