/*
 * Holds one item's progress as a Long id, Int learned and Long strength.
 */
package com.galvenor.fluentu.net.models

data class ProgressItemResponseModel(
    val id: Long,
    val learned: Int,
    val strength: Long
)
