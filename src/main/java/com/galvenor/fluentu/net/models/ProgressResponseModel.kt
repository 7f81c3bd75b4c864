/*
 * Wraps progress data, grouped by content kind, together with a success flag.
 */
package com.galvenor.fluentu.net.models

data class ProgressResponseModel(
    val success: Boolean,
    val data: ProgressDataResponseModel
)
