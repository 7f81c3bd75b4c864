/*
 * Defines a paged source of items of type T. The first page and each following page load through
 * suspend calls, while parameter updates and last-query preparation run synchronously.
 */
package com.galvenor.fluentu.datasource

import com.galvenor.fluentu.model.category.CategoryType

interface IContentsDataSource<T> {

    suspend fun initialLoading(params: ContentQueryParams, excludeCategories: List<CategoryType>): List<T>

    suspend fun loadMore(): List<T>

    fun updateParams(params: ContentQueryParams, alreadyLoadedCount: Int, excludeCategories: List<CategoryType>)

    fun prepareLastQuery(params: ContentQueryParams, excludeFormat: List<Long>, excludeTopics: List<Long>): String?

    suspend fun preloadStartContentId(params: ContentQueryParams): List<String>

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        const val MAX_SIZE = 20
    }
}
