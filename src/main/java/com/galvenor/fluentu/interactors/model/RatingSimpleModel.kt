/*
 * A data class with five mutable, non-null fields, so equality compares all five.
 */
package com.galvenor.fluentu.interactors.model

data class RatingSimpleModel (
    var id: Long,
    var count: Int,
    var value: Float,
    var comment: String,
    var rated: Int
)
