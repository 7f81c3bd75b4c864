/*
 * Holds the optional data and type strings that describe an image.
 */
package com.galvenor.fluentu.net.growthbook

class ImageModel(
    val data: String?,
    val type: String?
)
