/*
 * Pairs a success flag with its RateContentResponseData payload, both read-only.
 */
package com.galvenor.fluentu.net.models

data class RateContentResponse (
    val success: Boolean,
    val data: RateContentResponseData
)
