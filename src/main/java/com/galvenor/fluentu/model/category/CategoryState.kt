/*
 * Holds one optional payload of any type, null when no data is present.
 */
package com.galvenor.fluentu.model.category

data class CategoryState<out T>(
    val data: T?
)
