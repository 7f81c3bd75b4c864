/*
 * Models a load as initial, finished content, or paging with data already available.
 */
package com.galvenor.fluentu.datasource

sealed class PagingState<out T> {
    object Initial : PagingState<Nothing>()
    data class Content<out T>(val data: T) : PagingState<T>()
    data class Paging<out T>(val availableData: T) : PagingState<T>()
}
